package com.evtetec.wdpro.httpclient;

/**
 * Sees the responses whose status code it accepts and may ask for the request to be sent again.
 */
public interface ResponseInterceptor {
    boolean interceptResponse(int statusCode);

    void intercept(Response<?> response) throws InterceptException;

    boolean shouldRetryRequest();
}
