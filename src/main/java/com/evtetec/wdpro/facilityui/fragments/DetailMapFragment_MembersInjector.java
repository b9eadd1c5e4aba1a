/*
 * Fills DetailMapFragment's two injected fields from providers. create builds the injector, and
 * each injectMembers call assigns a fresh get() from each provider.
 */
package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailMapFragment_MembersInjector implements MembersInjector<DetailMapFragment> {
  private final Provider<FacilityUIManager> facilityUIManagerProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private DetailMapFragment_MembersInjector(Provider<FacilityUIManager> facilityUIManagerProvider, Provider<FacilityConfig> facilityConfigProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert facilityUIManagerProvider != null;
    this.facilityUIManagerProvider = facilityUIManagerProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
  }

  @Override
  public void injectMembers(DetailMapFragment instance) {
    // A null target throws instead of failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.facilityUIManager = facilityUIManagerProvider.get();
    instance.facilityConfig = facilityConfigProvider.get();
  }

  public static MembersInjector<DetailMapFragment> create(Provider<FacilityUIManager> facilityUIManagerProvider, Provider<FacilityConfig> facilityConfigProvider) {
    return new DetailMapFragment_MembersInjector(facilityUIManagerProvider, facilityConfigProvider);
  }
}
