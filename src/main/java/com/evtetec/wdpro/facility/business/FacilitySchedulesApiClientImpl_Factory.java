/*
 * Dagger factory for FacilitySchedulesApiClientImpl. create keeps the three providers, and each
 * get call asks all three for a value and constructs a new client from them.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilitySchedulesApiClientImpl_Factory implements Factory<FacilitySchedulesApiClientImpl> {
  private final Provider<OAuthApiClient> httpApiClientProvider;

  private final Provider<FacilityEnvironment> environmentProvider;

  private final Provider<Time> timeProvider;

  @Override public FacilitySchedulesApiClientImpl get() {
    // A null from any provider surfaces as a NullPointerException from the client's constructor,
    // not from here.
    return new FacilitySchedulesApiClientImpl(httpApiClientProvider.get(), environmentProvider.get(), timeProvider.get());
  }

  private FacilitySchedulesApiClientImpl_Factory(Provider<OAuthApiClient> httpApiClientProvider, Provider<FacilityEnvironment> environmentProvider, Provider<Time> timeProvider) {  
    // Asserts take effect only when assertions are enabled, so otherwise a null provider is stored
    // and fails on the first get.
    assert httpApiClientProvider != null;
    this.httpApiClientProvider = httpApiClientProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  public static Factory<FacilitySchedulesApiClientImpl> create(Provider<OAuthApiClient> httpApiClientProvider, Provider<FacilityEnvironment> environmentProvider, Provider<Time> timeProvider) {
    return new FacilitySchedulesApiClientImpl_Factory(httpApiClientProvider, environmentProvider, timeProvider);
  }
}
