/*
 * Holds a client id and secret fixed at construction and hands them to the messaging library
 * through the UmClientSecretProvider hook; both getters return the stored values unchanged,
 * including null.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.hook.UmClientSecretProvider;

public final class ClientSecretProvider implements UmClientSecretProvider {

    private String clientId;
    private String clientSecret;

    public ClientSecretProvider(final String clientId, final String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    @Override
    public String getClientSecret() {
        return clientSecret;
    }
}
