/*
 * Builds the ParkHoursManager binding by wrapping a ParkHoursManagerImpl in a proxy made by the
 * injected ProxyFactory, then casting the proxy to the manager type. Both providers are consulted
 * again on every get(), so each call requests a new proxy.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facilityui.manager.ParkHoursManager;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManagerImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideParkHoursManagerFactory implements Factory<ParkHoursManager> {
	private final FacilityUIModule module;
	private final Provider<ProxyFactory> proxyFactoryProvider;
	private final Provider<ParkHoursManagerImpl> parkHoursManagerProvider;

	private FacilityUIModule_ProvideParkHoursManagerFactory(FacilityUIModule module,
			Provider<ProxyFactory> proxyFactoryProvider, Provider<ParkHoursManagerImpl> parkHoursManagerProvider) {
		assert module != null;
		this.module = module;
		assert proxyFactoryProvider != null;
		this.proxyFactoryProvider = proxyFactoryProvider;
		assert parkHoursManagerProvider != null;
		this.parkHoursManagerProvider = parkHoursManagerProvider;
	}

	/**
	 * The ProxyFactory is fetched before the implementation, because Java evaluates the call's
	 * receiver before its arguments. If the proxy is not a ParkHoursManager, the cast throws a
	 * ClassCastException, and a null proxy fails the null check.
	 */
	@Override
	public ParkHoursManager get() {
		return Preconditions.checkNotNull((ParkHoursManager) proxyFactoryProvider.get().createProxy(parkHoursManagerProvider.get(), false, false), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ParkHoursManager> create(FacilityUIModule module, Provider<ProxyFactory> proxyFactoryProvider,
												   Provider<ParkHoursManagerImpl> parkHoursManagerProvider) {
		return new FacilityUIModule_ProvideParkHoursManagerFactory(module, proxyFactoryProvider, parkHoursManagerProvider);
	}
}
