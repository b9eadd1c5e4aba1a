/*
 * Dagger Factory whose DelegateAdapter binding is filled by ParkHoursHeaderClosedDelegateAdapter:
 * get() returns the provider's instance cast to a DelegateAdapter whose type arguments are that
 * adapter's header view holder and RecyclerViewType.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderClosedDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideParkHoursClosedForPrivateEventDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityUIModule module;
  private final Provider<ParkHoursHeaderClosedDelegateAdapter> parkHoursHeaderClosedDelegateAdapterProvider;

  private FacilityUIModule_ProvideParkHoursClosedForPrivateEventDelegateAdapterFactory(
      FacilityUIModule module,
      Provider<ParkHoursHeaderClosedDelegateAdapter> parkHoursHeaderClosedDelegateAdapterProvider) {
    // These asserts apply only when assertions are enabled; without them null arguments are stored
    // unchecked, and a null adapter provider fails in get().
    assert module != null;
    this.module = module;
    assert parkHoursHeaderClosedDelegateAdapterProvider != null;
    this.parkHoursHeaderClosedDelegateAdapterProvider = parkHoursHeaderClosedDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter<ParkHoursHeaderClosedDelegateAdapter.ParkHoursHeaderClosedViewHolder, RecyclerViewType> get() {
    // The cast's type arguments are erased and not verified at runtime; a null adapter from the
    // provider throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        (DelegateAdapter<ParkHoursHeaderClosedDelegateAdapter.ParkHoursHeaderClosedViewHolder, RecyclerViewType>) parkHoursHeaderClosedDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static create method is the only way to build this factory, since the constructor is
   * private.
   */
  public static Factory<DelegateAdapter> create(
      FacilityUIModule module,
      Provider<ParkHoursHeaderClosedDelegateAdapter> parkHoursHeaderClosedDelegateAdapterProvider) {
    return new FacilityUIModule_ProvideParkHoursClosedForPrivateEventDelegateAdapterFactory(module, parkHoursHeaderClosedDelegateAdapterProvider);
  }
}
