/*
 * Builds RecreationDetailConfig instances for Dagger. create() captures a members injector and a
 * provider of FacilityDetailsProvider, and each get() passes provider.get() to the injectable
 * constructor before member injection runs.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecreationDetailConfig_Factory implements Factory<RecreationDetailConfig> {
  /**
   * Applied to every config that get() creates, after the constructor has already received its
   * FacilityDetailsProvider.
   */
  private final MembersInjector<RecreationDetailConfig> membersInjector;

  private final Provider<FacilityDetailsProvider> provider;

  @Override
  public final RecreationDetailConfig get() {
    // No caching happens here, so two calls yield two distinct configs.
    return (RecreationDetailConfig) MembersInjectors.injectMembers(membersInjector, new RecreationDetailConfig(provider.get()));
  }

  /**
   * Only create() can call this. A null provider passed with assertions disabled would fail later,
   * at provider.get() inside get().
   */
  private RecreationDetailConfig_Factory(MembersInjector<RecreationDetailConfig> membersInjector, Provider<FacilityDetailsProvider> provider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<RecreationDetailConfig> create(MembersInjector<RecreationDetailConfig> membersInjector,
      Provider<FacilityDetailsProvider> provider) { 
    return new RecreationDetailConfig_Factory(membersInjector, provider);  
  }
}
