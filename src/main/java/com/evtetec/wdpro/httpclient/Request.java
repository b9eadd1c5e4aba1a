package com.evtetec.wdpro.httpclient;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request as the client adapters send it. The builder fills the url, headers and body;
 * interceptors may change the headers before each attempt.
 */
public class Request<T> {

    public enum Method {
        GET, POST, PUT, DELETE
    }

    public URL url;
    public final Method method;
    public final Class<T> responsePayloadClass;
    public Class<?> errorPayloadClass = ServerError.class;
    public final Map<String, String> httpHeaders = new LinkedHashMap<String, String>();
    public Object requestBody;
    public Integer connectTimeout;
    public Integer readTimeout;
    // Counts the attempts made after the first one.
    public int retryCount;

    public Request(URL url, Method method, Class<T> responsePayloadClass) {
        this.url = url;
        this.method = method;
        this.responsePayloadClass = responsePayloadClass;
    }

    public void putHeader(String name, String value) {
        httpHeaders.put(name, value);
    }
}
