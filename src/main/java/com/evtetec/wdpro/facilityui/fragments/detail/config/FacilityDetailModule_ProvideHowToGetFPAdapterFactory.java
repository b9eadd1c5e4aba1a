package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityHowToGetFPDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes FacilityHowToGetFPDelegateAdapter only through the DelegateAdapter interface, typed by
 * its ViewHolder and FinderDetailViewModel.
 */
public final class FacilityDetailModule_ProvideHowToGetFPAdapterFactory
		implements Factory<DelegateAdapter<FacilityHowToGetFPDelegateAdapter.ViewHolder, FinderDetailViewModel>> {
	private final FacilityDetailModule module;
	private final Provider<FacilityHowToGetFPDelegateAdapter> howToGetFPDelegateAdapterProvider;

	@Override
	public final DelegateAdapter<FacilityHowToGetFPDelegateAdapter.ViewHolder, FinderDetailViewModel> get() {
		// Whether repeated calls share one adapter depends on the provider's scope. A null result
		// fails here with the message below.
		return Preconditions.checkNotNull(howToGetFPDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private FacilityDetailModule_ProvideHowToGetFPAdapterFactory(FacilityDetailModule facilityDetailModule,
			Provider<FacilityHowToGetFPDelegateAdapter> provider) {
		// The asserts only check when Java assertions are enabled. Otherwise a null provider is
		// stored and fails at the first get().
		assert facilityDetailModule != null;
		this.module = facilityDetailModule;
		assert provider != null;
		this.howToGetFPDelegateAdapterProvider = provider;
	}

	public static Factory<DelegateAdapter<FacilityHowToGetFPDelegateAdapter.ViewHolder, FinderDetailViewModel>> create(
			FacilityDetailModule facilityDetailModule, Provider<FacilityHowToGetFPDelegateAdapter> provider) {
		return new FacilityDetailModule_ProvideHowToGetFPAdapterFactory(facilityDetailModule, provider);
	}
}
