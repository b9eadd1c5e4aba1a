package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Exception thrown when there is no inbox domain id defined at UM settings file.
 */
public class NoInboxDomainIdError extends ConfigurationError {
    public NoInboxDomainIdError() {
        // Fixed message; the inbox domain id has to be set in the settings file.
        super("No inbox domain id defined. Check the um_settings.xml file.");
    }
}
