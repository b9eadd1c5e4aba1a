/*
 * Keeps the tokens and user data of several client ids on one Android account of the configured
 * type. Every read and write first calls getAccount(), which returns the first account of that
 * type, or adds one named from the config and tells the listener only when the add succeeds.
 * Entries are stored under key(): the bare name when the client id is null, otherwise the name
 * plus "/" plus the client id, so one token type held by two clients never collides.
 */
package com.evtetec.wdpro.httpclient.authentication;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.google.common.base.Optional;

import javax.inject.Inject;

/**
 * Keeps the tokens and the user data on one Android account of the configured type, each under
 * its name plus the client id it belongs to. The account is created on first use, and the
 * listener is told so it can set up syncing.
 */
public class DisneyAccountManager {

    private final AccountManager accountManager;
    private final AuthConfig authConfig;
    private final AuthenticatorListener authListener;
    private final AuthenticationAnalyticsHelper analyticsHelper;

    @Inject
    public DisneyAccountManager(Context context, AuthConfig authConfig, AuthenticatorListener authListener,
                                AuthenticationAnalyticsHelper analyticsHelper) {
        this.accountManager = AccountManager.get(context);
        this.authConfig = authConfig;
        this.authListener = authListener;
        this.analyticsHelper = analyticsHelper;
    }

    /**
     * Synchronized so that two threads finding no account cannot both try to add one. If the add
     * fails, the unsaved Account object is still returned, and the next call finds no account and
     * tries again.
     */
    public synchronized Account getAccount() {
        Account[] accounts = accountManager.getAccountsByType(authConfig.getAccountType());
        if (accounts.length > 0) {
            // When several accounts share the type, the first one in the system's list is used.
            return accounts[0];
        }
        Account account = new Account(authConfig.getAccountName(), authConfig.getAccountType());
        if (accountManager.addAccountExplicitly(account, null, null)) {
            authListener.onCreateAccount(account);
        } else {
            analyticsHelper.trackError("create account", new IllegalStateException("The account could not be added"));
        }
        return account;
    }

    public boolean isSSOEnabled() {
        return authConfig.isSSOEnabled();
    }

    public Optional<String> peekToken(String clientId, String tokenType) {
        return Optional.fromNullable(accountManager.peekAuthToken(getAccount(), key(clientId, tokenType)));
    }

    public void setToken(String clientId, String tokenType, String token) {
        accountManager.setAuthToken(getAccount(), key(clientId, tokenType), token);
    }

    /**
     * Invalidation goes by token value and account type, not by key, so nothing happens when no
     * token is cached under this key. Any cached entry holding the same token string is cleared as
     * well.
     */
    public void invalidateToken(String clientId, String tokenType) {
        Optional<String> token = peekToken(clientId, tokenType);
        if (token.isPresent()) {
            accountManager.invalidateAuthToken(authConfig.getAccountType(), token.get());
        }
    }

    public String getUserData(String clientId, String name) {
        return accountManager.getUserData(getAccount(), key(clientId, name));
    }

    public void setUserData(String clientId, String name, String value) {
        accountManager.setUserData(getAccount(), key(clientId, name), value);
    }

    /**
     * For example, key("c1", "email") gives "email/c1", while key(null, "email") gives just
     * "email", which all clients share.
     */
    private static String key(String clientId, String name) {
        return clientId == null ? name : name + "/" + clientId;
    }
}
