package com.evtetec.wdpro.vendomatic.api;

import com.evtetec.wdpro.midichlorian.annotations.Cacheable;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;

import java.io.IOException;

/**
 * Remote Config API Client interface.
 */
public interface RemoteConfigApiClient {

  /**
   * Get RemoteConfig object.
   * @return the RemoteConfig object.
   * @throws IOException if there was an error communicating with the service.
   */
  @Cacheable
  RemoteConfig fetchConfiguration() throws IOException;

}
