package com.evtetec.wdpro.httpclient.authentication.model;

/**
 * An error payload that may report a rejected API key.
 */
public interface ApiKeyError {
    ServiceError getApiKeyErrorData();
}
