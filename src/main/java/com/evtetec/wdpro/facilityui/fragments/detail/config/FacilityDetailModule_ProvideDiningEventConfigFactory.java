/*
 * Returns a DiningDetailConfig from an injected Provider as a DetailScreenConfig, failing with
 * NullPointerException if the Provider yields null. It uses the same config type as the dining
 * factory but sets no flag, so showMealPeriods keeps whatever value the Provider gave it.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideDiningEventConfigFactory
    implements Factory<DetailScreenConfig> {

  private final FacilityDetailModule module;
  private final Provider<DiningDetailConfig> diningDetailConfigProvider;

  @Override
  public DetailScreenConfig get() {
    // No cast is needed because DiningDetailConfig is assignable to DetailScreenConfig.
    return Preconditions.checkNotNull(
        diningDetailConfigProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideDiningEventConfigFactory(
      FacilityDetailModule module,
      Provider<DiningDetailConfig> diningDetailConfigProvider) {
    assert module != null;
    this.module = module;
    assert diningDetailConfigProvider != null;
    this.diningDetailConfigProvider = diningDetailConfigProvider;
  }

  public static Factory<DetailScreenConfig> create(
      FacilityDetailModule module,
      Provider<DiningDetailConfig> diningDetailConfigProvider) {
    return new FacilityDetailModule_ProvideDiningEventConfigFactory(
        module, diningDetailConfigProvider);
  }
}
