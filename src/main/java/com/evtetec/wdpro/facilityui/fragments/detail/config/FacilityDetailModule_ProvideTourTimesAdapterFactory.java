package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.TourTimesDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * TourTimesDelegateAdapter is returned as a DelegateAdapter over FacetViewHolder, so its holder
 * type must stay compatible with that signature.
 */
public final class FacilityDetailModule_ProvideTourTimesAdapterFactory
		implements Factory<DelegateAdapter<FacilityFacetDelegateAdapter.FacetViewHolder, FinderDetailViewModel>> {
	private final FacilityDetailModule module;
	private final Provider<TourTimesDelegateAdapter> tourTimesDelegateAdapterProvider;

	@Override
	public final DelegateAdapter<FacilityFacetDelegateAdapter.FacetViewHolder, FinderDetailViewModel> get() {
		// Each get() calls the provider again, with nothing cached here. A null adapter raises
		// NullPointerException instead of reaching the caller.
		return Preconditions.checkNotNull(tourTimesDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	private FacilityDetailModule_ProvideTourTimesAdapterFactory(FacilityDetailModule facilityDetailModule,
			Provider<TourTimesDelegateAdapter> provider) {
		// The module is stored but unused by get(). A null provider is caught here only with
		// assertions enabled.
		assert facilityDetailModule != null;
		this.module = facilityDetailModule;
		assert provider != null;
		this.tourTimesDelegateAdapterProvider = provider;
	}

	public static Factory<DelegateAdapter<FacilityFacetDelegateAdapter.FacetViewHolder, FinderDetailViewModel>> create(
			FacilityDetailModule facilityDetailModule, Provider<TourTimesDelegateAdapter> provider) {
		return new FacilityDetailModule_ProvideTourTimesAdapterFactory(facilityDetailModule, provider);
	}
}
