/*
 * Checks the manifest's account pieces by reaching them as the system would. The authenticator
 * service is found by intent, bound through Robolectric and called over its binder interface. The
 * package-removed receivers are found by query and called directly. signedIn must run first in
 * each test, because it fills app, account, manager and client, which peek and authToken use.
 * Tokens sit in AccountManager under the token type plus "/" plus a client id: peek reads that
 * cache without the authenticator, while authToken goes through the authenticator.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.evtetec.wdpro.dlp.DLPApplication;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.model.DisneyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's account, its authenticator service and its uninstall watch, as the
 * manifest registers them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFromStartTest extends LaunchedApp {

    /**
     * Token type prefixes; each stored key appends "/" and a client id, so GUEST with client "C1"
     * is kept under "com.evtetec.android.guest/C1".
     */
    private static final String PUBLIC = "com.evtetec.android.public";
    private static final String GUEST = "com.evtetec.android.guest";
    private static final String REFRESH = "com.evtetec.android.guest.refresh";
    private static final String API_KEY = "com.evtetec.android.apikey";

    private DLPApplication app;
    private Account account;
    private String client;
    private AuthenticationManager manager;

    /** The finder reached, the user signed in with the stand-in's first account. */
    private void signedIn() throws Exception {
        app = (DLPApplication) LaunchedApp.finder().getApplication();
        // The first account of the app's configured type; with none, the index fails.
        account = AccountManager.get(app).getAccountsByType(app.appConfiguration.getAccountType())[0];
        manager = app.getCommonsComponent().getAuthenticationManager();
        // Every later step needs this session, so a login that does not authenticate stops the
        // test here.
        assertTrue(manager.login("alice.martin@example.com", "Sunrise-2024").isAuthenticated());
        // the sign-in registers the app on the shared account under its package and client
        DisneyApplication registered = manager.getDisneyApplications().getApplications().get(0);
        // The first registered application must be this app, matched by package name; its client
        // id keys this app's tokens.
        assertEquals(app.getPackageName(), registered.getId());
        client = registered.getClientId();
    }

    @Test
    public void theAuthenticatorServiceHandsOutPublicAndApiKeyTokensAndRenewsTheGuestsToken() throws Exception {
        signedIn();
        String guest = peek(GUEST, client);
        String refresh = peek(REFRESH, client);
        // Invalidating removes the guest and public tokens from AccountManager's cache, so the
        // next requests must go to the authenticator; the refresh token is left for the renewal.
        AccountManager.get(app).invalidateAuthToken(account.type, guest);
        AccountManager.get(app).invalidateAuthToken(account.type, peek(PUBLIC, client));

        // Renewal gives a new guest token, caches it where peek reads it and also replaces the
        // refresh token.
        String renewed = authToken(GUEST, client);
        assertNotEquals(guest, renewed);
        assertEquals(renewed, peek(GUEST, client));
        assertNotEquals(refresh, peek(REFRESH, client));
        // Public and API-key tokens must come back non-null and be cached under the same client
        // key.
        String publicToken = authToken(PUBLIC, client);
        assertNotNull(publicToken);
        assertEquals(publicToken, peek(PUBLIC, client));
        String apiKey = authToken(API_KEY, client);
        assertNotNull(apiKey);
        assertEquals(apiKey, peek(API_KEY, client));

        // without a session to renew, the guest's token is refused and its tokens dropped
        manager.logoutCurrentApp();
        // After logout the result bundle carries no token, so getString gives null, and the
        // manager no longer counts the user as signed in.
        assertNull(authToken(GUEST, client));
        assertFalse(manager.isUserAuthenticated());
    }

    @Test
    public void removingAnotherAppOfTheSharedAccountDropsItsSession() throws Exception {
        signedIn();
        // another app of the account signed in beside this one
        AccountManager accounts = AccountManager.get(app);
        // The applications user data is replaced by a JSON list of two entries: this app with its
        // client id, and another package with client id OTHER.
        accounts.setUserData(account, "applications", "{\"applications\":[{\"id\":\"" + app.getPackageName()
                + "\",\"clientId\":\"" + client + "\"},{\"id\":\"com.example.other\",\"clientId\":\"OTHER\"}]}");
        accounts.setAuthToken(account, REFRESH + "/OTHER", "other-refresh-token");

        // delivered to the receiver that the manifest registers for it, as the system delivers it
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other"));
        // Matches the receivers the manifest declares for this intent; each is created by class
        // name, which needs a public no-argument constructor, and called on this thread. With no
        // match, the loop does nothing and the assertions below fail.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(removed, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, removed);
        }

        // Only the removed package's data goes: its refresh token is dropped and one application
        // entry remains, while this app's session stays.
        assertNull(peek(REFRESH, "OTHER"));
        assertEquals(1, manager.getDisneyApplications().getApplications().size());
        assertTrue(manager.isUserAuthenticated());
    }

    /**
     * Reads the cache only and never calls the authenticator; null when nothing is stored under
     * type/clientId.
     */
    private String peek(String type, String clientId) {
        return AccountManager.get(app).peekAuthToken(account, type + "/" + clientId);
    }

    /** Asks the manifest's authenticator service for a token, as the system's AccountManager does. */
    private String authToken(String type, String clientId) throws Exception {
        // setPackage limits the lookup to this app's services; get(0) fails if none answer the
        // action.
        Intent intent = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        String service = app.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo.name;
        // buildService creates the service and onBind returns its binder; asInterface wraps it in
        // this same process, so the call below runs synchronously on this thread.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(Robolectric.buildService(
                Class.forName(service).asSubclass(android.app.Service.class), intent).create().get().onBind(intent));
        // The authenticator's binder checks that the caller holds ACCOUNT_MANAGER, so the
        // permission is granted before the call.
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");
        // A one-slot array that the anonymous response can write into.
        final Bundle[] result = new Bundle[1];
        Bundle options = new Bundle();
        options.putString("KEY_CLIENT_ID", clientId);
        authenticator.getAuthToken(new IAccountAuthenticatorResponse.Stub() {
            public void onResult(Bundle value) {
                result[0] = value;
            }

            public void onRequestContinued() {
            }

            public void onError(int errorCode, String errorMessage) {
            }
        }, account, type, options);
        // If the answer came through onError or arrived later, result[0] is still null and this
        // line throws; a bundle without a token gives null.
        return result[0].getString(AccountManager.KEY_AUTHTOKEN);
    }
}
