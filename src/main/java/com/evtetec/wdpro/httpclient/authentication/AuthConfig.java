package com.evtetec.wdpro.httpclient.authentication;

/**
 * The Android account that holds the tokens (its type must be the one the app's authenticator
 * declares) and whether the sign-in is shared with the other apps on that account (SSO).
 */
public final class AuthConfig {
    private final String accountType;
    private final String accountName;
    private final boolean ssoEnabled;

    public AuthConfig(String accountType, String accountName, boolean ssoEnabled) {
        this.accountType = accountType;
        this.accountName = accountName;
        this.ssoEnabled = ssoEnabled;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public boolean isSSOEnabled() {
        return ssoEnabled;
    }
}
