/*
 * Carries an integer status alongside the message, passing a null cause to UmError.
 */
package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * UmManager exceptions
 */
public class BusinessError extends UmError {

    private int status;

    public BusinessError(String message, int status) {
        super(message, null);
        this.status = status;
    }
}
