/*
 * Stand-in for Couchbase Lite 1.x (not served by any registry here): an in-memory document
 * store with only the members the app calls. It keeps documents and their revisions in memory;
 * its pull replication only runs and stops through its statuses and syncs nothing with a server.
 */
package com.couchbase.lite.auth;

public final class AuthenticatorFactory {

    private AuthenticatorFactory() {
    }

    public static Authenticator createBasicAuthenticator(String username, String password) {
        return new BasicAuthenticator(username, password);
    }

    /**
     * HTTP basic credentials for the sync gateway.
     */
    static final class BasicAuthenticator implements Authenticator {
        final String username;
        final String password;

        BasicAuthenticator(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }
}
