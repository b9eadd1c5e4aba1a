/*
 * Builds AuthenticationApiClient instances for Dagger. create() wraps three providers, and each
 * get() pulls an HTTP client, an environment and an auth config from them to construct a new
 * client, so this factory caches nothing.
 */
package com.evtetec.wdpro.httpclient.authentication;

import com.evtetec.wdpro.httpclient.HttpApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AuthenticationApiClient on every get().
 */
public final class AuthenticationApiClient_Factory implements Factory<AuthenticationApiClient> {
  private final Provider<HttpApiClient> httpApiClientProvider;
  private final Provider<AuthEnvironment> environmentProvider;
  private final Provider<AuthConfig> authConfigProvider;

  private AuthenticationApiClient_Factory(
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<AuthEnvironment> environmentProvider,
      Provider<AuthConfig> authConfigProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and the failure shows up later, as a NullPointerException in get().
    assert httpApiClientProvider != null;
    this.httpApiClientProvider = httpApiClientProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert authConfigProvider != null;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public AuthenticationApiClient get() {
    // The providers are asked again on every call, so whether the parts are shared depends on how
    // the providers passed to create() are scoped.
    return new AuthenticationApiClient(
        httpApiClientProvider.get(), environmentProvider.get(), authConfigProvider.get());
  }

  /**
   * This is the only way in, since the constructor is private; the return type is the Factory
   * interface, not this class.
   */
  public static Factory<AuthenticationApiClient> create(
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<AuthEnvironment> environmentProvider,
      Provider<AuthConfig> authConfigProvider) {
    return new AuthenticationApiClient_Factory(
        httpApiClientProvider, environmentProvider, authConfigProvider);
  }
}
