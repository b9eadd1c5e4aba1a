package com.evtetec.messaging.mobile.android.lib.webService.authz;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance of the AuthZ token endpoint. Its client has no token interceptor,
 * since it is the one that fetches the tokens. AuthZTokenProvider creates the web service lazily.
 */
public class AuthZWebServiceFactory {

    final Retrofit retrofit;
    AuthZWebService authZWebService;

    public AuthZWebServiceFactory(final SettingsProvider settingsProvider) {
        retrofit = new Retrofit.Builder()
                .baseUrl(settingsProvider.getAuthZEndpoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
