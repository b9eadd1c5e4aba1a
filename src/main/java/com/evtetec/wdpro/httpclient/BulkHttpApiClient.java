/*
 * Holds an OAuth client, a plain HTTP client and a service base URL, all supplied through its
 * injected constructor, and declares no behaviour of its own.
 */
package com.evtetec.wdpro.httpclient;

import javax.inject.Inject;

public final class BulkHttpApiClient {
    private OAuthApiClient oAuthApiClient;
    private HttpApiClient httpClient;
    private String serviceBaseUrl;

    @Inject
    public BulkHttpApiClient(OAuthApiClient oAuthClient, HttpApiClient apiClient, String url) {
        this.oAuthApiClient = oAuthClient;
        this.httpClient = apiClient;
        this.serviceBaseUrl = url;
    }
}
