/*
 * Builds TourDetailConfig instances for Dagger. Each get() constructs a new config from
 * provider.get() and then applies member injection.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TourDetailConfig_Factory implements Factory<TourDetailConfig> {
  /**
   * Applied to each new TourDetailConfig after its constructor has run.
   */
  private final MembersInjector<TourDetailConfig> membersInjector;

  private final Provider<FacilityDetailsProvider> provider;

  @Override
  public final TourDetailConfig get() {
    // Nothing is cached here, so every call gives a distinct config.
    return (TourDetailConfig) MembersInjectors.injectMembers(membersInjector, new TourDetailConfig(provider.get()));
  }

  /**
   * Only create() calls this. Null arguments are caught here only with assertions enabled, and a
   * null provider otherwise fails inside get().
   */
  private TourDetailConfig_Factory(MembersInjector<TourDetailConfig> membersInjector, Provider<FacilityDetailsProvider> provider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<TourDetailConfig> create(MembersInjector<TourDetailConfig> membersInjector,
      Provider<FacilityDetailsProvider> provider) { 
    return new TourDetailConfig_Factory(membersInjector, provider);  
  }
}
