/*
 * Returns a TourPricesDelegateAdapter typed as DelegateAdapter by delegating each get call to the
 * injected provider. Only create can construct an instance, and both fields stay fixed afterwards.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.TourPricesDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes TourPricesDelegateAdapter as a DelegateAdapter.
 */
public final class FacilityDetailModule_ProvideTourPricesAdapterFactory
		implements Factory<DelegateAdapter> {
	private final FacilityDetailModule module;
	private final Provider<TourPricesDelegateAdapter> tourPricesDelegateAdapterProvider;

	@Override
	public final DelegateAdapter get() {
		// Every call reaches the provider, so reuse of the adapter depends on the provider; a null
		// result throws a NullPointerException with this message.
		return Preconditions.checkNotNull(tourPricesDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private FacilityDetailModule_ProvideTourPricesAdapterFactory(FacilityDetailModule facilityDetailModule,
			Provider<TourPricesDelegateAdapter> provider) {
		// These asserts are skipped unless the JVM runs with -ea.
		assert facilityDetailModule != null;
		this.module = facilityDetailModule;
		assert provider != null;
		this.tourPricesDelegateAdapterProvider = provider;
	}

	public static Factory<DelegateAdapter> create(
			FacilityDetailModule facilityDetailModule, Provider<TourPricesDelegateAdapter> provider) {
		return new FacilityDetailModule_ProvideTourPricesAdapterFactory(facilityDetailModule, provider);
	}
}
