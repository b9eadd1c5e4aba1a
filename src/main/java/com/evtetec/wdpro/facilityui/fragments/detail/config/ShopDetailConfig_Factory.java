/*
 * Creates ShopDetailConfig instances for Dagger. Each get() constructs a new config from the
 * current provider.get() result and then hands it to the stored members injector.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShopDetailConfig_Factory implements Factory<ShopDetailConfig> {
  /**
   * Runs after construction on every instance returned by get().
   */
  private final MembersInjector<ShopDetailConfig> membersInjector;

  private final Provider<FacilityDetailsProvider> provider;

  @Override
  public final ShopDetailConfig get() {
    // A fresh ShopDetailConfig is built on every call; any scoping or reuse must come from whoever
    // holds this factory.
    return (ShopDetailConfig) MembersInjectors.injectMembers(membersInjector, new ShopDetailConfig(provider.get()));
  }

  /**
   * Reachable only through create(). Null checks happen only when assertions are enabled.
   */
  private ShopDetailConfig_Factory(MembersInjector<ShopDetailConfig> membersInjector, Provider<FacilityDetailsProvider> provider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  public static Factory<ShopDetailConfig> create(MembersInjector<ShopDetailConfig> membersInjector,
      Provider<FacilityDetailsProvider> provider) { 
    return new ShopDetailConfig_Factory(membersInjector, provider);  
  }
}
