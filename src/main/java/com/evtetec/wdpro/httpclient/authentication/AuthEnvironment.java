package com.evtetec.wdpro.httpclient.authentication;

/**
 * Where the token service is and which client id the app signs in with.
 */
public interface AuthEnvironment {
    String getAuthzServiceUrl();

    String getAuthzClientId();
}
