package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Represent an error caused by a miss configuration.
 */
public class ConfigurationError extends UmError {
    /**
     * Message-only base for the settings and setup errors in this package.
     */
    public ConfigurationError(String message) {
        super(message);
    }
}
