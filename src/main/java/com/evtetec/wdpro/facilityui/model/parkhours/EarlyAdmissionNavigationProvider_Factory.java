/*
 * Dagger factory that builds an EarlyAdmissionNavigationProvider from a Context provider and a
 * FacilityConfig provider.
 */
package com.evtetec.wdpro.facilityui.model.parkhours;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarlyAdmissionNavigationProvider_Factory implements Factory<EarlyAdmissionNavigationProvider> {
  private final Provider<Context> contextProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;

  @Override
  public EarlyAdmissionNavigationProvider get() {
    // Each get call takes fresh values from both providers and creates a new instance; nothing is
    // cached.
    return new EarlyAdmissionNavigationProvider(contextProvider.get(), facilityConfigProvider.get());
  }

  private EarlyAdmissionNavigationProvider_Factory(Provider<Context> contextProvider, Provider<FacilityConfig> facilityConfigProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
  }

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  public static Factory<EarlyAdmissionNavigationProvider> create(Provider<Context> contextProvider, Provider<FacilityConfig> facilityConfigProvider) {
    return new EarlyAdmissionNavigationProvider_Factory(contextProvider, facilityConfigProvider);
  }
}
