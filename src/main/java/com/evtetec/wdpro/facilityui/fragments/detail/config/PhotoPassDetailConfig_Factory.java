/*
 * Builds PhotoPassDetailConfig instances for Dagger. create() stores a members injector and a
 * provider of FacilityDetailsProvider. Each get() constructs a fresh config from provider.get()
 * and then runs member injection on it.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhotoPassDetailConfig_Factory implements Factory<PhotoPassDetailConfig> {
  /**
   * Runs on each new config after its constructor returns, so any field-injected members are set
   * only after construction.
   */
  private final MembersInjector<PhotoPassDetailConfig> membersInjector;

  private final Provider<FacilityDetailsProvider> provider;

  @Override
  public final PhotoPassDetailConfig get() {
    // Each call builds a new config instead of reusing one; whether the FacilityDetailsProvider is
    // shared between configs depends only on what provider.get() returns.
    return (PhotoPassDetailConfig) MembersInjectors.injectMembers(membersInjector, new PhotoPassDetailConfig(provider.get()));
  }

  /**
   * Private, so instances come only through create(). The asserts reject null arguments only when
   * the JVM runs with assertions enabled.
   */
  private PhotoPassDetailConfig_Factory(MembersInjector<PhotoPassDetailConfig> membersInjector, Provider<FacilityDetailsProvider> provider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<PhotoPassDetailConfig> create(MembersInjector<PhotoPassDetailConfig> membersInjector,
      Provider<FacilityDetailsProvider> provider) { 
    return new PhotoPassDetailConfig_Factory(membersInjector, provider);  
  }
}
