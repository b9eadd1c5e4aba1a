/*
 * Produces a DelegateAdapter from a FacilityFacetGroupDelegateAdapter supplied by an injected
 * Provider, fetching on every get and rejecting null. Instances come only from create, which
 * stores the module and Provider in final fields.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetGroupDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideDiningExpAdapterFactory
    implements Factory<DelegateAdapter> {

  private final FacilityDetailModule module;
  /**
   * Read on each get; the factory itself caches nothing.
   */
  private final Provider<FacilityFacetGroupDelegateAdapter> dineExpAdapterProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DelegateAdapter get() {
    // The cast returns the provided adapter under the DelegateAdapter type; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        (DelegateAdapter)dineExpAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideDiningExpAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityFacetGroupDelegateAdapter> dineExpAdapterProvider) {
    assert module != null;
    this.module = module;
    assert dineExpAdapterProvider != null;
    this.dineExpAdapterProvider = dineExpAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityFacetGroupDelegateAdapter> dineExpAdapterProvider) {
    return new FacilityDetailModule_ProvideDiningExpAdapterFactory(
        module, dineExpAdapterProvider);
  }
}
