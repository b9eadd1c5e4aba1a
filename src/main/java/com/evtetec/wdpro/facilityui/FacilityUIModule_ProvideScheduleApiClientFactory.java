/*
 * Builds the ScheduleApiClient binding by asking the injected ProxyFactory to wrap a
 * ScheduleApiStreamClientImpl and casting the resulting proxy to ScheduleApiClient. It follows the
 * same pattern as the park-hours manager factory, passing the same two false flags to createProxy.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facility.business.ScheduleApiClient;
import com.evtetec.wdpro.facility.business.ScheduleApiStreamClientImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideScheduleApiClientFactory implements Factory<ScheduleApiClient> {
	private final FacilityUIModule module;
	private final Provider<ProxyFactory> proxyFactoryProvider;
	private final Provider<ScheduleApiStreamClientImpl> scheduleApiStreamClientImplProvider;

	private FacilityUIModule_ProvideScheduleApiClientFactory(FacilityUIModule module,
			Provider<ProxyFactory> proxyFactoryProvider,
			Provider<ScheduleApiStreamClientImpl> scheduleApiStreamClientImplProvider) {
		assert module != null;
		this.module = module;
		assert proxyFactoryProvider != null;
		this.proxyFactoryProvider = proxyFactoryProvider;
		assert scheduleApiStreamClientImplProvider != null;
		this.scheduleApiStreamClientImplProvider = scheduleApiStreamClientImplProvider;
	}

	/**
	 * Each call asks both providers again, ProxyFactory first. A proxy that is not a
	 * ScheduleApiClient throws a ClassCastException, and a null proxy throws a
	 * NullPointerException with the message below.
	 */
	@Override
	public ScheduleApiClient get() {
		return Preconditions.checkNotNull((ScheduleApiClient) proxyFactoryProvider.get().createProxy(scheduleApiStreamClientImplProvider.get(), false, false),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Arguments are forwarded unchanged to the private constructor.
	 */
	public static Factory<ScheduleApiClient> create(FacilityUIModule module,
			Provider<ProxyFactory> proxyFactoryProvider, Provider<ScheduleApiStreamClientImpl> scheduleApiStreamClientImplProvider) {
		return new FacilityUIModule_ProvideScheduleApiClientFactory(module, proxyFactoryProvider, scheduleApiStreamClientImplProvider);
	}
}
