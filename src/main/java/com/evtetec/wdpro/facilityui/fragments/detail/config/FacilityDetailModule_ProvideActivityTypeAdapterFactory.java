/*
 * Hands out a DelegateAdapter backed by a FacilityFacetDelegateAdapter taken from the Provider
 * supplied to create. Each call to get fetches from that Provider and rejects null, so caching, if
 * any, lives in the Provider.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideActivityTypeAdapterFactory
    implements Factory<DelegateAdapter> {

  private final FacilityDetailModule module;
  /**
   * The same adapter type is also served by other factories in this package, so the Provider
   * passed here alone decides which instance this binding returns.
   */
  private final Provider<FacilityFacetDelegateAdapter> activityTypeAdapterProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DelegateAdapter get() {
    return Preconditions.checkNotNull(
        (DelegateAdapter) activityTypeAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideActivityTypeAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityFacetDelegateAdapter> activityTypeAdapterProvider) {
    assert module != null;
    this.module = module;
    assert activityTypeAdapterProvider != null;
    this.activityTypeAdapterProvider = activityTypeAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityFacetDelegateAdapter> activityTypeAdapterProvider) {
    return new FacilityDetailModule_ProvideActivityTypeAdapterFactory(
        module, activityTypeAdapterProvider);
  }
}
