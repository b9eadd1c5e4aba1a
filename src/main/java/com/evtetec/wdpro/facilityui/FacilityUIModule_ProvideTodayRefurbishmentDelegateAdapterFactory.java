/*
 * Exposes a TodayEventRefurbDelegateAdapter as a raw DelegateAdapter for dependency injection,
 * drawing on the same adapter class as the today event factory. create wraps a module and a
 * provider, and each get call pulls from that provider with a null check.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursFacilityDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.TodayEventRefurbDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityUIModule module;
  private final Provider<TodayEventRefurbDelegateAdapter> todayClosedDelegateAdapterProvider;
  
  private FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory(FacilityUIModule module, Provider<TodayEventRefurbDelegateAdapter> todayClosedDelegateAdapterProvider) {  
    assert module != null;
    this.module = module;
    assert todayClosedDelegateAdapterProvider != null;
    this.todayClosedDelegateAdapterProvider = todayClosedDelegateAdapterProvider;
  }

  /**
   * The declared holder is ParkHoursFacilityViewHolder, so TodayEventRefurbDelegateAdapter must be
   * a DelegateAdapter over it and RecyclerViewType for this return to compile.
   */
  @Override
  public DelegateAdapter<ParkHoursFacilityDelegateAdapter.ParkHoursFacilityViewHolder, RecyclerViewType> get() {  
    // Whether this and the event factory hand out the same instance depends only on how
    // todayClosedDelegateAdapterProvider is scoped; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        todayClosedDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(FacilityUIModule module, Provider<TodayEventRefurbDelegateAdapter> todayClosedDelegateAdapterProvider) {  
    return new FacilityUIModule_ProvideTodayRefurbishmentDelegateAdapterFactory(module, todayClosedDelegateAdapterProvider);
  }
}
