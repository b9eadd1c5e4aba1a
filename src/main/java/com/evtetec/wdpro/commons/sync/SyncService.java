/*
 * Every bind returns the binder of one adapter taken from the application's shared component; a
 * service's onCreate runs before onBind, so the field is set by then.
 */
package com.evtetec.wdpro.commons.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evtetec.wdpro.commons.di.CommonsComponentProvider;

/**
 * Hands the commons component's sync adapter to the system's sync manager.
 */
public class SyncService extends Service {

	private SyncAdapter syncAdapter;

	@Override
	public void onCreate() {
		super.onCreate();
		syncAdapter = ((CommonsComponentProvider) getApplication()).getCommonsComponent().getSyncAdapter();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return syncAdapter.getSyncAdapterBinder();
	}
}
