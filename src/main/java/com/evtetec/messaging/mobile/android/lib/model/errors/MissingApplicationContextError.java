package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Exception thrown if the application context was not set.
 */
public class MissingApplicationContextError extends ConfigurationError {

    public MissingApplicationContextError() {
        // Fixed message naming the setup call that has to happen first.
        super("Missing context. UMContextHolder.setContext should be called first.");
    }
}
