/*
 * Builds RemoteConfigManagerImpl instances from a provider of the API client. create stores the
 * provider, and each get call resolves it and constructs a fresh instance.
 */
package com.evtetec.wdpro.park.manager;

import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigManagerImpl_Factory implements Factory<RemoteConfigManagerImpl> {
  private final Provider<RemoteConfigApiClient> apiClientProvider;

  private RemoteConfigManagerImpl_Factory(Provider<RemoteConfigApiClient> apiClientProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get.
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public RemoteConfigManagerImpl get() {
    return new RemoteConfigManagerImpl(apiClientProvider.get());
  }

  public static Factory<RemoteConfigManagerImpl> create(Provider<RemoteConfigApiClient> apiClientProvider) {
    return new RemoteConfigManagerImpl_Factory(apiClientProvider);
  }
}
