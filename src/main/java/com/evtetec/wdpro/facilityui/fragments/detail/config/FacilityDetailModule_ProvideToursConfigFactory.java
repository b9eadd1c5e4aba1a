/*
 * Supplies the tour detail configuration wherever a DetailScreenConfig is requested from the
 * facility detail module. get() takes the instance from the TourDetailConfig provider and rejects
 * a null result.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideToursConfigFactory implements Factory<DetailScreenConfig> {
  private final FacilityDetailModule module;
  private final Provider<TourDetailConfig> tourDetailConfigProvider;

  private FacilityDetailModule_ProvideToursConfigFactory(FacilityDetailModule module,
      Provider<TourDetailConfig> tourDetailConfigProvider) {
    assert module != null;
    this.module = module;
    assert tourDetailConfigProvider != null;
    this.tourDetailConfigProvider = tourDetailConfigProvider;
  }

  @Override
  public DetailScreenConfig get() {
    // Each call asks the provider again, so whether callers share one instance depends on that
    // provider's scope. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        tourDetailConfigProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailScreenConfig> create(FacilityDetailModule module,
      Provider<TourDetailConfig> tourDetailConfigProvider) {
    return new FacilityDetailModule_ProvideToursConfigFactory(module, tourDetailConfigProvider);
  }
}
