/*
 * Exposes a TodayHeaderDelegateAdapter as a raw DelegateAdapter for dependency injection. create
 * wraps a module and a provider, and each get call pulls an adapter from that provider and returns
 * it after a null check.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.TodayHeaderDelegateAdapter;
import com.evtetec.wdpro.facilityui.model.parkhours.TodayHeader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityUIModule module;
  private final Provider<TodayHeaderDelegateAdapter> todayHeaderDelegateAdapterProvider;
  
  private FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory(FacilityUIModule module, Provider<TodayHeaderDelegateAdapter> todayHeaderDelegateAdapterProvider) {  
    assert module != null;
    this.module = module;
    assert todayHeaderDelegateAdapterProvider != null;
    this.todayHeaderDelegateAdapterProvider = todayHeaderDelegateAdapterProvider;
  }

  /**
   * This adapter is typed to TodayHeader items rather than RecyclerViewType, so its items must be
   * TodayHeader instances.
   */
  @Override
  public DelegateAdapter<TodayHeaderDelegateAdapter.TodayHeaderViewHolder, TodayHeader> get() {  
    // A null from the provider raises NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(
        todayHeaderDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(FacilityUIModule module, Provider<TodayHeaderDelegateAdapter> todayHeaderDelegateAdapterProvider) {  
    return new FacilityUIModule_ProvideTodayHeaderDelegateAdapterFactory(module, todayHeaderDelegateAdapterProvider);
  }
}
