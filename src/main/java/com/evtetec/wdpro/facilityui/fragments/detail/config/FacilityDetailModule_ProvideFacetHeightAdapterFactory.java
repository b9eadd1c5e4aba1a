/*
 * Supplies a FacilityFacetHeightDelegateAdapter wherever a DelegateAdapter is requested. The
 * factory is built only through create and keeps the provider it was given. On each get it asks
 * that provider for an adapter and turns a null result into a NullPointerException.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetHeightDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideFacetHeightAdapterFactory
    implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<FacilityFacetHeightDelegateAdapter>
      facilityFacetHeightDelegateAdapterProvider;

  private FacilityDetailModule_ProvideFacetHeightAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityFacetHeightDelegateAdapter> facilityFacetHeightDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    // This is enforced only when assertions are enabled, so otherwise a null provider is kept and
    // fails at the first get.
    assert facilityFacetHeightDelegateAdapterProvider != null;
    this.facilityFacetHeightDelegateAdapterProvider = facilityFacetHeightDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    // Nothing is cached here, so repeated calls return whatever the provider returns.
    return Preconditions.checkNotNull(
        facilityFacetHeightDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityFacetHeightDelegateAdapter> facilityFacetHeightDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideFacetHeightAdapterFactory(
        module, facilityFacetHeightDelegateAdapterProvider);
  }
}
