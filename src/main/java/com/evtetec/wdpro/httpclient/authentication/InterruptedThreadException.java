/*
 * Unchecked exception with an optional message and cause, so methods raising it need no throws
 * clause.
 */
package com.evtetec.wdpro.httpclient.authentication;

public class InterruptedThreadException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public InterruptedThreadException() {
    }

    public InterruptedThreadException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
