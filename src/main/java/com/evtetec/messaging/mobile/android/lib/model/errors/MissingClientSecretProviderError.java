package com.evtetec.messaging.mobile.android.lib.model.errors;

/**
 * Exception thrown if there's no client secret provider set
 */
public class MissingClientSecretProviderError extends ConfigurationError {

    public MissingClientSecretProviderError() {
        // Fixed message naming the provider setup call that has to happen first.
        super("Missing client secret provider. UmClientSecretProviderHolder.setProvider should be called first.");
    }
}
