/*
 * Serves a FacilityFacetDelegateAdapter as a DelegateAdapter, fetching it from the stored provider
 * on each get call; the merchandise factory in this package uses the same adapter type through its
 * own provider. Instances come only from create.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideThrillAdapterFactory
		implements Factory<DelegateAdapter> {
	private final FacilityDetailModule module;
	private final Provider<FacilityFacetDelegateAdapter> thrillAdapterProvider;

	@Override
	public final DelegateAdapter get() {
		// checkNotNull throws a NullPointerException with this message if the provider hands back
		// null.
		return Preconditions.checkNotNull(thrillAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private FacilityDetailModule_ProvideThrillAdapterFactory(FacilityDetailModule facilityDetailModule,
			Provider<FacilityFacetDelegateAdapter> provider) {
		// Null arguments are rejected here only with assertions enabled.
		assert facilityDetailModule != null;
		this.module = facilityDetailModule;
		assert provider != null;
		this.thrillAdapterProvider = provider;
	}

	public static Factory<DelegateAdapter> create(
			FacilityDetailModule facilityDetailModule, Provider<FacilityFacetDelegateAdapter> provider) {
		return new FacilityDetailModule_ProvideThrillAdapterFactory(facilityDetailModule, provider);
	}
}
