/*
 * Dagger Factory for the FacilitySchedulesApiClient binding: get() asks
 * facilitySchedulesApiClientProvider for the implementation, hands it to the ProxyFactory and
 * returns the proxy typed as the client interface. It follows the same pattern as the menu client
 * and blockout manager factories.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClient;
import com.evtetec.wdpro.facility.business.FacilitySchedulesApiClientImpl;
import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideFacilitySchedulesApiClientFactory implements Factory<FacilitySchedulesApiClient> {
  private final FacilityUIModule module;
  private final Provider<ProxyFactory> proxyFactoryProvider;
  private final Provider<FacilitySchedulesApiClientImpl> facilitySchedulesApiClientProvider;

  private FacilityUIModule_ProvideFacilitySchedulesApiClientFactory(FacilityUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FacilitySchedulesApiClientImpl> facilitySchedulesApiClientProvider) {
    assert module != null;
    this.module = module;
    // assert checks run only with assertions enabled; otherwise a null provider is kept and get()
    // throws NullPointerException when it calls it.
    assert proxyFactoryProvider != null;
    this.proxyFactoryProvider = proxyFactoryProvider;
    assert facilitySchedulesApiClientProvider != null;
    this.facilitySchedulesApiClientProvider = facilitySchedulesApiClientProvider;
  }

  @Override
  public FacilitySchedulesApiClient get() {
    // createProxy receives the implementation with both flags false; the cast fails with
    // ClassCastException if the proxy does not implement the interface, and a null proxy throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        (FacilitySchedulesApiClient) proxyFactoryProvider.get().createProxy(facilitySchedulesApiClientProvider.get(), false, false),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilitySchedulesApiClient> create(FacilityUIModule module,
      Provider<ProxyFactory> proxyFactoryProvider,
      Provider<FacilitySchedulesApiClientImpl> facilitySchedulesApiClientProvider) {
    return new FacilityUIModule_ProvideFacilitySchedulesApiClientFactory(module, proxyFactoryProvider, facilitySchedulesApiClientProvider);
  }
}
