/*
 * Produces the BulkHttpApiClient binding by drawing an OAuth client, an HTTP client and the
 * environment from three providers and passing them to ParkLibModule's static
 * provideBulkHttpClientAdapter. The constructor is private, so instances come only from create().
 * Each call to get() builds a new client from fresh provider values.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideBulkHttpClientAdapterFactory implements Factory<BulkHttpApiClient> {
  private final ParkLibModule module;
  private final Provider<OAuthApiClient> clientProvider;
  private final Provider<HttpApiClient> httpClientProvider;
  private final Provider<CommonsEnvironment> envProvider;

  @Override
  public BulkHttpApiClient get() {  
    // The providers are read in the same order as the provide method's parameters: OAuth client,
    // HTTP client, environment. A null result raises a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        ParkLibModule.provideBulkHttpClientAdapter(clientProvider.get(), httpClientProvider.get(), envProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideBulkHttpClientAdapterFactory(ParkLibModule module, Provider<OAuthApiClient> clientProvider, Provider<HttpApiClient> httpClientProvider, Provider<CommonsEnvironment> envProvider) {
    // Each assert checks only when assertions are enabled. With them off, a null provider surfaces
    // later, as a failure inside get().
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert envProvider != null;
    this.envProvider = envProvider;
  }

  public static Factory<BulkHttpApiClient> create(ParkLibModule module, Provider<OAuthApiClient> clientProvider, Provider<HttpApiClient> httpClientProvider, Provider<CommonsEnvironment> envProvider) {    
    return new ParkLibModule_ProvideBulkHttpClientAdapterFactory(module, clientProvider, httpClientProvider, envProvider);
  }
}
