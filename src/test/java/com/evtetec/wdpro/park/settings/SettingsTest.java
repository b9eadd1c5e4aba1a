/*
 * Builds environment settings against a plain Application and checks two paths. In the first, the
 * default environment, wired by hand to an authentication manager and a remote-config client,
 * fetches config from a server started on this machine. In the second, an environment saved to
 * preferences is picked up by the next createSettings but not by the settings object that saved
 * it. Collaborators this code does not exercise are filled with idle proxies.
 */
package com.evtetec.wdpro.park.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClientImpl;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.squareup.okhttp.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

/**
 * The environments file and the selected config, as the app reads them at its start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsTest {

    /**
     * The Config annotation makes this a plain Application, so the app's own Application subclass
     * is not created.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final DisneyLocale locale = new DisneyLocale("en", "fr");

    @SuppressWarnings("unchecked")
    private static <T> T idle(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    }

    @Test
    public void theDefaultEnvironmentReachesTheStandInOnThisMachine() throws Exception {
        Environment environment = Environment.createSettings(context, locale).getEnvironment();
        // Started before any client is built and stopped in finally, so the port is freed even
        // when an assertion fails.
        StubServer server = StubServer.start(18080);
        try {
            AuthConfig config = new AuthConfig("com.evtetec.test", "Guest", false);
            // The listener and the crash helper are idle proxies, so their callbacks have no
            // effect.
            AuthenticatorListener listener = idle(AuthenticatorListener.class);
            AuthenticationAnalyticsHelper analytics = new AuthenticationAnalyticsHelper(idle(CrashHelper.class));
            HttpApiClient httpApiClient = new HttpApiClient(new OkHttpClientAdapter(new OkHttpClient()));
            // The lambda passed here returns each profile unchanged and ignores the access token.
            AuthenticationManager manager = new AuthenticationManager(context,
                    new DisneyAccountManager(context, config, listener, analytics), environment,
                    new AuthenticationApiClient(httpApiClient, environment, config), listener,
                    (profile, accessToken) -> profile, analytics);

            // fetchConfiguration runs on this thread and must reach the server started above.
            RemoteConfig remoteConfig = new RemoteConfigApiClientImpl(environment,
                    new OAuthApiClient(manager, httpApiClient, config)).fetchConfiguration();

            assertEquals("17", remoteConfig.values.mapTilesVersion);
            assertEquals("fr", environment.getRegion());
            // the messaging library is pointed at the same machine
            assertEquals(environment.getServiceBaseUrl() + "/um/", environment.getMessagingBaseUrl());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theEnvironmentChosenInTheSettingsIsUsedFromTheNextStart() {
        Settings<Environment> settings = Environment.createSettings(context, locale);
        String defaultUrl = settings.getEnvironment().getServiceBaseUrl();

        // what the hidden settings' environment preference stores
        settings.config.selectedEnvironment = "production";
        // Saving writes the choice to preferences only; the environment this object already
        // resolved stays the default, as the next assertion checks.
        settings.saveConfigToPreferences(context);
        assertEquals(defaultUrl, settings.getEnvironment().getServiceBaseUrl());

        // A fresh createSettings reads the saved choice and resolves to production: a different
        // service URL, the production entry's authz URL and no messaging URL.
        Environment chosen = Environment.createSettings(context, locale).getEnvironment();
        assertNotEquals(defaultUrl, chosen.getServiceBaseUrl());
        // availableEnvironments must hold a production entry, or get returns null and this line
        // throws.
        assertEquals(settings.availableEnvironments.get("production").getAuthzServiceUrl(), chosen.getAuthzServiceUrl());
        assertNull(chosen.getMessagingBaseUrl());
    }
}
