package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Exception thrown if a change on external id is detected.
 */
public class ExternalIdChangedError extends UmError {

    /**
     * Fixed message; the no-argument constructor carries no details of either id.
     */
    public ExternalIdChangedError() {
        super("Changing the external id of a Guest is not permitted");
    }
}
