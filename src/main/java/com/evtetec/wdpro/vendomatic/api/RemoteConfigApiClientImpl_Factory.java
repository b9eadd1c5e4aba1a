/*
 * A Dagger Factory that builds a new RemoteConfigApiClientImpl on each get. It takes one
 * environment and one OAuth client from its two providers at that moment, and instances come only
 * from the static create method.
 */
package com.evtetec.wdpro.vendomatic.api;

import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigApiClientImpl_Factory implements Factory<RemoteConfigApiClientImpl> {
  private final Provider<RemoteConfigEnvironment> vendomaticEnvironmentProvider;

  private final Provider<OAuthApiClient> oAuthApiClientProvider;

  @Override
  public RemoteConfigApiClientImpl get() {
    // Both providers are queried on every call, so whether the dependencies are shared depends on
    // how those providers are scoped.
    return new RemoteConfigApiClientImpl(vendomaticEnvironmentProvider.get(), oAuthApiClientProvider.get());
  }

  private RemoteConfigApiClientImpl_Factory(Provider<RemoteConfigEnvironment> vendomaticEnvironmentProvider, Provider<OAuthApiClient> oAuthApiClientProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, in get.
    assert vendomaticEnvironmentProvider != null;
    this.vendomaticEnvironmentProvider = vendomaticEnvironmentProvider;
    assert oAuthApiClientProvider != null;
    this.oAuthApiClientProvider = oAuthApiClientProvider;
  }

  public static Factory<RemoteConfigApiClientImpl> create(Provider<RemoteConfigEnvironment> vendomaticEnvironmentProvider, Provider<OAuthApiClient> oAuthApiClientProvider) {
    return new RemoteConfigApiClientImpl_Factory(vendomaticEnvironmentProvider, oAuthApiClientProvider);
  }
}
