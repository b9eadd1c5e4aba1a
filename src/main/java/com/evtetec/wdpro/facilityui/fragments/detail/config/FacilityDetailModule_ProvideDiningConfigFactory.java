/*
 * Supplies a dining DetailScreenConfig by taking a DiningDetailConfig from an injected Provider,
 * setting its showMealPeriods flag to true and returning it after a null check. Every get repeats
 * both steps, so each config handed out has the flag on.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideDiningConfigFactory
    implements Factory<DetailScreenConfig> {

  private final FacilityDetailModule module;
  private final Provider<DiningDetailConfig> diningDetailConfigProvider;

  @Override
  public DetailScreenConfig get() {
    DiningDetailConfig diningDetailConfig = diningDetailConfigProvider.get();
    // The flag is written on the object from the Provider itself, so if that Provider returns a
    // shared instance, other holders of it see the change too.
    diningDetailConfig.showMealPeriods = true;
    return Preconditions.checkNotNull(diningDetailConfig,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideDiningConfigFactory(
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
    return new FacilityDetailModule_ProvideDiningConfigFactory(
        module, diningDetailConfigProvider);
  }
}
