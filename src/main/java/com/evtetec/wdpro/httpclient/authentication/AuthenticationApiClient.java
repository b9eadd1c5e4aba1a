package com.evtetec.wdpro.httpclient.authentication;

import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.google.common.collect.ImmutableMap;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Calls the token service: public tokens, API keys, guest sign-in and session renewal. Refused
 * sign-ins and renewals come back as UnSuccessStatusException carrying a LoginResponse.
 */
public class AuthenticationApiClient {

    private final HttpApiClient httpApiClient;
    private final AuthEnvironment environment;

    @Inject
    public AuthenticationApiClient(HttpApiClient httpApiClient, AuthEnvironment environment, AuthConfig authConfig) {
        this.httpApiClient = httpApiClient;
        this.environment = environment;
    }

    /**
     * The client-credentials grant; the answer holds access_token and expires_in.
     */
    public JSONObject getPublicToken(String clientId) throws IOException {
        return httpApiClient.post(environment.getAuthzServiceUrl(), JSONObject.class)
                .appendEncodedPath("token")
                .setUrlEncodedContentType()
                .withBody("grant_type=client_credentials&client_id=" + URLEncoder.encode(clientId, "UTF-8"))
                .withResponseDecoder(new Decoder.JSONObjectDecoder())
                .execute().payload;
    }

    /**
     * Asks for an API key with a public token; the key comes back in the api-key header.
     */
    public Map<String, List<String>> getApiKey(String clientId, String publicToken) throws IOException {
        return httpApiClient.post(environment.getAuthzServiceUrl(), Void.class)
                .appendEncodedPath("api-key")
                .withParam("client_id", clientId)
                .withHeader("Authorization", "BEARER " + publicToken)
                .execute().headers;
    }

    /**
     * Signs a guest in with an email or mobile number and a password. The API key interceptor
     * sets the key and renews it when the service rejects it.
     */
    public LoginResponse login(String clientId, String loginValue, String password, Interceptor apiKeyInterceptor)
            throws IOException {
        return httpApiClient.post(environment.getAuthzServiceUrl(), LoginResponse.class)
                .appendEncodedPath("guest/login")
                .withParam("client_id", clientId)
                .withInterceptor(apiKeyInterceptor)
                .acceptsJson()
                .setJsonContentType()
                .withBody(ImmutableMap.of("loginValue", loginValue, "password", password))
                .withErrorPayload(LoginResponse.class)
                .withResponseDecoder(new Decoder.GsonDecoder())
                .execute().payload;
    }

    /**
     * The refresh-token grant: new access and refresh tokens for the session of the refresh token.
     */
    public LoginResponse refreshToken(String clientId, String refreshToken) throws IOException {
        return httpApiClient.post(environment.getAuthzServiceUrl(), LoginResponse.class)
                .appendEncodedPath("token")
                .setUrlEncodedContentType()
                .withBody("grant_type=refresh_token&client_id=" + URLEncoder.encode(clientId, "UTF-8")
                        + "&refresh_token=" + URLEncoder.encode(refreshToken, "UTF-8"))
                .withErrorPayload(LoginResponse.class)
                .withResponseDecoder(new Decoder.GsonDecoder())
                .execute().payload;
    }
}
