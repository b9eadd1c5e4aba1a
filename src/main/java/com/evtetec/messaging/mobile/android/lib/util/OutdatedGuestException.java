package com.evtetec.messaging.mobile.android.lib.util;

/**
 * Exception thrown to indicate that the server has rejected the guest ETag provided
 * in the If-Match header (HTTP 412).
 */
public class OutdatedGuestException extends Exception {

    /**
     * Checked exception, so callers of doWrite must handle it or declare it.
     */
    public OutdatedGuestException() {
        super("Provided If-Match header did not match the server's");
    }
}
