/*
 * Creates GuestServiceDetailConfig instances for injection. get() takes a FacilityDetailsProvider
 * from its provider and runs the constructor with it. It then hands the new object to the members
 * injector before returning it.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuestServiceDetailConfig_Factory implements Factory<GuestServiceDetailConfig> {
  /**
   * Runs member injection on each config after it has been constructed.
   */
  private final MembersInjector<GuestServiceDetailConfig> guestServiceDetailConfigMembersInjector;
  private final Provider<FacilityDetailsProvider> providerProvider;

  private GuestServiceDetailConfig_Factory(MembersInjector<GuestServiceDetailConfig> guestServiceDetailConfigMembersInjector, Provider<FacilityDetailsProvider> providerProvider) {  
    assert guestServiceDetailConfigMembersInjector != null;
    this.guestServiceDetailConfigMembersInjector = guestServiceDetailConfigMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public GuestServiceDetailConfig get() {  
    // Constructor injection happens first. MembersInjectors.injectMembers then fills any
    // injectable members and returns that same instance. A new config is built on every call.
    return MembersInjectors.injectMembers(guestServiceDetailConfigMembersInjector, new GuestServiceDetailConfig(providerProvider.get()));
  }

  public static Factory<GuestServiceDetailConfig> create(MembersInjector<GuestServiceDetailConfig> guestServiceDetailConfigMembersInjector, Provider<FacilityDetailsProvider> providerProvider) {  
    return new GuestServiceDetailConfig_Factory(guestServiceDetailConfigMembersInjector, providerProvider);
  }
}
