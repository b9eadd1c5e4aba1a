/*
 * Exposes a TodayEventRefurbDelegateAdapter as a raw DelegateAdapter for dependency injection.
 * create wraps a module and a provider, and each get call pulls an adapter from that provider and
 * returns it after a null check.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursFacilityDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.TodayEventRefurbDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideTodayEventDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityUIModule module;
  private final Provider<TodayEventRefurbDelegateAdapter> todayEventRefurbDelegateAdapterProvider;
  
  private FacilityUIModule_ProvideTodayEventDelegateAdapterFactory(FacilityUIModule module, Provider<TodayEventRefurbDelegateAdapter> todayEventRefurbDelegateAdapterProvider) {  
    assert module != null;
    this.module = module;
    assert todayEventRefurbDelegateAdapterProvider != null;
    this.todayEventRefurbDelegateAdapterProvider = todayEventRefurbDelegateAdapterProvider;
  }

  /**
   * The provider yields TodayEventRefurbDelegateAdapter, but the declared type names
   * ParkHoursFacilityViewHolder, so that adapter must be a DelegateAdapter over that holder and
   * RecyclerViewType for this return to compile.
   */
  @Override
  public DelegateAdapter<ParkHoursFacilityDelegateAdapter.ParkHoursFacilityViewHolder, RecyclerViewType> get() {  
    // Each call goes back to the provider, so whether callers share one adapter or get a new one
    // depends on how that provider is scoped.
    return Preconditions.checkNotNull(
        todayEventRefurbDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(FacilityUIModule module, Provider<TodayEventRefurbDelegateAdapter> todayEventRefurbDelegateAdapterProvider) {  
    return new FacilityUIModule_ProvideTodayEventDelegateAdapterFactory(module, todayEventRefurbDelegateAdapterProvider);
  }
}
