/*
 * Dagger factory that builds UserApiClientImpl from four providers: the OAuth client, a plain
 * HttpApiClient, the profile environment and a Time source. Because the constructor is private,
 * callers obtain the factory through create. Each get call asks every provider for a value and
 * passes the values, in that order, to a new instance, so repeated calls return distinct clients.
 */
package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserApiClientImpl_Factory implements Factory<UserApiClientImpl> {
  private final Provider<OAuthApiClient> httpApiClientProvider;
  private final Provider<HttpApiClient> httpClientProvider;
  private final Provider<ProfileEnvironment> profileEnvironmentProvider;
  private final Provider<Time> timeProvider;

  @Override
  public UserApiClientImpl get() {
    // The argument order must match the UserApiClientImpl constructor; the OAuth and plain HTTP
    // clients are both HTTP clients, so swapping them would be easy to miss.
    return new UserApiClientImpl(httpApiClientProvider.get(), httpClientProvider.get(), profileEnvironmentProvider.get(), timeProvider.get());
  }

  private UserApiClientImpl_Factory(Provider<OAuthApiClient> httpApiClientProvider, Provider<HttpApiClient> httpClientProvider, Provider<ProfileEnvironment> profileEnvironmentProvider, Provider<Time> timeProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only when get is called.
    assert httpApiClientProvider != null;
    this.httpApiClientProvider = httpApiClientProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert profileEnvironmentProvider != null;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  public static Factory<UserApiClientImpl> create(Provider<OAuthApiClient> httpApiClientProvider, Provider<HttpApiClient> httpClientProvider, Provider<ProfileEnvironment> profileEnvironmentProvider, Provider<Time> timeProvider) {
    return new UserApiClientImpl_Factory(httpApiClientProvider, httpClientProvider, profileEnvironmentProvider, timeProvider);
  }
}
