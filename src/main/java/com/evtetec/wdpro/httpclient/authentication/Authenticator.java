/*
 * Supplies tokens to Android's account framework and hands token storage and network calls to an
 * AuthenticationManager keyed by client id. Token lookup checks the token type, reads the client
 * id from the login options and prefers a cached token, contacting the server only for the type
 * requested. Results go back as Bundles under the framework's string keys, and the other overrides
 * return null or false or reject the call.
 */
package com.evtetec.wdpro.httpclient.authentication;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AuthenticatorException;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.io.IOException;

import org.json.JSONException;

class Authenticator extends AbstractAccountAuthenticator {

    /**
     * Holds cached tokens per client and the calls that fetch, refresh or invalidate them, and
     * every getAuthToken branch uses it.
     */
    private AuthenticationManager authManager;

    /**
     * Both arguments are checked for null, so a missing context or manager fails at construction
     * with a NullPointerException.
     */
    public Authenticator(Context context, AuthenticationManager authManager) {
        super(Preconditions.checkNotNull(context));
        this.authManager = Preconditions.checkNotNull(authManager);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response,
            String accountType,
            String authTokenType,
            String[] requiredFeatures,
            Bundle options) {
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response,
            Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response,
            String accountType) {
        // Property editing is refused with an unchecked exception instead of a result bundle.
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the cached token for the client if there is one. Otherwise fetches a public or API key token,
     * or renews a guest token. When no token can be obtained, returns a bundle with a null intent.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response,
            Account account, String authTokenType, Bundle loginOptions)
            throws NetworkErrorException {
        Preconditions.checkNotNull(authTokenType);
        Bundle bundle;
        // The public type must match exactly, while guest and API key types match by substring, so
        // a type such as com.evtetec.android.guest.refresh also passes.
        if (!(authTokenType.equals("com.evtetec.android.public")
                || authTokenType.contains("com.evtetec.android.guest")
                || authTokenType.contains("com.evtetec.android.apikey"))) {
            bundle = new Bundle();
            bundle.putString("errorMessage", "invalid authTokenType");
        } else if (loginOptions != null && loginOptions.containsKey("KEY_CLIENT_ID")) {
            String clientId = loginOptions.getString("KEY_CLIENT_ID");
            // A cached token for this client and type is returned at once, and no network request
            // is made.
            Optional<String> maybeToken = authManager.peekAuthToken(clientId, authTokenType);
            if (maybeToken.isPresent()) {
                return returnAuthTokenBundle(maybeToken.get(), account, authTokenType);
            } else if (authTokenType.equals("com.evtetec.android.public")) {
                try {
                    return returnAuthTokenBundle(
                            authManager.getPublicToken(clientId),
                            account,
                            authTokenType);
                } catch (IOException | JSONException e) {
                    // falls through to the intent bundle
                }
            } else if (authTokenType.contains("com.evtetec.android.apikey")) {
                try {
                    return returnAuthTokenBundle(
                            authManager.getApiKeyToken(clientId),
                            account,
                            authTokenType
                    );
                } catch (IOException | JSONException e) {
                    // falls through to the intent bundle
                }
            } else if (authTokenType.contains("com.evtetec.android.guest")) {
                // Guest renewal needs a refresh token stored under its own fixed type; without
                // one, the client's tokens are invalidated instead.
                Optional<String> guestRefreshTokenOpt = authManager.peekAuthToken(clientId, "com.evtetec.android.guest.refresh");
                if (guestRefreshTokenOpt.isPresent()) {
                    try {
                        // With SSO enabled the manager logs in from the client id alone; otherwise
                        // the stored refresh token is sent to renew the guest token.
                        if (authManager.isSSOEnabled()) {
                            LoginResponse loginResponse = authManager.loginWithRefreshToken(clientId);
                            if (loginResponse != null && loginResponse.isAuthenticated()) {
                                return returnAuthTokenBundle(loginResponse.getAccessToken(), account, authTokenType);
                            }
                            // an unsuccessful login falls through to invalidating the tokens below
                        } else {
                            return returnAuthTokenBundle(
                                    authManager.refreshGuestToken(clientId,
                                            guestRefreshTokenOpt.get()),
                                    account,
                                    authTokenType
                            );
                        }
                    } catch (UnSuccessStatusException e) {
                        // a 400 falls through to invalidating the tokens below
                        if (e.statusCode != 400) {
                            // Statuses other than 400 become a NetworkErrorException, so the
                            // caller gets an exception rather than the intent bundle.
                            throw new NetworkErrorException(e);
                        }
                    } catch (IOException | AuthenticatorException | JSONException e) {
                        // The public and API key paths swallow IO and JSON errors, but guest
                        // renewal reports them as network failures.
                        throw new NetworkErrorException(e);
                    }
                }
                // Reached when no refresh token exists, the SSO login is not authenticated, or the
                // server answered 400.
                authManager.invalidateTokens(clientId);
            }
            // Failed public and API key fetches and guest invalidation all end here, with the
            // intent entry set to null.
            Bundle intentBundle = new Bundle();
            intentBundle.putParcelable("intent", null);
            return intentBundle;
        } else {
            // Missing options or a missing client id produce an error message bundle instead of a
            // token.
            bundle = new Bundle();
            bundle.putString("errorMessage", "client id is null");
            return bundle;
        }
        // Only the unsupported token type branch reaches this return.
        return bundle;
    }

    /**
     * The keys are the AccountManager constant strings for account name, account type and token;
     * the name is read from the passed account, which must not be null.
     */
    private Bundle returnAuthTokenBundle(String token, Account account, String authTokenType) {
        Bundle bundle = new Bundle();
        bundle.putString("authAccount", account.name);
        bundle.putString("accountType", authTokenType);
        bundle.putString("authtoken", token);
        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response,
            Account account,
            String[] features) {
        // Every feature query reports false, whatever features are asked for.
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanResult", false);
        return bundle;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response,
            Account account,
            String authTokenType,
            Bundle loginOptions) {
        return null;
    }
}
