/*
 * Supplies the detail screen configuration for entertainment by returning the
 * EntertainmentDetailConfig from its provider as a DetailScreenConfig. create wraps the module and
 * the provider, and get forwards to the provider on every call and rejects null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideEntertainmentConfigFactory
    implements Factory<DetailScreenConfig> {
  private final FacilityDetailModule module;

  private final Provider<EntertainmentDetailConfig> entertainmentDetailConfigProvider;

  private FacilityDetailModule_ProvideEntertainmentConfigFactory(
      FacilityDetailModule module,
      Provider<EntertainmentDetailConfig> entertainmentDetailConfigProvider) {
    assert module != null;
    this.module = module;
    // With assertions disabled this check is skipped, so a null provider is only noticed when get
    // runs.
    assert entertainmentDetailConfigProvider != null;
    this.entertainmentDetailConfigProvider = entertainmentDetailConfigProvider;
  }

  @Override
  public DetailScreenConfig get() {
    // The config returned is whatever the provider yields at this moment, because this factory
    // keeps no cache of its own.
    return Preconditions.checkNotNull(
        entertainmentDetailConfigProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailScreenConfig> create(
      FacilityDetailModule module,
      Provider<EntertainmentDetailConfig> entertainmentDetailConfigProvider) {
    return new FacilityDetailModule_ProvideEntertainmentConfigFactory(
        module, entertainmentDetailConfigProvider);
  }
}
