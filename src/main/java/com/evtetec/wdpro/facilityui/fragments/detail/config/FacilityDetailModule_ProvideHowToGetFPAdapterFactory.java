/*
 * Serves a FacilityHowToGetFPDelegateAdapter as a plain DelegateAdapter, asking the stored
 * provider for a result on each get call. Construction goes through create, which passes both
 * arguments to the private constructor unchanged.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityHowToGetFPDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes FacilityHowToGetFPDelegateAdapter only through the DelegateAdapter interface.
 */
public final class FacilityDetailModule_ProvideHowToGetFPAdapterFactory
		implements Factory<DelegateAdapter> {
	private final FacilityDetailModule module;
	private final Provider<FacilityHowToGetFPDelegateAdapter> howToGetFPDelegateAdapterProvider;

	@Override
	public final DelegateAdapter get() {
		// Whether repeated calls return the same adapter depends on the provider's own scoping,
		// since nothing is cached here; a null result fails fast with a NullPointerException
		// carrying this message.
		return Preconditions.checkNotNull(howToGetFPDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private FacilityDetailModule_ProvideHowToGetFPAdapterFactory(FacilityDetailModule facilityDetailModule,
			Provider<FacilityHowToGetFPDelegateAdapter> provider) {
		// These null checks are plain asserts, so they fire only when the JVM runs with -ea.
		assert facilityDetailModule != null;
		this.module = facilityDetailModule;
		assert provider != null;
		this.howToGetFPDelegateAdapterProvider = provider;
	}

	public static Factory<DelegateAdapter> create(
			FacilityDetailModule facilityDetailModule, Provider<FacilityHowToGetFPDelegateAdapter> provider) {
		return new FacilityDetailModule_ProvideHowToGetFPAdapterFactory(facilityDetailModule, provider);
	}
}
