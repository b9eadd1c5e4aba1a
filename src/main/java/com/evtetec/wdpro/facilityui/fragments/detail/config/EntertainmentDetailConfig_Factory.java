/*
 * Creates EntertainmentDetailConfig instances for dependency injection. Each get call pulls a
 * FacilityConfig and a FacilityDetailsProvider from their Providers, constructs the config, and
 * runs member injection on it before returning it. The private constructor leaves the static
 * create as the only entry point, and each call yields a new object.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EntertainmentDetailConfig_Factory implements Factory<EntertainmentDetailConfig> {
  private final MembersInjector<EntertainmentDetailConfig>
      entertainmentDetailConfigMembersInjector;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<FacilityDetailsProvider> providerProvider;

  private EntertainmentDetailConfig_Factory(
      MembersInjector<EntertainmentDetailConfig> entertainmentDetailConfigMembersInjector,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacilityDetailsProvider> providerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null Provider is
    // stored and fails inside get.
    assert entertainmentDetailConfigMembersInjector != null;
    this.entertainmentDetailConfigMembersInjector = entertainmentDetailConfigMembersInjector;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public EntertainmentDetailConfig get() {
    // FacilityConfig goes first and the details provider second, matching this constructor. This
    // is the opposite order from the dining config, so the two factories are not interchangeable.
    return MembersInjectors.injectMembers(
        entertainmentDetailConfigMembersInjector,
        new EntertainmentDetailConfig(facilityConfigProvider.get(), providerProvider.get()));
  }

  public static Factory<EntertainmentDetailConfig> create(
      MembersInjector<EntertainmentDetailConfig> entertainmentDetailConfigMembersInjector,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacilityDetailsProvider> providerProvider) {
    return new EntertainmentDetailConfig_Factory(
        entertainmentDetailConfigMembersInjector, facilityConfigProvider, providerProvider);
  }
}
