/*
 * Provides the FacilityTitleDelegateAdapter wherever a DelegateAdapter is requested. create is the
 * only way to build the factory, and get forwards to the stored provider on each call, rejecting
 * null with a NullPointerException.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityTitleDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideFacilityTitleAdapterFactory
    implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<FacilityTitleDelegateAdapter> facilityTitleDelegateAdapterProvider;

  private FacilityDetailModule_ProvideFacilityTitleAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityTitleDelegateAdapter> facilityTitleDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    // This runs only with assertions enabled, so in normal runs a null provider is accepted here
    // and fails later in get.
    assert facilityTitleDelegateAdapterProvider != null;
    this.facilityTitleDelegateAdapterProvider = facilityTitleDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    // This class does no caching, so whether an instance is reused depends entirely on the
    // provider.
    return Preconditions.checkNotNull(
        facilityTitleDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityTitleDelegateAdapter> facilityTitleDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideFacilityTitleAdapterFactory(
        module, facilityTitleDelegateAdapterProvider);
  }
}
