/*
 * Exposes a DisclaimerDelegateAdapter as a raw DelegateAdapter for dependency injection. create
 * wraps a module and a provider in a new factory, and each get call asks that provider for an
 * adapter and returns it after a null check.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.adapters.parkhours.DisclaimerDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityUIModule module;
  private final Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider;
  
  /**
   * The asserts run only when JVM assertions are enabled, so without them a null argument is
   * stored here unchecked and surfaces later in get.
   */
  private FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory(FacilityUIModule module, Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider) {  
    assert module != null;
    this.module = module;
    assert disclaimerDelegateAdapterProvider != null;
    this.disclaimerDelegateAdapterProvider = disclaimerDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter<DisclaimerDelegateAdapter.DisclaimerViewHolder, RecyclerViewType> get() {  
    // A null from the provider raises NullPointerException with this message instead of being
    // returned to the caller.
    return Preconditions.checkNotNull(
        disclaimerDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(FacilityUIModule module, Provider<DisclaimerDelegateAdapter> disclaimerDelegateAdapterProvider) {  
    return new FacilityUIModule_ProvideTodayDisclaimerDelegateAdapterFactory(module, disclaimerDelegateAdapterProvider);
  }
}
