package com.evtetec.wdpro.httpclient;

/**
 * Sees each request just before it is sent, on every attempt, e.g. to add headers.
 */
public interface RequestInterceptor {
    void intercept(Request<?> request) throws InterceptException;
}
