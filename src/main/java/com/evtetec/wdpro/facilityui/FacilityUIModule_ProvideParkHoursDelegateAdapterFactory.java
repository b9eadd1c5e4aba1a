/*
 * Supplies the park-hours row adapter as a DelegateAdapter: each get() asks the
 * ParkHoursDelegateAdapter provider for an instance and passes it through Dagger's null check.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideParkHoursDelegateAdapterFactory implements
		Factory<DelegateAdapter> {
	private final FacilityUIModule module;
	private final Provider<ParkHoursDelegateAdapter> parkHoursDelegateAdapterProvider;

	private FacilityUIModule_ProvideParkHoursDelegateAdapterFactory(FacilityUIModule module,
			Provider<ParkHoursDelegateAdapter> parkHoursDelegateAdapterProvider) {
		assert module != null;
		this.module = module;
		assert parkHoursDelegateAdapterProvider != null;
		this.parkHoursDelegateAdapterProvider = parkHoursDelegateAdapterProvider;
	}

	/**
	 * Narrows the raw Factory's return type to the parameterized adapter type, which is a legal
	 * covariant override. A null from the provider throws a NullPointerException with the message
	 * below instead of being returned.
	 */
	@Override
	public DelegateAdapter<ParkHoursDelegateAdapter.ParkHoursViewHolder, RecyclerViewType> get() {
		return Preconditions.checkNotNull(parkHoursDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}
	
	/**
	 * This is the only way to construct the factory, since the constructor is private.
	 */
	public static Factory<DelegateAdapter> create(FacilityUIModule module,
			Provider<ParkHoursDelegateAdapter> parkHoursDelegateAdapterProvider) {
		return new FacilityUIModule_ProvideParkHoursDelegateAdapterFactory(module,
				parkHoursDelegateAdapterProvider);
	}
}
