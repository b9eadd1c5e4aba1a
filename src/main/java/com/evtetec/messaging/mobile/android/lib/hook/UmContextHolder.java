package com.evtetec.messaging.mobile.android.lib.hook;

import android.content.Context;

import com.evtetec.messaging.mobile.android.lib.model.errors.MissingApplicationContextError;

/**
 * Static hook that allows UM to take advantage of the application {@link Context}.
 * 
 */
public class UmContextHolder {

	private static Context context;

	public static void setContext(Context context) {
		UmContextHolder.context = context;
	}

	/**
	 * Throws MissingApplicationContextError until setContext is given a non-null context.
	 */
	public static Context getContext() {
		if (context == null) {
			throw new MissingApplicationContextError();
		}
		return context;
	}
}
