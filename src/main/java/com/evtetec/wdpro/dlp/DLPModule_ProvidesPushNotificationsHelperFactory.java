/*
 * Supplies a MarketsHelper. get reads a Context and a LocationMonitor from their providers, in
 * that order, and passes both to the static DLPModule.providesPushNotificationsHelper. Anything
 * that asks Dagger for a MarketsHelper therefore gets the object built by that push-notifications
 * method. A null result is rejected with a NullPointerException.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.dlp.helper.MarketsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesPushNotificationsHelperFactory
		implements Factory<MarketsHelper> {
	private final DLPModule module;
	private final Provider<Context> contextProvider;
	private final Provider<LocationMonitor> locationMonitorProvider;

	@Override
	public final MarketsHelper get() {
		return (MarketsHelper) Preconditions.checkNotNull(
				DLPModule.providesPushNotificationsHelper(contextProvider.get(), locationMonitorProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private DLPModule_ProvidesPushNotificationsHelperFactory(DLPModule module,
			 Provider<Context> contextProvider, Provider<LocationMonitor> locationMonitorProvider
	) {
		// The asserts guard only against null arguments, and they are skipped unless assertions
		// are enabled.
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
		assert locationMonitorProvider != null;
		this.locationMonitorProvider = locationMonitorProvider;
	}

	public static Factory<MarketsHelper> create(DLPModule module, Provider<Context> contextProvider, Provider<LocationMonitor> locationMonitorProvider) {
		return new DLPModule_ProvidesPushNotificationsHelperFactory(module, contextProvider, locationMonitorProvider);
	}
}
