package com.evtetec.wdpro.httpclient;

/**
 * An interface marker interface to mark a class for interception of a request/response.
 */
public interface Interceptor extends RequestInterceptor, ResponseInterceptor {
}
