/*
 * Dagger Factory for DefaultFacilityDetailsProvider: create wraps the FacilityUIManager provider,
 * and each get call asks that provider for a manager and constructs a new
 * DefaultFacilityDetailsProvider around it.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config.data;

import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory implements Factory<FacilityDetailsProvider.DefaultFacilityDetailsProvider> {
  private final Provider<FacilityUIManager> facilityUIManagerProvider;

  private FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory(
      Provider<FacilityUIManager> facilityUIManagerProvider) {
    // This null check runs only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, inside get.
    assert facilityUIManagerProvider != null;
    this.facilityUIManagerProvider = facilityUIManagerProvider;
  }

  @Override
  public FacilityDetailsProvider.DefaultFacilityDetailsProvider get() {
    return new FacilityDetailsProvider.DefaultFacilityDetailsProvider(facilityUIManagerProvider.get());
  }

  public static Factory<FacilityDetailsProvider.DefaultFacilityDetailsProvider> create(
      Provider<FacilityUIManager> facilityUIManagerProvider) {
    return new FacilityDetailsProvider_DefaultFacilityDetailsProvider_Factory(facilityUIManagerProvider);
  }
}
