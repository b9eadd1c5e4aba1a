/*
 * Fetches the remote configuration with one authenticated GET request. The request goes to the
 * environment's base URL plus its configuration path, uses public authentication, and decodes the
 * response body with Gson into a RemoteConfig, whose payload is returned. Both dependencies are
 * checked once in the constructor.
 */
package com.evtetec.wdpro.vendomatic.api;

import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;
import com.google.common.base.Preconditions;

import java.io.IOException;

import javax.inject.Inject;

/**
 *  Remote Config API Client implementation.
 */
public final class RemoteConfigApiClientImpl implements RemoteConfigApiClient {

  private OAuthApiClient oAuthApiClient;
  private RemoteConfigEnvironment environment;

  @Inject
  public RemoteConfigApiClientImpl(final RemoteConfigEnvironment vendomaticEnvironment,
                                   final OAuthApiClient oAuthApiClient) {
    // checkNotNull throws NullPointerException at construction, so fetchConfiguration never meets
    // a null dependency.
    this.environment = Preconditions.checkNotNull(vendomaticEnvironment);
    this.oAuthApiClient = Preconditions.checkNotNull(oAuthApiClient);
  }

  @Override
  public RemoteConfig fetchConfiguration() throws IOException {
    // The path is appended as already encoded, so its characters are used without escaping; any
    // IOException from execute passes to the caller.
    return oAuthApiClient.<RemoteConfig>get(environment.getServiceBaseUrl(), RemoteConfig.class)
        .withPublicAuthentication()
        .appendEncodedPath(environment.getRemoteConfigurationUrl())
        .withResponseDecoder(new Decoder.GsonDecoder())
        .execute()
        .payload;
  }
}
