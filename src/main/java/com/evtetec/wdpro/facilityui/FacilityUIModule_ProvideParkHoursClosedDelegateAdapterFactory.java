/*
 * Dagger Factory that binds DelegateAdapter to ParkHoursClosedDelegateAdapter, taken from its
 * provider on each get(). The returned value is typed with the view holder of
 * ParkHoursFacilityDelegateAdapter, and the file imports that adapter only for this type argument.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursClosedDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursFacilityDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideParkHoursClosedDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityUIModule module;
  private final Provider<ParkHoursClosedDelegateAdapter> parkHoursClosedDelegateAdapterProvider;

  private FacilityUIModule_ProvideParkHoursClosedDelegateAdapterFactory(FacilityUIModule module,
      Provider<ParkHoursClosedDelegateAdapter> parkHoursClosedDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    assert parkHoursClosedDelegateAdapterProvider != null;
    this.parkHoursClosedDelegateAdapterProvider = parkHoursClosedDelegateAdapterProvider;
  }

  /**
   * Narrowing the raw DelegateAdapter return of Factory.get() to a parameterized DelegateAdapter
   * is a legal override.
   */
  @Override
  public DelegateAdapter<ParkHoursFacilityDelegateAdapter.ParkHoursFacilityViewHolder, RecyclerViewType> get() {
    // Erasure means the view holder type argument is not checked at runtime; only a null result is
    // caught, throwing NullPointerException with this message.
    return Preconditions.checkNotNull(
        (DelegateAdapter<ParkHoursFacilityDelegateAdapter.ParkHoursFacilityViewHolder, RecyclerViewType>) parkHoursClosedDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(FacilityUIModule module,
      Provider<ParkHoursClosedDelegateAdapter> parkHoursClosedDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideParkHoursClosedDelegateAdapterFactory(module, parkHoursClosedDelegateAdapterProvider);
  }
}
