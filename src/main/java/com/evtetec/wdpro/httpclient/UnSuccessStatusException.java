package com.evtetec.wdpro.httpclient;

import java.io.IOException;

/**
 * Thrown when a response has a status outside 2xx and 3xx and no interceptor retried it. error
 * holds the decoded error payload, or null when the body could not be read.
 */
public class UnSuccessStatusException extends IOException {
    private static final long serialVersionUID = 1L;

    public final int statusCode;
    public final Object error;

    public UnSuccessStatusException(int statusCode, String message, Object error) {
        super(statusCode + " " + message);
        this.statusCode = statusCode;
        this.error = error;
    }
}
