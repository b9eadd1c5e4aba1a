/*
 * Supplies a FacilityFacetDelegateAdapter, typed as DelegateAdapter, by calling the injected
 * provider on each get; the thrill factory in this package wraps the same adapter type through a
 * separate provider. Build instances with create, since the constructor is private.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideMerchandiseAdapterFactory
		implements Factory<DelegateAdapter> {
	private final FacilityDetailModule module;
	private final Provider<FacilityFacetDelegateAdapter> merchandiseAdapterProvider;

	@Override
	public final DelegateAdapter get() {
		// A null adapter from the provider is rejected with a NullPointerException carrying this
		// message instead of being returned.
		return Preconditions.checkNotNull(merchandiseAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private FacilityDetailModule_ProvideMerchandiseAdapterFactory(FacilityDetailModule facilityDetailModule,
			Provider<FacilityFacetDelegateAdapter> provider) {
		assert facilityDetailModule != null;
		this.module = facilityDetailModule;
		assert provider != null;
		this.merchandiseAdapterProvider = provider;
	}

	public static Factory<DelegateAdapter> create(
			FacilityDetailModule facilityDetailModule, Provider<FacilityFacetDelegateAdapter> provider) {
		return new FacilityDetailModule_ProvideMerchandiseAdapterFactory(facilityDetailModule, provider);
	}
}
