/*
 * Dagger Factory that binds DelegateAdapter to the park-hours early admission adapter: get()
 * returns what the provider yields, cast to a DelegateAdapter whose type arguments are that
 * adapter's early admission view holder and RecyclerViewType.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursEarlyAdmissionDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideEarlyAdmitionDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityUIModule module;
  private final Provider<ParkHoursEarlyAdmissionDelegateAdapter> parkHoursEarlyAdmissionDelegateAdapterProvider;

  private FacilityUIModule_ProvideEarlyAdmitionDelegateAdapterFactory(FacilityUIModule module,
      Provider<ParkHoursEarlyAdmissionDelegateAdapter> parkHoursEarlyAdmissionDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    assert parkHoursEarlyAdmissionDelegateAdapterProvider != null;
    this.parkHoursEarlyAdmissionDelegateAdapterProvider = parkHoursEarlyAdmissionDelegateAdapterProvider;
  }

  /**
   * The declared return type narrows the raw DelegateAdapter of Factory<DelegateAdapter>.get(),
   * which Java allows for an override.
   */
  @Override
  public DelegateAdapter<ParkHoursEarlyAdmissionDelegateAdapter.ParkHoursEarlyAdmissionViewHolder, RecyclerViewType> get() {
    // The cast's type arguments are not checked at runtime because of erasure; a null from the
    // provider throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        (DelegateAdapter<ParkHoursEarlyAdmissionDelegateAdapter.ParkHoursEarlyAdmissionViewHolder, RecyclerViewType>) parkHoursEarlyAdmissionDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(FacilityUIModule module,
      Provider<ParkHoursEarlyAdmissionDelegateAdapter> parkHoursEarlyAdmissionDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideEarlyAdmitionDelegateAdapterFactory(module, parkHoursEarlyAdmissionDelegateAdapterProvider);
  }
}
