/*
 * Produces SpaDetailConfig instances for Dagger. get() pairs a new config, built from
 * provider.get(), with member injection through the stored injector.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpaDetailConfig_Factory implements Factory<SpaDetailConfig> {
  /**
   * Invoked on each config after the FacilityDetailsProvider has been passed to its constructor.
   */
  private final MembersInjector<SpaDetailConfig> membersInjector;

  private final Provider<FacilityDetailsProvider> provider;

  @Override
  public final SpaDetailConfig get() {
    // Every call returns a new SpaDetailConfig; the provider decides whether the
    // FacilityDetailsProvider it receives is shared.
    return (SpaDetailConfig) MembersInjectors.injectMembers(membersInjector, new SpaDetailConfig(provider.get()));
  }

  /**
   * Private, so create() is the only entry point; the asserts run only with assertions enabled.
   */
  private SpaDetailConfig_Factory(MembersInjector<SpaDetailConfig> membersInjector, Provider<FacilityDetailsProvider> provider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<SpaDetailConfig> create(MembersInjector<SpaDetailConfig> membersInjector,
      Provider<FacilityDetailsProvider> provider) { 
    return new SpaDetailConfig_Factory(membersInjector, provider);  
  }
}
