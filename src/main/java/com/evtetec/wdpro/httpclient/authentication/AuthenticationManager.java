package com.evtetec.wdpro.httpclient.authentication;

import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.evtetec.wdpro.httpclient.ApiKeyInterceptor;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.OptionalTypeAdapterFactory;
import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.httpclient.authentication.model.DisneyApplication;
import com.evtetec.wdpro.httpclient.authentication.model.DisneyApplications;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Hands out the tokens of the app's client (public, API key, guest) and keeps the signed-in
 * guest's session and user data on the shared account. A missing token is fetched or renewed
 * through the account authenticator; when the guest must sign in again, the listener shows the
 * sign-in screen and the requests that asked to be notified wait until the sign-in ends.
 */
public class AuthenticationManager {

    static final String PUBLIC = "com.evtetec.android.public";
    static final String GUEST = "com.evtetec.android.guest";
    static final String GUEST_REFRESH = "com.evtetec.android.guest.refresh";
    static final String API_KEY = "com.evtetec.android.apikey";
    static final String KEY_CLIENT_ID = "KEY_CLIENT_ID";

    private static final String SWID = "swid";
    private static final String EMAIL = "email";
    private static final String USER_DATA = "userData";
    private static final String USER_DATA_TYPE = "userDataType";
    private static final String APPLICATIONS = "applications";

