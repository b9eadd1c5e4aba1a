package com.evtetec.wdpro.dlog;

import java.io.PrintStream;

/**
 * Prints to the standard streams when android.util.Log is not there; warnings and errors go to
 * standard error.
 */
final class DefaulPrinter implements LogPrinter {

	private static final String[] NAMES = {"V", "D", "I", "W", "E"};

	private int loggingLevel;

	@Override
	public void setLoggingLevel(int loggingLevel) {
		this.loggingLevel = loggingLevel;
	}

	@Override
	public boolean isDebugEnabled() {
		return DEBUG >= VERBOSE + loggingLevel;
	}

	@Override
	public void print(int priority, String message, Throwable throwable) {
		if (priority >= VERBOSE + loggingLevel) {
			PrintStream out = priority >= WARN ? System.err : System.out;
			out.println(NAMES[priority - VERBOSE] + "/DLog: " + message);
			if (throwable != null) {
				throwable.printStackTrace(out);
			}
		}
	}
}
