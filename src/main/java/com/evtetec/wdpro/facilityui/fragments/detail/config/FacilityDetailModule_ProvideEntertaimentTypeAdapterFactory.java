/*
 * Binds a FacilityFacetDelegateAdapter as a DelegateAdapter for the entertainment type facet. The
 * factory keeps the provider handed to create and forwards every get to it, rejecting null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideEntertaimentTypeAdapterFactory
    implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  /**
   * The experience type factory in this package provides the same adapter class, and this field
   * decides which instance this binding returns, set by whatever is passed to create.
   */
  private final Provider<FacilityFacetDelegateAdapter> entertainmentAdapterProvider;

  private FacilityDetailModule_ProvideEntertaimentTypeAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityFacetDelegateAdapter> entertainmentAdapterProvider) {
    assert module != null;
    this.module = module;
    assert entertainmentAdapterProvider != null;
    this.entertainmentAdapterProvider = entertainmentAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    // A null from the provider surfaces as a NullPointerException with this message rather than as
    // a null adapter reaching the caller.
    return Preconditions.checkNotNull(
        entertainmentAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityFacetDelegateAdapter> entertainmentAdapterProvider) {
    return new FacilityDetailModule_ProvideEntertaimentTypeAdapterFactory(
        module, entertainmentAdapterProvider);
  }
}
