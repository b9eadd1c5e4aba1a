package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Exception thrown when a mandatory setting is missing at UM settings file.
 */
public class MissingSettingError extends ConfigurationError {
    public MissingSettingError(String settingName) {
        // For settingName "x" the message reads "Property x not found. Check the um_settings.xml
        // file."
        super(String.format("Property %s not found. Check the um_settings.xml file.", settingName));
    }
}
