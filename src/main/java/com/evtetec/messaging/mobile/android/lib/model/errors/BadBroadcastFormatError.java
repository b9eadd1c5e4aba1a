package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Exception thrown if the received broadcast has an invalid format.
 */
public class BadBroadcastFormatError extends UmError {

    public BadBroadcastFormatError() {
        // The message gives the expected payload shape: a "um" object holding an int "bcastId".
        super("GCM broadcast should contain a \"um\" json property with a \"bcastId\" int property inside");
    }
}
