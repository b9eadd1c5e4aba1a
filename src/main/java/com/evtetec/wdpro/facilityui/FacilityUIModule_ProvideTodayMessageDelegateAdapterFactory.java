/*
 * Exposes a TodayMessageDelegateAdapter as a raw DelegateAdapter for dependency injection. create
 * wraps a module and a provider, and each get call pulls an adapter from that provider and returns
 * it after a null check.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.BaseMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.adapters.parkhours.TodayMessageDelegateAdapter;
import com.evtetec.wdpro.facilityui.model.parkhours.TodayMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityUIModule module;
  private final Provider<TodayMessageDelegateAdapter> todayMessageDelegateAdapterProvider;
  
  /**
   * The asserts fire only with JVM assertions enabled; otherwise a null provider is stored and
   * fails at the first get.
   */
  private FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory(FacilityUIModule module, Provider<TodayMessageDelegateAdapter> todayMessageDelegateAdapterProvider) {  
    assert module != null;
    this.module = module;
    assert todayMessageDelegateAdapterProvider != null;
    this.todayMessageDelegateAdapterProvider = todayMessageDelegateAdapterProvider;
  }

  /**
   * The holder type is BaseMessageDelegateAdapter.ParkHoursMessageViewHolder, so
   * TodayMessageDelegateAdapter must be a DelegateAdapter over that shared holder and TodayMessage
   * for the provider's value to be returned here.
   */
  @Override
  public DelegateAdapter<BaseMessageDelegateAdapter.ParkHoursMessageViewHolder, TodayMessage> get() {  
    return Preconditions.checkNotNull(
        todayMessageDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(FacilityUIModule module, Provider<TodayMessageDelegateAdapter> todayMessageDelegateAdapterProvider) {  
    return new FacilityUIModule_ProvideTodayMessageDelegateAdapterFactory(module, todayMessageDelegateAdapterProvider);
  }
}
