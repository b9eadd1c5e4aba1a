// Stand-in for the card-scan SDK's logger (the SDK is not served). Its d() and e() calls carry no
// message, so they log nothing; stack traces go to the platform log.
package com.ixrerex.commons.log;

public final class Log {
	private Log() {
	}

	public static void d() {
	}

	public static void e() {
	}

	public static void printStackTrace(Throwable throwable) {
		android.util.Log.w("ixrerex", throwable);
	}
}
