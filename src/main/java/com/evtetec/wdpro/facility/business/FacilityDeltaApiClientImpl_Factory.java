/*
 * Dagger factory that builds a FacilityDeltaApiClientImpl from five providers. create wraps the
 * providers once. Each get call then asks every provider for a value and passes the results to the
 * constructor, so a new client is returned per call.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityDeltaApiClientImpl_Factory implements Factory<FacilityDeltaApiClientImpl> {
  private final Provider<OAuthApiClient> httpApiClientProvider;

  private final Provider<FacilityUpdateDAO> daoProvider;

  private final Provider<FacilityDeltaDecoder> facilityDeltaDecoderProvider;

  private final Provider<FacilityEnvironment> environmentProvider;

  private final Provider<DisneyLocale> localeProvider;

  @Override public FacilityDeltaApiClientImpl get() {
    // Provider values are passed in the constructor's parameter order: client, DAO, decoder,
    // environment, locale. Any change to that signature must be mirrored here.
    return new FacilityDeltaApiClientImpl(httpApiClientProvider.get(), daoProvider.get(), facilityDeltaDecoderProvider.get(), environmentProvider.get(), localeProvider.get());
  }

  private FacilityDeltaApiClientImpl_Factory(Provider<OAuthApiClient> httpApiClientProvider, Provider<FacilityUpdateDAO> daoProvider, Provider<FacilityDeltaDecoder> facilityDeltaDecoderProvider, Provider<FacilityEnvironment> environmentProvider, Provider<DisneyLocale> localeProvider) {  
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get.
    assert httpApiClientProvider != null;
    this.httpApiClientProvider = httpApiClientProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert facilityDeltaDecoderProvider != null;
    this.facilityDeltaDecoderProvider = facilityDeltaDecoderProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  /**
   * The only way to obtain this factory, since the constructor is private.
   */
  public static Factory<FacilityDeltaApiClientImpl> create(Provider<OAuthApiClient> httpApiClientProvider, Provider<FacilityUpdateDAO> daoProvider, Provider<FacilityDeltaDecoder> facilityDeltaDecoderProvider, Provider<FacilityEnvironment> environmentProvider, Provider<DisneyLocale> localeProvider) {
    return new FacilityDeltaApiClientImpl_Factory(httpApiClientProvider, daoProvider, facilityDeltaDecoderProvider, environmentProvider, localeProvider);
  }
}
