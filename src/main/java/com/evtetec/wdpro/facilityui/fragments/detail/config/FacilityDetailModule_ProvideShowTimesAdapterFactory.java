/*
 * Returns a FacilityShowTimesDelegateAdapter through the DelegateAdapter type, obtaining it from
 * the wrapped provider on every get call. The private constructor stores the module and provider
 * once, and create is its sole caller.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityShowTimesDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes FacilityShowTimesDelegateAdapter as a DelegateAdapter. Callers bind through that
 * interface.
 */
public final class FacilityDetailModule_ProvideShowTimesAdapterFactory
		implements Factory<DelegateAdapter> {
	private final FacilityDetailModule module;
	private final Provider<FacilityShowTimesDelegateAdapter> facilityShowTimesDelegateAdapterProvider;

	@Override
	public final DelegateAdapter get() {
		// The provider is consulted afresh each time, so adapter identity across calls follows the
		// provider's scoping; a null adapter raises a NullPointerException with this message.
		return Preconditions.checkNotNull(facilityShowTimesDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private FacilityDetailModule_ProvideShowTimesAdapterFactory(FacilityDetailModule facilityDetailModule,
			Provider<FacilityShowTimesDelegateAdapter> provider) {
		// The asserts guard both arguments only when assertions are enabled.
		assert facilityDetailModule != null;
		this.module = facilityDetailModule;
		assert provider != null;
		this.facilityShowTimesDelegateAdapterProvider = provider;
	}

	public static Factory<DelegateAdapter> create(
			FacilityDetailModule facilityDetailModule, Provider<FacilityShowTimesDelegateAdapter> provider) {
		return new FacilityDetailModule_ProvideShowTimesAdapterFactory(facilityDetailModule, provider);
	}
}
