/*
 * Supplies access tokens obtained with the client-credentials grant and caches them in a
 * CurrentTokenHolder until shortly before they expire. getToken checks the cache under the
 * holder's lock and only on a miss calls getNewToken, which uses the client id and secret from the
 * registered secret provider.
 */
package com.evtetec.messaging.mobile.android.lib.webService.authz;

import com.evtetec.messaging.mobile.android.lib.hook.UmClientSecretProvider;
import com.evtetec.messaging.mobile.android.lib.hook.UmClientSecretProviderHolder;
import com.evtetec.messaging.mobile.android.lib.model.Token;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.util.ResponseUtils;
import com.evtetec.messaging.mobile.android.lib.webService.TokenProvider;

import java.net.HttpURLConnection;
import java.util.Date;

import retrofit2.Response;

public class AuthZTokenProvider implements TokenProvider {

    private AuthZWebServiceFactory authZWebServiceFactory;
    private CurrentTokenHolder currentTokenHolder;

    public AuthZTokenProvider(final AuthZWebServiceFactory authZWebServiceFactory,
                              final CurrentTokenHolder currentTokenHolder) {
        this.authZWebServiceFactory = authZWebServiceFactory;
        this.currentTokenHolder = currentTokenHolder;
    }

    @Override
    public Token getToken() {
        // Locking on the shared holder makes concurrent callers wait for one fetch instead of each
        // requesting a token, and keeps the lazy service creation in getNewToken under the same
        // lock.
        synchronized (currentTokenHolder) {
            // Refreshes when either field is missing or the stored expiration is now or past;
            // Date.after is false for equal times.
            if (currentTokenHolder.currentToken == null || currentTokenHolder.expirationDate == null
                    || !currentTokenHolder.expirationDate.after(new Date())) {

                final Token newToken = getNewToken();
                currentTokenHolder.currentToken = newToken;
                // The expiration is computed from the new token's expires_in at the moment it is
                // stored.
                currentTokenHolder.expirationDate =
                        CurrentTokenHolder.createExpirationDate(currentTokenHolder.currentToken.expires_in);
            }

            return currentTokenHolder.currentToken;
        }
    }

    private Token getNewToken() {
        final UmClientSecretProvider clientSecretProvider = UmClientSecretProviderHolder.getProvider();

        // Lazily create the AuthZ web service
        if (authZWebServiceFactory.authZWebService == null) {
            authZWebServiceFactory.authZWebService = authZWebServiceFactory.retrofit.create(AuthZWebService.class);
        }
        final AuthZWebService authZWebService = authZWebServiceFactory.authZWebService;

        Response<Token> response = null;
        try {
            response = authZWebService.getNewToken("client_credentials", clientSecretProvider.getClientId(),
                    clientSecretProvider.getClientSecret()).execute();

        } catch (Exception e) {
            ResponseUtils.handleException(e);
        }

        // Any status other than 200, including other 2xx codes, becomes a UmError carrying the
        // code.
        if (response.code() != HttpURLConnection.HTTP_OK) {
            throw new UmError("Got unexpected " + response.code() + " message from AuthZ");
        }

        return response.body();
    }
}
