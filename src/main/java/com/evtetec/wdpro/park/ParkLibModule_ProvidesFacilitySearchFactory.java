/*
 * Exposes the FacilitySearchApiClient interface. Each get takes a FacilitySearchApiClientImpl from
 * managerProvider and passes it to the static ParkLibModule.providesFacilitySearch. Callers that
 * inject the interface never name the implementation.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.facility.business.FacilitySearchApiClient;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvidesFacilitySearchFactory implements Factory<FacilitySearchApiClient> {
  private final ParkLibModule module;
  private final Provider<FacilitySearchApiClientImpl> managerProvider;

  @Override
  public FacilitySearchApiClient get() {
    // The implementation provider is consulted on every call. A null client throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        ParkLibModule.providesFacilitySearch(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvidesFacilitySearchFactory(ParkLibModule module, Provider<FacilitySearchApiClientImpl> managerProvider) {
    // The asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static Factory<FacilitySearchApiClient> create(ParkLibModule module, Provider<FacilitySearchApiClientImpl> managerProvider) {
    return new ParkLibModule_ProvidesFacilitySearchFactory(module, managerProvider);
  }
}
