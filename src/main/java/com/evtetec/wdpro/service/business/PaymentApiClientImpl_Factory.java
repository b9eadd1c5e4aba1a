/*
 * Dagger factory that builds PaymentApiClientImpl from providers of the OAuth client, the user
 * client and the environment. The private constructor means instances come only from create. Each
 * get call asks all three providers for fresh values and constructs a new client, passing the user
 * client as the second argument to match the constructor's order.
 */
package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentApiClientImpl_Factory implements Factory<PaymentApiClientImpl> {
  private final Provider<OAuthApiClient> clientProvider;
  private final Provider<UserApiClient> userApiClientProvider;
  private final Provider<ProfileEnvironment> environmentProvider;

  @Override
  public PaymentApiClientImpl get() {
    return new PaymentApiClientImpl(clientProvider.get(), userApiClientProvider.get(), environmentProvider.get());
  }

  private PaymentApiClientImpl_Factory(Provider<OAuthApiClient> clientProvider, Provider<UserApiClient> userApiClientProvider, Provider<ProfileEnvironment> environmentProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails when get is called.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert userApiClientProvider != null;
    this.userApiClientProvider = userApiClientProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  public static Factory<PaymentApiClientImpl> create(Provider<OAuthApiClient> clientProvider, Provider<UserApiClient> userApiClientProvider, Provider<ProfileEnvironment> environmentProvider) {
    return new PaymentApiClientImpl_Factory(clientProvider, userApiClientProvider, environmentProvider);
  }
}
