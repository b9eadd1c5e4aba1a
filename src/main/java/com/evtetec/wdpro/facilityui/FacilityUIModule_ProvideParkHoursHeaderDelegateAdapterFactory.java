/*
 * Supplies the park-hours header adapter: get() fetches a ParkHoursHeaderDelegateAdapter from its
 * provider, checks that it is not null, and hands it out under the same raw DelegateAdapter
 * binding type the other park-hours adapter factories use.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideParkHoursHeaderDelegateAdapterFactory implements
		Factory<DelegateAdapter> {
	private final FacilityUIModule module;
	private final Provider<ParkHoursHeaderDelegateAdapter> parkHoursHeaderDelegateAdapterProvider;

	private FacilityUIModule_ProvideParkHoursHeaderDelegateAdapterFactory(FacilityUIModule module,
			Provider<ParkHoursHeaderDelegateAdapter> parkHoursHeaderDelegateAdapterProvider) {
		assert module != null;
		this.module = module;
		assert parkHoursHeaderDelegateAdapterProvider != null;
		this.parkHoursHeaderDelegateAdapterProvider = parkHoursHeaderDelegateAdapterProvider;
	}

	/**
	 * The returned type is the adapter specialized to ParkHoursHeaderViewHolder and
	 * RecyclerViewType, which still satisfies the raw Factory contract.
	 */
	@Override
	public DelegateAdapter<ParkHoursHeaderDelegateAdapter.ParkHoursHeaderViewHolder, RecyclerViewType> get() {
		return Preconditions.checkNotNull(parkHoursHeaderDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Callers must pass non-null arguments, because create does no checking of its own beyond the
	 * constructor's asserts.
	 */
	public static Factory<DelegateAdapter> create(FacilityUIModule module,
			Provider<ParkHoursHeaderDelegateAdapter> parkHoursHeaderDelegateAdapterProvider) {
		return new FacilityUIModule_ProvideParkHoursHeaderDelegateAdapterFactory(module,
				parkHoursHeaderDelegateAdapterProvider);
	}
}
