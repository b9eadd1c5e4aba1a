/*
 * Supplies a TourTimesDelegateAdapter under the DelegateAdapter type, asking the stored provider
 * on every get call. create passes the module and provider straight to the private constructor.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.TourTimesDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * TourTimesDelegateAdapter is returned as a DelegateAdapter.
 */
public final class FacilityDetailModule_ProvideTourTimesAdapterFactory
		implements Factory<DelegateAdapter> {
	private final FacilityDetailModule module;
	private final Provider<TourTimesDelegateAdapter> tourTimesDelegateAdapterProvider;

	@Override
	public final DelegateAdapter get() {
		// A null adapter from the provider becomes a NullPointerException with this message, so
		// get never returns null.
		return Preconditions.checkNotNull(tourTimesDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private FacilityDetailModule_ProvideTourTimesAdapterFactory(FacilityDetailModule facilityDetailModule,
			Provider<TourTimesDelegateAdapter> provider) {
		// With assertions off, a null provider is stored here and fails only at the first get with
		// a NullPointerException.
		assert facilityDetailModule != null;
		this.module = facilityDetailModule;
		assert provider != null;
		this.tourTimesDelegateAdapterProvider = provider;
	}

	public static Factory<DelegateAdapter> create(
			FacilityDetailModule facilityDetailModule, Provider<TourTimesDelegateAdapter> provider) {
		return new FacilityDetailModule_ProvideTourTimesAdapterFactory(facilityDetailModule, provider);
	}
}
