package com.evtetec.wdpro.rate_app;

import android.app.Activity;
import android.content.Context;

/**
 * Records an uncaught exception in the rate prompt's preferences, so the prompt is not shown after
 * a crash, then hands the exception on to the handler it replaced.
 */
public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {

	private final Thread.UncaughtExceptionHandler defaultExceptionHandler;
	private final Context context;

	public ExceptionHandler(final Thread.UncaughtExceptionHandler defaultExceptionHandler, final Activity activity) {
		this.defaultExceptionHandler = defaultExceptionHandler;
		this.context = activity.getApplicationContext();
	}

	@Override
	public void uncaughtException(final Thread thread, final Throwable throwable) {
		context.getSharedPreferences(AppRate.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("pref_app_has_crashed", true).commit();
		if (defaultExceptionHandler != null) {
			defaultExceptionHandler.uncaughtException(thread, throwable);
		}
	}
}
