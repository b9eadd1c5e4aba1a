package com.evtetec.messaging.mobile.android.lib.webService.session;

import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;

/**
 * Exception to be thrown if a guest has not yet been set up. This will happen if a service call is
 * attempted with no guest already selected
 */
public class NoSessionException extends UmError {

    public NoSessionException() {
        // SessionHolder throws this from its accessors while session.guest is null.
        super("A guest must be selected before calling this method");
    }

}
