/*
 * Each verb method wraps a Request from the shared HttpApiClient in an OAuth RequestBuilder, which
 * must then choose public or guest authentication to yield the plain builder that is executed. The
 * chosen token type goes into a TokenInterceptor that sets a bearer token on every attempt and
 * reacts to a 401, while the adapter's retry counter bounds how often that happens.
 */
package com.evtetec.wdpro.httpclient;

import android.accounts.AuthenticatorException;

import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Inject;

/**
 * Builds requests that carry a token of the authentication manager: a public token for anonymous
 * services or the signed-in guest's token, and optionally an API key. A 401 drops the token and
 * sends the request once more with a new one.
 */
public class OAuthApiClient {

    public final HttpApiClient client;
    private final AuthenticationManager authManager;

    @Inject
    public OAuthApiClient(AuthenticationManager authManager, HttpApiClient client, AuthConfig authConfig) {
        this.authManager = authManager;
        this.client = client;
    }

    public <T> RequestBuilder<T> get(String url, Class<T> responseClass) {
        return new RequestBuilder<T>(client.createRequest(url, Request.Method.GET, responseClass));
    }

    public <T> RequestBuilder<T> post(String url, Class<T> responseClass) {
        return new RequestBuilder<T>(client.createRequest(url, Request.Method.POST, responseClass));
    }

    public <T> RequestBuilder<T> put(String url, Class<T> responseClass) {
        return new RequestBuilder<T>(client.createRequest(url, Request.Method.PUT, responseClass));
    }

    public <T> RequestBuilder<T> delete(String url, Class<T> responseClass) {
        return new RequestBuilder<T>(client.createRequest(url, Request.Method.DELETE, responseClass));
    }

    /**
     * Chooses the authentication of a request, then hands on to the plain request builder.
     */
    public class RequestBuilder<T> {
        private final Request<T> request;
        /**
         * Read only when withToken runs, so withApiKey must be called before choosing the
         * authentication.
         */
        private boolean apiKey;

        public RequestBuilder(Request<T> request) {
            this.request = request;
        }

        public RequestBuilder<T> withApiKey() {
            apiKey = true;
            return this;
        }

        public HttpApiClient.RequestBuilder<T> withPublicAuthentication() {
            return withToken("com.evtetec.android.public", false);
        }

        /**
         * Without a guest session the sign-in screen is requested and the request waits for it.
         */
        public HttpApiClient.RequestBuilder<T> withGuestAuthentication() {
            return withToken("com.evtetec.android.guest", true);
        }

        private HttpApiClient.RequestBuilder<T> withToken(String tokenType, boolean notifyAuthFailure) {
            // client.new binds the plain builder to the shared client, so it uses that client's
            // adapter, decoder and interceptor factory. The token interceptor is added first, so
            // it runs after the factory's interceptors and before the API key interceptor.
            HttpApiClient.RequestBuilder<T> builder = client.new RequestBuilder<T>(request)
                    .withInterceptor(new TokenInterceptor(tokenType, notifyAuthFailure));
            if (apiKey) {
                builder.withInterceptor(new ApiKeyInterceptor(authManager));
            }
            return builder;
        }
    }

    private final class TokenInterceptor implements Interceptor {
        private final String tokenType;
        private final boolean notifyAuthFailure;
        /**
         * Kept from the latest request intercept so shouldRetryRequest can read its retry count;
         * the adapter always intercepts the request before any response.
         */
        private Request<?> request;

        TokenInterceptor(String tokenType, boolean notifyAuthFailure) {
            this.tokenType = tokenType;
            this.notifyAuthFailure = notifyAuthFailure;
        }

        @Override
        public void intercept(Request<?> request) throws InterceptException {
            this.request = request;
            try {
                // A token is asked for on each attempt, so after the invalidation the retry asks
                // the manager again instead of reusing the old header; putHeader replaces any
                // earlier Authorization value.
                request.putHeader("Authorization", "BEARER " + authManager.getAuthToken(tokenType, null, notifyAuthFailure));
            } catch (AuthenticatorException e) {
                // Wrapped into the interceptor's declared exception, which leaves the adapter
                // before the request is sent.
                throw new InterceptException(e);
            }
        }

        @Override
        public boolean interceptResponse(int statusCode) {
            return statusCode == 401;
        }

        @Override
        public void intercept(Response<?> response) {
            authManager.invalidateAuthToken(tokenType);
        }

        @Override
        public boolean shouldRetryRequest() {
            // The adapter raises retryCount after each retried attempt: the first 401 sees 0 and
            // retries, the second sees 1, returns false, and the adapter throws
            // UnSuccessStatusException.
            return request.retryCount <= 0;
        }
    }
}
