/*
 * Attaches an API key to each outgoing request and reacts to the server's reply about that key.
 * intercept(Request) fetches the key from the AuthenticationManager, sends it in an "APIKEY"
 * authorization header and keeps the request. intercept(Response) handles 200 and 400 replies: a
 * 200 updates the stored key from the headers, and a 400 carrying a known invalid or rate-limited
 * error invalidates the key. shouldRetryRequest reads the kept request and the stopRetry flag, so
 * it needs intercept(Request) to have run first.
 */
package com.evtetec.wdpro.httpclient;

import android.accounts.AuthenticatorException;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.model.ApiKeyError;
import com.evtetec.wdpro.httpclient.authentication.model.ServiceError;
import com.google.common.primitives.Ints;

public final class ApiKeyInterceptor implements Interceptor {
    private final ApiKeyPossibleError apiKeyInvalid;
    private AuthenticationManager authManager;
    private Request<?> request;
    private final ApiKeyPossibleError rateLimited;
    /**
     * Set by any 400 that is not a recognised key error; nothing here clears it, so retries stay
     * off for this instance after that.
     */
    private boolean stopRetry;

    public ApiKeyInterceptor(AuthenticationManager authenticationManager) {
        this.apiKeyInvalid = new ApiKeyPossibleError("API_KEY_INVALID", "The provided API key is invalid or expired");
        this.rateLimited = new ApiKeyPossibleError("RATE_LIMITED", "The provided API-Key is rate-limited");
        this.authManager = authenticationManager;
    }

    /**
     * Matches a server error entry by its exact code and developer message. compareTo is used only
     * as an equality test: it returns 0 when both strings are equal and 1 otherwise, with no
     * ordering meaning.
     */
    private static final class ApiKeyPossibleError implements Comparable<ServiceError.ErrorEntry> {
        static int MATCH_API_KEY_ERROR;
        static int NOT_MATCH_API_KEY_ERROR;
        String codeError;
        String devMessage;

        static {
            MATCH_API_KEY_ERROR = 0;
            NOT_MATCH_API_KEY_ERROR = 1;
        }

        public ApiKeyPossibleError(String codeError, String devMessage) {
            this.codeError = codeError;
            this.devMessage = devMessage;
        }

        public final int compareTo(ServiceError.ErrorEntry error) {
            if (this.codeError.equals(error.getCode()) && this.devMessage.equals(error.getDeveloperMessage())) {
                return MATCH_API_KEY_ERROR;
            }
            return NOT_MATCH_API_KEY_ERROR;
        }
    }

    public final void intercept(Request<?> request) throws InterceptException {
        this.request = request;
        try {
            request.putHeader("x-authorization-gc", "APIKEY " + this.authManager.getAuthToken("com.evtetec.android.apikey", null, false));
            // Requests to the profile client path also ask for version 5 of the JSON format
            // through the accept header.
            if (request.url.getPath().contains("profile-service/v4/clients/")) {
                request.putHeader("accept", "application/json;version=5");
            }
        } catch (AuthenticatorException ae) {
            // An AuthenticatorException from the key lookup is wrapped, so callers handle only the
            // interceptor's own exception type.
            throw new InterceptException(ae);
        }
    }

    public final boolean interceptResponse(int responseCode) {
        // Only 200 and 400 return true; for example, 401 or 500 gives false.
        return Ints.asList(200, 400).contains(Integer.valueOf(responseCode));
    }

    public final void intercept(Response<?> response) throws InterceptException {
        if (response.statusCode == 400) {
            boolean invalidAPIKey = false;
            // Only an ApiKeyError payload is examined; any other 400 body leaves invalidAPIKey
            // false and so stops retries.
            if (response.payload instanceof ApiKeyError) {
                ServiceError serviceError = ((ApiKeyError) response.payload).getApiKeyErrorData();
                if (!(serviceError == null || serviceError.getErrors() == null)) {
                    for (ServiceError.ErrorEntry error : serviceError.getErrors()) {
                        // The loop stops at the first entry that matches either known error. A
                        // RATE_LIMITED entry whose developer message differs by even one character
                        // does not count.
                        if (this.apiKeyInvalid.compareTo(error) == ApiKeyPossibleError.MATCH_API_KEY_ERROR || this.rateLimited.compareTo(error) == ApiKeyPossibleError.MATCH_API_KEY_ERROR) {
                            invalidAPIKey = true;
                            break;
                        }
                    }
                }
            }
            // An invalid or rate-limited key is dropped so it gets fetched again; any other 400 ends retrying
            if (invalidAPIKey) {
                this.authManager.invalidateAuthToken("com.evtetec.android.apikey");
            } else {
                this.stopRetry = true;
            }
        } else if (response.statusCode == 200) {
            // A successful reply's headers go to updateApiKeyToken so the manager can store a
            // refreshed key.
            this.authManager.updateApiKeyToken(response.headers);
        }
    }

    public final boolean shouldRetryRequest() {
        // A retry is allowed only when no non-key 400 was seen and the kept request's retryCount
        // is zero or less. For example, 0 gives true and 1 gives false. This throws
        // NullPointerException if intercept(Request) was never called.
        return !this.stopRetry && this.request.retryCount <= 0;
    }
}
