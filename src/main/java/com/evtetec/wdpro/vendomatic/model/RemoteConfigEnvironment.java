/*
 * Supplies the base URL and configuration path that RemoteConfigApiClientImpl combines into its
 * request.
 */
package com.evtetec.wdpro.vendomatic.model;

/**
 * RemoteConfig environments definitions interface.
 */

public interface RemoteConfigEnvironment {

    String getServiceBaseUrl();

    String getRemoteConfigurationUrl();
}
