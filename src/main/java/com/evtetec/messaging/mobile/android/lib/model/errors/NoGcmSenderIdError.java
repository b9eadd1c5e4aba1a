package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Exception thrown when there is no GCM sender id defined at UM settings file.
 */
public class NoGcmSenderIdError extends ConfigurationError {
    public NoGcmSenderIdError() {
        // Fixed message; the sender id has to be set in the settings file.
        super("No GCM sender id defined. Check the um_settings.xml file.");
    }
}
