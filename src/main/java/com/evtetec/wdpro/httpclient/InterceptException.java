package com.evtetec.wdpro.httpclient;

import java.io.IOException;

/**
 * Extends IOException so interceptor failures follow the same path as I/O errors in submit and
 * reach the caller unchanged.
 */
public final class InterceptException extends IOException {
    private static final long serialVersionUID = 1L;
 
    
    /**
     * Constructs an {@code InterceptException} with no detail message.
     */
    public InterceptException() {
    }

    /**
     * Constructs an {@code InterceptException} with the specified cause and a
     * detail message of {@code (cause==null ? null : cause.toString())}
     * (which typically contains the class and detail message of {@code cause}).
     * 
     * @param cause
     *            The cause (which is saved for later retrieval by the {@link Throwable#getCause()} method).
     *            (A null value is permitted, and indicates that the cause is nonexistent or unknown.)
     */
    public InterceptException(final Throwable cause) {
        super(cause);
    }
}
