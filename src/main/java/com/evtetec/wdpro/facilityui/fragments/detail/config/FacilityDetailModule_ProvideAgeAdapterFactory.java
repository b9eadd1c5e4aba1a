/*
 * Returns a FacilityFacetDelegateAdapter as a DelegateAdapter, obtained from an injected Provider
 * on every get call and checked against null. The static create method is the only way to build
 * it, since the constructor is private.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideAgeAdapterFactory implements Factory<DelegateAdapter> {

  private final FacilityDetailModule module;
  private final Provider<FacilityFacetDelegateAdapter> ageAdapterProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DelegateAdapter get() {
    // A null from ageAdapterProvider becomes a NullPointerException carrying this message rather
    // than a null adapter.
    return Preconditions.checkNotNull(
        (DelegateAdapter) ageAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideAgeAdapterFactory(FacilityDetailModule module,
      Provider<FacilityFacetDelegateAdapter> ageAdapterProvider) {
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
    assert ageAdapterProvider != null;
    this.ageAdapterProvider = ageAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(FacilityDetailModule module,
      Provider<FacilityFacetDelegateAdapter> ageAdapterProvider) {
    return new FacilityDetailModule_ProvideAgeAdapterFactory(module, ageAdapterProvider);
  }
}
