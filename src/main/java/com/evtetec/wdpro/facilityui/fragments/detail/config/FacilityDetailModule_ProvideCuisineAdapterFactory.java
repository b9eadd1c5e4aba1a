/*
 * Exposes a FacilityFacetDelegateAdapter, fetched from the injected Provider on each get, as a
 * DelegateAdapter, and throws NullPointerException if the Provider yields null. It is built only
 * via create, which just stores the module and the Provider.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideCuisineAdapterFactory
    implements Factory<DelegateAdapter> {

  private final FacilityDetailModule module;
  /**
   * The same adapter type also backs other factories in this package; which instance arrives here
   * is decided by the Provider given to create.
   */
  private final Provider<FacilityFacetDelegateAdapter> cuisineAdapterProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DelegateAdapter get() {
    return Preconditions.checkNotNull(
        (DelegateAdapter)cuisineAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideCuisineAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityFacetDelegateAdapter> cuisineAdapterProvider) {
    assert module != null;
    this.module = module;
    assert cuisineAdapterProvider != null;
    this.cuisineAdapterProvider = cuisineAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityFacetDelegateAdapter> cuisineAdapterProvider) {
    return new FacilityDetailModule_ProvideCuisineAdapterFactory(
        module, cuisineAdapterProvider);
  }
}
