/*
 * Supplies the park-hours message adapter as a DelegateAdapter, taking a
 * ParkHoursMessageDelegateAdapter from its provider on each get() and refusing null.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.BaseMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.model.parkhours.ParkHoursUnavailableMessageItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideParkHoursMessageDelegateAdapterFactory implements
		Factory<DelegateAdapter> {
	private final FacilityUIModule module;
	private final Provider<ParkHoursMessageDelegateAdapter> parkHoursMessageDelegateAdapterProvider;

	private FacilityUIModule_ProvideParkHoursMessageDelegateAdapterFactory(FacilityUIModule module,
			Provider<ParkHoursMessageDelegateAdapter> parkHoursMessageDelegateAdapterProvider) {
		assert module != null;
		this.module = module;
		assert parkHoursMessageDelegateAdapterProvider != null;
		this.parkHoursMessageDelegateAdapterProvider = parkHoursMessageDelegateAdapterProvider;
	}

	/**
	 * Unlike the other adapter factories, the return type is parameterized by the
	 * ParkHoursMessageViewHolder declared on BaseMessageDelegateAdapter and by
	 * ParkHoursUnavailableMessageItem rather than RecyclerViewType. It compiles only because
	 * ParkHoursMessageDelegateAdapter is a subtype of that parameterization.
	 */
	@Override
	public DelegateAdapter<BaseMessageDelegateAdapter.ParkHoursMessageViewHolder, ParkHoursUnavailableMessageItem> get() {
		return Preconditions.checkNotNull(parkHoursMessageDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * This static builder stands in for the private constructor and adds no argument checks of its
	 * own.
	 */
	public static Factory<DelegateAdapter> create(
			FacilityUIModule module,
			Provider<ParkHoursMessageDelegateAdapter> parkHoursMessageDelegateAdapterProvider) {
		return new FacilityUIModule_ProvideParkHoursMessageDelegateAdapterFactory(module,
				parkHoursMessageDelegateAdapterProvider);
	}
}
