/*
 * Serves a DetailScreenConfig by returning the AttractionDetailConfig that the injected Provider
 * produces, and fails fast with NullPointerException if that is null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideAttractionsConfigFactory
    implements Factory<DetailScreenConfig> {

  private final FacilityDetailModule module;
  private final Provider<AttractionDetailConfig> attractionDetailConfigProvider;

  @Override
  public DetailScreenConfig get() {
    // Unlike the adapter factories, no cast or warning suppression is needed here:
    // AttractionDetailConfig is returned directly as a DetailScreenConfig, which means it is
    // assignable to that type.
    return Preconditions.checkNotNull(
        attractionDetailConfigProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideAttractionsConfigFactory(
      FacilityDetailModule module,
      Provider<AttractionDetailConfig> attractionDetailConfigProvider) {
    assert module != null;
    this.module = module;
    assert attractionDetailConfigProvider != null;
    this.attractionDetailConfigProvider = attractionDetailConfigProvider;
  }

  /**
   * Takes the module and Provider as given; nothing is fetched until get is called.
   */
  public static Factory<DetailScreenConfig> create(
      FacilityDetailModule module,
      Provider<AttractionDetailConfig> attractionDetailConfigProvider) {
    return new FacilityDetailModule_ProvideAttractionsConfigFactory(
        module, attractionDetailConfigProvider);
  }
}
