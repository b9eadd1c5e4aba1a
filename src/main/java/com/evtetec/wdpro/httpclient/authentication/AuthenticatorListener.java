/*
 * Callbacks for a newly created account and for showing sign-in.
 */
package com.evtetec.wdpro.httpclient.authentication;

import android.accounts.Account;

public interface AuthenticatorListener {
    void onCreateAccount(Account account);
    void showSignIn();
}
