/*
 * Dagger factory that builds AddressValidationApiClientImpl from three providers. The constructor
 * is private, so the factory is obtained through create. get then asks each provider for a value
 * on every call and passes the values, in order, to a new client, so each get returns a distinct
 * instance.
 */
package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressValidationApiClientImpl_Factory implements Factory<AddressValidationApiClientImpl> {
  private final Provider<OAuthApiClient> apiClientProvider;
  private final Provider<BulkHttpApiClient> bulkClientProvider;
  private final Provider<ProfileEnvironment> environmentProvider;

  @Override
  public AddressValidationApiClientImpl get() {
    return new AddressValidationApiClientImpl(apiClientProvider.get(), bulkClientProvider.get(), environmentProvider.get());
  }

  private AddressValidationApiClientImpl_Factory(Provider<OAuthApiClient> apiClientProvider, Provider<BulkHttpApiClient> bulkClientProvider, Provider<ProfileEnvironment> environmentProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only when get is called.
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert bulkClientProvider != null;
    this.bulkClientProvider = bulkClientProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  public static Factory<AddressValidationApiClientImpl> create(Provider<OAuthApiClient> apiClientProvider, Provider<BulkHttpApiClient> bulkClientProvider, Provider<ProfileEnvironment> environmentProvider) {
    return new AddressValidationApiClientImpl_Factory(apiClientProvider, bulkClientProvider, environmentProvider);
  }
}