    private final Context context;
    private final DisneyAccountManager accountManager;
    private final AuthEnvironment environment;
    private final AuthenticationApiClient authApiClient;
    private final AuthenticatorListener authListener;
    private final UserDataProvider<?> userDataProvider;
    private final AuthenticationAnalyticsHelper analyticsHelper;
    private final Authenticator authenticator;
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new OptionalTypeAdapterFactory()).create();

    private Object userData;
    // Released when the sign-in that the waiting token requests need has ended.
    private CountDownLatch pendingSignIn;

    public AuthenticationManager(Context context, DisneyAccountManager disneyAccountManager,
                                 AuthEnvironment environment, AuthenticationApiClient authApiClient,
                                 AuthenticatorListener authListener, UserDataProvider<?> userDataProvider,
                                 AuthenticationAnalyticsHelper analyticsHelper) {
        this.context = context;
        this.accountManager = disneyAccountManager;
        this.environment = environment;
        this.authApiClient = authApiClient;
        this.authListener = authListener;
        this.userDataProvider = userDataProvider;
        this.analyticsHelper = analyticsHelper;
        this.authenticator = new Authenticator(context, this);
    }

    // ---- tokens ----

    /**
     * The token of the given type for the app's client (or the client named by KEY_CLIENT_ID in
     * the options), fetched or renewed when none is stored. When the guest has to sign in again
     * and notifyAuthFailure is set, the sign-in screen is requested and the call waits for the
     * sign-in to end, then returns its token.
     */
    public String getAuthToken(String authTokenType, Bundle options, boolean notifyAuthFailure)
            throws AuthenticatorException {
        Bundle loginOptions = options == null ? new Bundle() : new Bundle(options);
        String clientId = loginOptions.getString(KEY_CLIENT_ID, environment.getAuthzClientId());
        loginOptions.putString(KEY_CLIENT_ID, clientId);
        Bundle result;
        try {
            result = authenticator.getAuthToken(null, accountManager.getAccount(), authTokenType, loginOptions);
        } catch (NetworkErrorException e) {
            analyticsHelper.trackError("get " + authTokenType, e);
            throw new AuthenticatorException(e);
        }
        String token = result.getString(AccountManager.KEY_AUTHTOKEN);
        if (token != null) {
            return token;
        }
        if (result.containsKey(AccountManager.KEY_INTENT) && notifyAuthFailure) {
            CountDownLatch signIn;
            boolean firstRequest;
            synchronized (this) {
                firstRequest = pendingSignIn == null;
                if (firstRequest) {
                    pendingSignIn = new CountDownLatch(1);
                }
                signIn = pendingSignIn;
            }
            if (firstRequest) {
                // The listener posts to the app's bus, which takes posts on the main thread only.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        authListener.showSignIn();
                    }
                });
            }
            try {
                signIn.await();
            } catch (InterruptedException e) {
                throw new InterruptedThreadException("Interrupted while waiting for the sign-in", e);
            }
            Optional<String> signedIn = peekAuthToken(clientId, authTokenType);
            if (signedIn.isPresent()) {
                return signedIn.get();
            }
        }
        throw new AuthenticatorException(result.getString(AccountManager.KEY_ERROR_MESSAGE, "The guest is not signed in"));
    }

    public Optional<String> peekAuthToken(String clientId, String authTokenType) {
        return accountManager.peekToken(clientId, authTokenType);
    }

    public void invalidateAuthToken(String authTokenType) {
        accountManager.invalidateToken(environment.getAuthzClientId(), authTokenType);
    }

    public String getPublicToken(String clientId) throws IOException, JSONException {
        String token = authApiClient.getPublicToken(clientId).getString("access_token");
        accountManager.setToken(clientId, PUBLIC, token);
        return token;
    }

    public String getApiKeyToken(String clientId) throws IOException, JSONException {
        Optional<String> apiKey = findApiKey(authApiClient.getApiKey(clientId, getPublicToken(clientId)));
        if (!apiKey.isPresent()) {
            throw new IOException("No API key in the answer");
        }
        accountManager.setToken(clientId, API_KEY, apiKey.get());
        return apiKey.get();
    }

    /**
     * The token service may hand a renewed key with any answer to a request made with one.
     */
    public void updateApiKeyToken(Map<String, List<String>> headers) {
        Optional<String> apiKey = findApiKey(headers);
        if (apiKey.isPresent()) {
            accountManager.setToken(environment.getAuthzClientId(), API_KEY, apiKey.get());
        }
    }

    private static Optional<String> findApiKey(Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if ("api-key".equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                return Optional.of(header.getValue().get(0));
            }
        }
        return Optional.absent();
    }

    /**
     * Renews the guest's access token of the client from its refresh token and stores both new
     * tokens. A refused refresh token ends in UnSuccessStatusException.
     */
    public String refreshGuestToken(String clientId, String refreshToken)
            throws IOException, JSONException, AuthenticatorException {
        LoginResponse loginResponse = authApiClient.refreshToken(clientId, refreshToken);
        if (!loginResponse.isAuthenticated()) {
            throw new AuthenticatorException("The session was not renewed");
        }
        storeTokens(clientId, loginResponse);
        return loginResponse.getAccessToken();
    }

    /**
     * Drops the guest session of the client: its tokens, its user data and its entry among the
     * account's applications.
     */
    public void invalidateTokens(String clientId) {
        accountManager.invalidateToken(clientId, GUEST);
        accountManager.invalidateToken(clientId, GUEST_REFRESH);
        accountManager.setUserData(clientId, SWID, null);
        accountManager.setUserData(clientId, USER_DATA, null);
        accountManager.setUserData(clientId, USER_DATA_TYPE, null);
        if (clientId.equals(environment.getAuthzClientId())) {
            userData = null;
        }
        DisneyApplications applications = getDisneyApplications();
        Iterator<DisneyApplication> iterator = applications.getApplications().iterator();
        while (iterator.hasNext()) {
            if (clientId.equals(iterator.next().getClientId())) {
                iterator.remove();
            }
        }
        accountManager.setUserData(null, APPLICATIONS, gson.toJson(applications));
    }

    // ---- sign-in ----

    /**
     * Signs the guest in with an email or mobile number. A refused sign-in returns the response
     * with its error block and stores nothing.
     */
    public LoginResponse login(String loginValue, String password)
            throws IOException, JSONException, AuthenticatorException {
        LoginResponse loginResponse;
        try {
            loginResponse = authApiClient.login(environment.getAuthzClientId(), loginValue, password,
                    new ApiKeyInterceptor(this));
        } catch (UnSuccessStatusException e) {
            if (e.error instanceof LoginResponse) {
                return (LoginResponse) e.error;
            }
            throw e;
        }
        if (loginResponse.isAuthenticated()) {
            accountManager.setUserData(null, EMAIL, loginValue);
            storeCredentials(loginResponse);
        }
        return loginResponse;
    }

    public LoginResponse loginWithRefreshToken() throws IOException, JSONException, AuthenticatorException {
        return loginWithRefreshToken(environment.getAuthzClientId());
    }

    /**
     * Starts a new session for the client from its own refresh token or, with SSO, from the
     * session of another application on the account.
     */
    public LoginResponse loginWithRefreshToken(String clientId)
            throws IOException, JSONException, AuthenticatorException {
        Optional<String> refreshToken = peekAuthToken(clientId, GUEST_REFRESH).or(findSSORefreshToken());
        if (!refreshToken.isPresent()) {
            throw new AuthenticatorException("No session to renew");
        }
        LoginResponse loginResponse;
        try {
            loginResponse = authApiClient.refreshToken(clientId, refreshToken.get());
        } catch (UnSuccessStatusException e) {
            if (e.error instanceof LoginResponse) {
                return (LoginResponse) e.error;
            }
            throw e;
        }
        if (loginResponse.isAuthenticated()) {
            storeCredentials(clientId, loginResponse);
        }
        return loginResponse;
    }

    /**
     * Stores the session of a granted sign-in or registration, fetches the user data with it and
     * registers the app on the account. Waiting requests go on unless the profile still has to be
     * completed (see finishIncrementalRegistration).
     */
    public void storeCredentials(LoginResponse loginResponse)
            throws IOException, JSONException, AuthenticatorException {
        storeCredentials(environment.getAuthzClientId(), loginResponse);
    }

    private void storeCredentials(String clientId, LoginResponse loginResponse)
            throws IOException, AuthenticatorException {
        if (!loginResponse.isAuthenticated()) {
            throw new AuthenticatorException("The response holds no session");
        }
        storeTokens(clientId, loginResponse);
        accountManager.setUserData(clientId, SWID, loginResponse.getSwid());
        UserBaseProfile profile = loginResponse.getProfile();
        if (profile == null) {
            profile = new UserBaseProfile.Builder<>().swid(loginResponse.getSwid()).build();
        }
        storeUserData(clientId, userDataProvider.provideUserData(profile, loginResponse.getAccessToken()));
        DisneyApplications applications = getDisneyApplications();
        boolean registered = false;
        for (DisneyApplication application : applications.getApplications()) {
            registered |= clientId.equals(application.getClientId());
        }
        if (!registered) {
            applications.getApplications().add(new DisneyApplication(context.getPackageName(), clientId));
            accountManager.setUserData(null, APPLICATIONS, gson.toJson(applications));
        }
        if (!(loginResponse.areMandatoryFieldsMissing() || loginResponse.isPasswordUpgradeNeeded()
                || loginResponse.isLegalAcceptanceMissing())) {
            releasePendingRequests();
        }
    }

    private void storeTokens(String clientId, LoginResponse loginResponse) {
        accountManager.setToken(clientId, GUEST, loginResponse.getAccessToken());
        accountManager.setToken(clientId, GUEST_REFRESH, loginResponse.getRefreshToken());
    }

    /**
     * Ends the wait of the requests that asked for a sign-in; they fail unless a session is
     * stored by then.
     */
    public void removePendingRequests() {
        releasePendingRequests();
    }

    /**
     * The signed-in guest completed the profile: the requests that waited for the sign-in go on.
     */
    public void finishIncrementalRegistration() {
        releasePendingRequests();
    }

    private synchronized void releasePendingRequests() {
        if (pendingSignIn != null) {
            pendingSignIn.countDown();
            pendingSignIn = null;
        }
    }

    // ---- user ----

    public boolean isUserAuthenticated() {
        return peekAuthToken(environment.getAuthzClientId(), GUEST_REFRESH).isPresent();
    }

    public String getUserSwid() {
        return accountManager.getUserData(environment.getAuthzClientId(), SWID);
    }

    /**
     * The email or mobile number of the last sign-in, kept after sign-out.
     */
    public String getUserEmail() {
        return accountManager.getUserData(null, EMAIL);
    }

    /**
     * The user data that the user data provider made for the signed-in guest, or null.
     */
    public synchronized Object getUserData() {
        if (userData == null) {
            String clientId = environment.getAuthzClientId();
            String type = accountManager.getUserData(clientId, USER_DATA_TYPE);
            if (type != null) {
                try {
                    userData = gson.fromJson(accountManager.getUserData(clientId, USER_DATA), Class.forName(type));
                } catch (ClassNotFoundException e) {
                    analyticsHelper.trackError("read user data", e);
                }
            }
        }
        return userData;
    }

    public void updateUserData(Object data) {
        storeUserData(environment.getAuthzClientId(), data);
    }

    private synchronized void storeUserData(String clientId, Object data) {
        accountManager.setUserData(clientId, USER_DATA_TYPE, data == null ? null : data.getClass().getName());
        accountManager.setUserData(clientId, USER_DATA, data == null ? null : gson.toJson(data));
        if (clientId.equals(environment.getAuthzClientId())) {
            userData = data;
        }
    }

    /**
     * Makes the user data again from a changed profile, with the guest's token.
     */
    public void refreshUserData(UserBaseProfile profile) throws IOException, AuthenticatorException {
        updateUserData(userDataProvider.provideUserData(profile, getAuthToken(GUEST, null, false)));
    }

    // ---- SSO ----

    public boolean isSSOEnabled() {
        return accountManager.isSSOEnabled();
    }

    /**
     * True when the guest is signed out of this app but another application on the account has a
     * session to sign in with.
     */
    public boolean isSSOAuthenticationRequired() {
        return isSSOEnabled() && !isUserAuthenticated() && findSSORefreshToken().isPresent();
    }

    private Optional<String> findSSORefreshToken() {
        if (isSSOEnabled()) {
            for (DisneyApplication application : getDisneyApplications().getApplications()) {
                Optional<String> refreshToken = peekAuthToken(application.getClientId(), GUEST_REFRESH);
                if (refreshToken.isPresent()) {
                    return refreshToken;
                }
            }
        }
        return Optional.absent();
    }

    public DisneyApplications getDisneyApplications() {
        String json = accountManager.getUserData(null, APPLICATIONS);
        DisneyApplications applications = json == null ? null : gson.fromJson(json, DisneyApplications.class);
        return applications != null ? applications : new DisneyApplications();
    }

    /**
     * Drops the session of an application that was removed from the device.
     */
    public void removeApplicationFromAccount(String packageName) {
        for (DisneyApplication application : getDisneyApplications().getApplications()) {
            if (packageName.equals(application.getId())) {
                invalidateTokens(application.getClientId());
            }
        }
    }

    // ---- sign-out ----

    /**
     * Signs the guest out of this app and, with SSO, out of every application on the account.
     */
    public void logout() {
        if (isSSOEnabled()) {
            for (DisneyApplication application : getDisneyApplications().getApplications()) {
                invalidateTokens(application.getClientId());
            }
        }
        logoutCurrentApp();
    }

    public void logoutCurrentApp() {
        invalidateTokens(environment.getAuthzClientId());
        releasePendingRequests();
    }
}
