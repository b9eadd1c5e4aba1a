/*
 * Builds one Retrofit client for the frontier endpoint and hands out cached service proxies made
 * from it. Every outgoing request passes through an interceptor that asks the token provider
 * registered in TokenProviders for a token and attaches it, so a provider must be registered
 * before any call runs. Response dates arrive as epoch milliseconds and a custom Gson adapter
 * turns them into Date objects.
 */
package com.evtetec.messaging.mobile.android.lib.webService;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.model.Token;
import com.evtetec.messaging.mobile.android.lib.webService.session.TokenProviders;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebServiceFactory {

    private final Retrofit retrofit;
    /**
     * Proxies keyed by service interface, so each interface is created once and then reused by
     * later callers.
     */
    private final Map<Class<?>, Object> webServices = new ConcurrentHashMap<>();

    public WebServiceFactory(final SettingsProvider settingsProvider) {

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(final Chain chain) throws IOException {
                Request request = chain.request();

                // Fetched on every request, so a token the provider refreshed after expiry is used
                // without rebuilding the client.
                final Token token = TokenProviders.getTokenProvider().getToken();
                // The header value joins type and token with one space: token_type "Bearer" and
                // access_token "abc" give "Bearer abc".
                final Request.Builder requestBuilder = request
                        .newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Authorization", token.token_type + " " + token.access_token);

                request = requestBuilder instanceof Request.Builder ?
                        OkHttp3Instrumentation.build((Request.Builder) requestBuilder) : requestBuilder.build();

                final Response response = chain.proceed(request);

                return response;
            }
        });

        final OkHttpClient client = builder.build();

        // Each date field must be a JSON number of milliseconds since the epoch; 1000 becomes one
        // second past the epoch, and a non-numeric value makes getAsLong throw.
        final Gson gson = new GsonBuilder().registerTypeAdapter(java.util.Date.class, new JsonDeserializer() {
            @Override
            public java.util.Date deserialize(final JsonElement json, final Type typeOfT,
                                              final JsonDeserializationContext context) throws JsonParseException {
                return new Date(json.getAsLong());
            }
        }).create();

        retrofit = new Retrofit.Builder()
                .baseUrl(settingsProvider.getFrontierEndpoint())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    /**
     * Checks the cache first and creates the proxy through Retrofit only on a miss; the unchecked
     * cast holds because each entry is stored under its own interface class.
     */
    public <T> T getWebService(final Class<T> webServiceClass) {
        Object webService = webServices.get(webServiceClass);
        if (webService == null) {
            webService = retrofit.create(webServiceClass);
            webServices.put(webServiceClass, webService);
        }
        return (T) webService;
    }
}
