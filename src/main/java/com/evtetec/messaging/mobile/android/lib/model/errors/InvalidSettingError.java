package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Exception thrown when there is an invalid setting at UM settings file.
 */
public class InvalidSettingError extends ConfigurationError {
    public InvalidSettingError(String settingName) {
        // For settingName "environment" the message reads "Invalid environment. Check the
        // um_settings.xml file."
        super(String.format("Invalid %s. Check the um_settings.xml file.", settingName));
    }
}
