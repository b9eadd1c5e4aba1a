package com.evtetec.wdpro.httpclient;

import java.util.List;
import java.util.Map;

/**
 * A decoded response: the payload (or the error payload), the status code and the headers.
 */
public class Response<T> {
    public final T payload;
    public final int statusCode;
    public final Map<String, List<String>> headers;

    public Response(T payload, int statusCode, Map<String, List<String>> headers) {
        this.payload = payload;
        this.statusCode = statusCode;
        this.headers = headers;
    }
}
