/*
 * Creates DiningDetailConfig instances for dependency injection. Each get call pulls a
 * FacilityDetailsProvider and a FacilityConfig from their Providers, constructs the config, and
 * runs member injection on it before returning it. Factories come only from the static create
 * method.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiningDetailConfig_Factory implements Factory<DiningDetailConfig> {
  private final MembersInjector<DiningDetailConfig> diningDetailConfigMembersInjector;

  private final Provider<FacilityDetailsProvider> providerProvider;

  private final Provider<FacilityConfig> configProvider;

  private DiningDetailConfig_Factory(
      MembersInjector<DiningDetailConfig> diningDetailConfigMembersInjector,
      Provider<FacilityDetailsProvider> providerProvider,
      Provider<FacilityConfig> configProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null Provider is
    // stored and fails inside get.
    assert diningDetailConfigMembersInjector != null;
    this.diningDetailConfigMembersInjector = diningDetailConfigMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public DiningDetailConfig get() {
    // The details provider goes first and the config second, matching the constructor's parameter
    // order; member injection then runs on the new instance.
    return MembersInjectors.injectMembers(
        diningDetailConfigMembersInjector,
        new DiningDetailConfig(providerProvider.get(), configProvider.get()));
  }

  public static Factory<DiningDetailConfig> create(
      MembersInjector<DiningDetailConfig> diningDetailConfigMembersInjector,
      Provider<FacilityDetailsProvider> providerProvider,
      Provider<FacilityConfig> configProvider) {
    return new DiningDetailConfig_Factory(
        diningDetailConfigMembersInjector, providerProvider, configProvider);
  }
}
