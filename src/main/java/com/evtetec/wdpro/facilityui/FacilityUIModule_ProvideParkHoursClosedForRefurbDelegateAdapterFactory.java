/*
 * Supplies a DelegateAdapter for the closed park-hours header by taking a
 * ParkHoursHeaderClosedDelegateAdapter from the injected provider on each get() and rejecting a
 * null result. Instances come only from the static create, because the constructor is private. The
 * module reference is stored alongside the provider.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderClosedDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideParkHoursClosedForRefurbDelegateAdapterFactory implements
		Factory<DelegateAdapter> {
	private final FacilityUIModule module;
	private final Provider<ParkHoursHeaderClosedDelegateAdapter> parkHoursHeaderClosedDelegateAdapterProvider;

	/**
	 * The asserts test for null only when the JVM runs with assertions enabled. Otherwise a null
	 * provider shows up later as a NullPointerException inside get().
	 */
	private FacilityUIModule_ProvideParkHoursClosedForRefurbDelegateAdapterFactory(FacilityUIModule module,
			Provider<ParkHoursHeaderClosedDelegateAdapter> parkHoursHeaderClosedDelegateAdapterProvider) {
		assert module != null;
		this.module = module;
		assert parkHoursHeaderClosedDelegateAdapterProvider != null;
		this.parkHoursHeaderClosedDelegateAdapterProvider = parkHoursHeaderClosedDelegateAdapterProvider;
	}

	@Override
	public DelegateAdapter<ParkHoursHeaderClosedDelegateAdapter.ParkHoursHeaderClosedViewHolder, RecyclerViewType> get() {
		return Preconditions.checkNotNull(parkHoursHeaderClosedDelegateAdapterProvider.get(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DelegateAdapter> create(FacilityUIModule module,
			Provider<ParkHoursHeaderClosedDelegateAdapter> parkHoursHeaderClosedDelegateAdapterProvider) {
		return new FacilityUIModule_ProvideParkHoursClosedForRefurbDelegateAdapterFactory(module,
				parkHoursHeaderClosedDelegateAdapterProvider);
	}
}
