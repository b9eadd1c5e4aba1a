/*
 * Returns a FacilityPriceRangeDelegateAdapter under the DelegateAdapter type, asking the stored
 * provider for it whenever get is called. Instances exist only through create, and the provider
 * reference cannot change after construction.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityPriceRangeDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Publishes FacilityPriceRangeDelegateAdapter as a DelegateAdapter.
 */
public final class FacilityDetailModule_ProvidePriceRangeAdapterFactory
		implements Factory<DelegateAdapter> {
	private final FacilityDetailModule module;
	private final Provider<FacilityPriceRangeDelegateAdapter> facilityPriceRangeDelegateAdapterProvider;

	@Override
	public final DelegateAdapter get() {
		// Each call goes straight to the provider, so any caching or reuse of the adapter is
		// decided there; a null result throws a NullPointerException with this message.
		return Preconditions.checkNotNull(facilityPriceRangeDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private FacilityDetailModule_ProvidePriceRangeAdapterFactory(FacilityDetailModule facilityDetailModule,
			Provider<FacilityPriceRangeDelegateAdapter> provider) {
		assert facilityDetailModule != null;
		this.module = facilityDetailModule;
		// The provider assert only runs with -ea enabled; otherwise a null provider is stored as
		// is.
		assert provider != null;
		this.facilityPriceRangeDelegateAdapterProvider = provider;
	}

	public static Factory<DelegateAdapter> create(
			FacilityDetailModule facilityDetailModule, Provider<FacilityPriceRangeDelegateAdapter> provider) {
		return new FacilityDetailModule_ProvidePriceRangeAdapterFactory(facilityDetailModule, provider);
	}
}
