/*
 * Opens the private shared-preferences file named VERSION_PREFS using an application context taken
 * once from ContextProvider at construction.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.messaging.mobile.android.lib.config.ContextProvider;

public class VersionService {

	public Context context;
	private String							VERSION_PREFS		= "VERSION_PREFS";
	String							PROFILE_PREFS		= "PROFILE_PREFS";
	String							APP_VERSION_CONCAT	= "-appVersion";
	String							OS_VERSION_CONCAT	= "-OSVersion";

	/**
	 * ContextProvider must already hold an application context, since it is read only here.
	 */
	public VersionService( ) { this.context = ContextProvider.getApplicationContext(); }
	
	public final SharedPreferences getSharedPreferencesForDevice(  ) {
		return context.getSharedPreferences( VERSION_PREFS, Context.MODE_PRIVATE );
	}
	
}
