/*
 * Checks each message against a threshold of VERBOSE plus the stored logging level, and writes
 * those that pass to the system log under the DLog tag.
 */
package com.evtetec.wdpro.dlog;

import android.util.Log;

/**
 * Prints through android.util.Log.
 */
final class AndroidPrinter implements LogPrinter {

	private static final String TAG = "DLog";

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
			// A throwable's stack trace follows the message after a newline.
			Log.println(priority, TAG, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
		}
	}
}
