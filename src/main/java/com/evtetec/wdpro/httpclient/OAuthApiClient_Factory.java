/*
 * A dependency-injection factory that builds a new OAuthApiClient on every get() call, pulling one
 * value from each of three providers. Whether those dependencies are shared between clients
 * depends on the providers, not on this class. Instances are created only through the static
 * create method.
 */
package com.evtetec.wdpro.httpclient;

import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthApiClient_Factory implements Factory<OAuthApiClient> {
  private final Provider<AuthenticationManager> authManagerProvider;
  private final Provider<HttpApiClient> httpClientApiProvider;
  private final Provider<AuthConfig> authConfigProvider;

  @Override
  public OAuthApiClient get() {
    // Values are pulled in the constructor's parameter order: authentication manager, then HTTP
    // client, then auth config.
    return new OAuthApiClient(
        authManagerProvider.get(), httpClientApiProvider.get(), authConfigProvider.get());
  }

  public static Factory<OAuthApiClient> create(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<HttpApiClient> httpClientApiProvider,
      Provider<AuthConfig> authConfigProvider) {  
    return new OAuthApiClient_Factory(
        authManagerProvider, httpClientApiProvider, authConfigProvider);
  }

  private OAuthApiClient_Factory(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<HttpApiClient> httpClientApiProvider,
      Provider<AuthConfig> authConfigProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later, inside get().
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
    assert httpClientApiProvider != null;
    this.httpClientApiProvider = httpClientApiProvider;
    assert authConfigProvider != null;
    this.authConfigProvider = authConfigProvider;
  }
}
