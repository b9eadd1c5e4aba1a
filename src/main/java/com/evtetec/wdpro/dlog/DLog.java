package com.evtetec.wdpro.dlog;

/**
 * All logging API calls are routed to an appropriate logger instance. 
 */
public final class DLog {

	private static LogPrinter PRINTER;

	static {
		// The printer is chosen once, when the class loads, and every later call goes to that
		// instance.
		if (isAndroidEnvironment())
			PRINTER = new AndroidPrinter();
		else
			PRINTER = new DefaulPrinter();
	}

	/**
	 * Determine if code using this method is executing in Android
	 * environment, using android.util.Log in this situation.
	 * 
	 * @return true if Android is present, otherwise false
	 */
	private static boolean isAndroidEnvironment() {
		try {
			// This only probes whether the class loads; a RuntimeException during the probe also
			// counts as not Android.
			Class.forName("android.util.Log");
			return true;
		} catch (ClassNotFoundException | RuntimeException exception) {
			return false;
		}
	}

	/**
	 * Allows to determine if debug log printing is enabled.
	 * 
	 * @return true if the underlying printer has debug logging enabled, otherwise false
	 */
	public static boolean isDebugEnabled() {
		return PRINTER.isDebugEnabled();
	}

	public static void v(final String format, final Object... args) {
		PRINTER.print(LogPrinter.VERBOSE, format(format, args), null);
	}

	public static void d(final String format, final Object... args) {
		PRINTER.print(LogPrinter.DEBUG, format(format, args), null);
	}

	public static void i(final String format, final Object... args) {
		PRINTER.print(LogPrinter.INFO, format(format, args), null);
	}

	public static void w(final String format, final Object... args) {
		PRINTER.print(LogPrinter.WARN, format(format, args), null);
	}

	public static void e(final String format, final Throwable throwable, final Object... args) {
		PRINTER.print(LogPrinter.ERROR, format(format, args), throwable);
	}

	/**
	 * A message without arguments is printed as it is, so a '%' in it needs no escaping.
	 */
	private static String format(final String format, final Object... args) {
		return args.length == 0 ? format : String.format(format, args);
	}

	/**
	 * Set the logging level of the underlying logging infrastructure.
	 * 
	 * @param loggingLevel
	 *            - the desired logging level.
	 */
	public static void setLoggingLevel(final int loggingLevel) {
		PRINTER.setLoggingLevel(loggingLevel);
	}
}
