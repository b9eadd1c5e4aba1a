package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Exception thrown when there is a network error.
 */
public class NetworkError extends UmError {
    protected NetworkError() {
        // The cast picks the String constructor; a bare null would be ambiguous with the Throwable
        // one.
        super((String) null);
    }
}
