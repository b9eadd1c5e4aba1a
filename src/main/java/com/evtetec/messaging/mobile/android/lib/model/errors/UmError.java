/*
 * Unchecked base class for the library's errors, whose three constructors forward a message, a
 * cause, or both to RuntimeException.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Generic exception thrown by the library.
 */
@SuppressWarnings("UnusedDeclaration")
public class UmError extends RuntimeException {

    public UmError(String message) {
        super(message);
    }

    public UmError(Throwable throwable) {
        super(throwable);
    }

    public UmError(String message, Throwable cause) {
        super(message, cause);
    }
}
