package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Exception thrown when there is no environment defined at UM settings file.
 */
public class MissingEnvironmentError extends ConfigurationError {

    public MissingEnvironmentError() {
        // The format string has no arguments or placeholders, so the text is used unchanged.
        super(String.format("Environment not found. Check the um_settings.xml file."));
    }
}
