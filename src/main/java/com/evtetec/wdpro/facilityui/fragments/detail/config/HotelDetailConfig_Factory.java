/*
 * Builds HotelDetailConfig instances. get() resolves a FacilityDetailsProvider and constructs the
 * config with it. It then applies member injection to that object before returning it.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HotelDetailConfig_Factory implements Factory<HotelDetailConfig> {
  private final MembersInjector<HotelDetailConfig> hotelDetailConfigMembersInjector;
  private final Provider<FacilityDetailsProvider> providerProvider;

  /**
   * The constructor is private, so callers go through create(). The asserts guard against null
   * arguments only when assertions are enabled.
   */
  private HotelDetailConfig_Factory(MembersInjector<HotelDetailConfig> hotelDetailConfigMembersInjector, Provider<FacilityDetailsProvider> providerProvider) {  
    assert hotelDetailConfigMembersInjector != null;
    this.hotelDetailConfigMembersInjector = hotelDetailConfigMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public HotelDetailConfig get() {  
    // Each call yields a separate config and a fresh provider lookup. Members are injected only
    // after the constructor has finished.
    return MembersInjectors.injectMembers(hotelDetailConfigMembersInjector, new HotelDetailConfig(providerProvider.get()));
  }

  public static Factory<HotelDetailConfig> create(MembersInjector<HotelDetailConfig> hotelDetailConfigMembersInjector, Provider<FacilityDetailsProvider> providerProvider) {  
    return new HotelDetailConfig_Factory(hotelDetailConfigMembersInjector, providerProvider);
  }
}
