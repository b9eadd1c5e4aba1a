package com.evtetec.wdpro.vendomatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;
import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.manager.RemoteConfigManager;
import com.evtetec.wdpro.park.manager.RemoteConfigManagerImpl;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClientImpl;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;
import com.squareup.okhttp.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteConfigTest {

    private StubServer server;
    private OAuthApiClient oAuthApiClient;
    private final Context context = RuntimeEnvironment.getApplication();

    /** An implementation of an interface whose methods do nothing and answer null or false. */
    @SuppressWarnings("unchecked")
    private static <T> T idle(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AuthEnvironment authEnvironment = new AuthEnvironment() {
            @Override
            public String getAuthzServiceUrl() {
                return server.getBaseUrl() + "/authz";
            }

            @Override
            public String getAuthzClientId() {
                return "TEST-CLIENT";
            }
        };
        AuthConfig config = new AuthConfig("com.evtetec.test", "Guest", false);
        AuthenticatorListener listener = idle(AuthenticatorListener.class);
        AuthenticationAnalyticsHelper analytics = new AuthenticationAnalyticsHelper(idle(CrashHelper.class));
        HttpApiClient httpApiClient = new HttpApiClient(new OkHttpClientAdapter(new OkHttpClient()));
        AuthenticationManager manager = new AuthenticationManager(context,
                new DisneyAccountManager(context, config, listener, analytics), authEnvironment,
                new AuthenticationApiClient(httpApiClient, authEnvironment, config), listener,
                (profile, accessToken) -> profile, analytics);
        oAuthApiClient = new OAuthApiClient(manager, httpApiClient, config);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private RemoteConfigManager.RemoteConfigEvent fetch(final String path) {
        RemoteConfigEnvironment environment = new RemoteConfigEnvironment() {
            @Override
            public String getServiceBaseUrl() {
                return server.getBaseUrl();
            }

            @Override
            public String getRemoteConfigurationUrl() {
                return path;
            }
        };
        return new RemoteConfigManagerImpl(new RemoteConfigApiClientImpl(environment, oAuthApiClient)).fetchConfiguration();
    }

    private Vendomatic startVendomatic(final String appVersionName) {
        AppConfiguration appConfiguration = (AppConfiguration) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { AppConfiguration.class },
                (proxy, method, args) -> method.getName().equals("getAppVersionName") ? appVersionName : null);
        return new Vendomatic(context, () -> appConfiguration);
    }

    @Test
    public void configFetchedWithAPublicTokenIsStoredAndReadBackOnTheNextStart() {
        assertNull(startVendomatic("4.1.4").mapTilesVersion);

        RemoteConfigManager.RemoteConfigEvent event = fetch("remote-config/android");
        assertTrue(event.isSuccess());
        RemoteConfig.Values values = event.payload.values;
        assertEquals("17", values.mapTilesVersion);
        assertEquals("4000", values.minAppVersionForceUpgradeAndroid);
        // Stored as the app's remote config listener stores it.
        SharedPreferenceUtility.putObject(context, RemoteConfig.class.getSimpleName(), event.payload, RemoteConfig.class);

        Vendomatic vendomatic = startVendomatic("4.1.4");
        assertEquals("17", vendomatic.mapTilesVersion);
        assertTrue(vendomatic.isFastPassEnabled());
        assertFalse(startVendomatic("4.0.9").isFastPassEnabled());
    }

    @Test
    public void unknownConfigurationFailsTheEventWithTheServiceStatus() {
        RemoteConfigManager.RemoteConfigEvent event = fetch("remote-config/tvos");
        assertFalse(event.isSuccess());
        assertEquals(404, ((UnSuccessStatusException) event.throwable).statusCode);
    }

    @Test
    public void minimumVersionsCompareByNumericParts() {
        Vendomatic vendomatic = startVendomatic("4.1.4-rn");
        assertTrue(vendomatic.isLowerOrEqualThanTheAppVersion("4.1.4", false));
        assertTrue(vendomatic.isLowerOrEqualThanTheAppVersion("3.12", false));
        assertFalse(vendomatic.isLowerOrEqualThanTheAppVersion("4.10", false));
        assertFalse(vendomatic.isLowerOrEqualThanTheAppVersion("4.1.4.1", false));
        assertFalse(vendomatic.isLowerOrEqualThanTheAppVersion("four", true));
        assertTrue(vendomatic.isLowerOrEqualThanTheAppVersion(" ", true));
    }
}
