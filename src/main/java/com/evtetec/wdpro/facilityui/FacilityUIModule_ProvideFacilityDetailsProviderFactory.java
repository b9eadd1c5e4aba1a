/*
 * Dagger Factory that binds FacilityDetailsProvider to its nested default implementation: get()
 * takes the instance from defaultProvider and returns it typed for FinderItem.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideFacilityDetailsProviderFactory implements Factory<FacilityDetailsProvider> {
  private final FacilityUIModule module;
  private final Provider<FacilityDetailsProvider.DefaultFacilityDetailsProvider> defaultProvider;

  private FacilityUIModule_ProvideFacilityDetailsProviderFactory(FacilityUIModule module,
      Provider<FacilityDetailsProvider.DefaultFacilityDetailsProvider> defaultProvider) {
    // Assertions run only when enabled, so these checks do not stop null arguments in every build.
    assert module != null;
    this.module = module;
    assert defaultProvider != null;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public FacilityDetailsProvider<FinderItem> get() {
    // The cast to FacilityDetailsProvider<FinderItem> is unchecked, as type arguments are erased
    // at runtime; a null from defaultProvider throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        (FacilityDetailsProvider<FinderItem>) defaultProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilityDetailsProvider> create(FacilityUIModule module,
      Provider<FacilityDetailsProvider.DefaultFacilityDetailsProvider> defaultProvider) {
    return new FacilityUIModule_ProvideFacilityDetailsProviderFactory(module, defaultProvider);
  }
}
