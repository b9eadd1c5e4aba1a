package com.evtetec.wdpro.httpclient.authentication.model;

/**
 * An application signed in to the shared account: its package name and its client id.
 */
public class DisneyApplication {
    private final String id;
    private final String clientId;

    public DisneyApplication(String id, String clientId) {
        this.id = id;
        this.clientId = clientId;
    }

    public String getId() {
        return id;
    }

    public String getClientId() {
        return clientId;
    }
}
