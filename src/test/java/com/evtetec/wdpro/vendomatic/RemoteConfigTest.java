package com.evtetec.wdpro.vendomatic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.manager.RemoteConfigManager;
import com.evtetec.wdpro.park.manager.RemoteConfigManagerImpl;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.service.business.WithStubSession;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClientImpl;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.evtetec.wdpro.vendomatic.model.RemoteConfigEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

/**
 * Fetches remote configuration through RemoteConfigManagerImpl against the stub session's server,
 * stores the payload in shared preferences and checks that a Vendomatic built afterwards reads it
 * and compares app versions. fetch() builds an environment whose base URL is the stub server and
 * whose configuration path the test chooses. startVendomatic() gives Vendomatic an
 * AppConfiguration proxy that answers only the version name. Order matters: a Vendomatic built
 * before the payload is stored sees no map tiles version, and one built after sees "17".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteConfigTest extends WithStubSession {

    private final Context context = RuntimeEnvironment.getApplication();

    private RemoteConfigManager.RemoteConfigEvent fetch(final String path) {
        RemoteConfigEnvironment environment = new RemoteConfigEnvironment() {
            @Override
            public String getServiceBaseUrl() {
                // session is inherited from WithStubSession; its server serves the configuration
                // paths used below.
                return session.server.getBaseUrl();
            }

            @Override
            public String getRemoteConfigurationUrl() {
                return path;
            }
        };
        // The request goes through the session's OAuth client, and the event is read right after
        // fetchConfiguration() returns.
        return new RemoteConfigManagerImpl(new RemoteConfigApiClientImpl(environment, session.oAuthApiClient)).fetchConfiguration();
    }

    private Vendomatic startVendomatic(final String appVersionName) {
        // The proxy returns appVersionName for getAppVersionName and null for every other method.
        AppConfiguration appConfiguration = (AppConfiguration) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { AppConfiguration.class },
                (proxy, method, args) -> method.getName().equals("getAppVersionName") ? appVersionName : null);
        return new Vendomatic(context, () -> appConfiguration);
    }

    @Test
    public void configFetchedWithAPublicTokenIsStoredAndReadBackOnTheNextStart() {
        // Nothing is stored yet, so no map tiles version is read.
        assertNull(startVendomatic("4.1.4").mapTilesVersion);

        RemoteConfigManager.RemoteConfigEvent event = fetch("remote-config/android");
        assertTrue(event.isSuccess());
        RemoteConfig.Values values = event.payload.values;
        assertEquals("17", values.mapTilesVersion);
        assertEquals("4000", values.minAppVersionForceUpgradeAndroid);
        // Stored as the app's remote config listener stores it.
        SharedPreferenceUtility.putObject(context, RemoteConfig.class.getSimpleName(), event.payload, RemoteConfig.class);

        // Built after the payload is stored, this instance reads "17", and the fast-pass check
        // passes for 4.1.4 but not for 4.0.9.
        Vendomatic vendomatic = startVendomatic("4.1.4");
        assertEquals("17", vendomatic.mapTilesVersion);
        assertTrue(vendomatic.isFastPassEnabled());
        assertFalse(startVendomatic("4.0.9").isFastPassEnabled());
    }

    @Test
    public void unknownConfigurationFailsTheEventWithTheServiceStatus() {
        RemoteConfigManager.RemoteConfigEvent event = fetch("remote-config/tvos");
        assertFalse(event.isSuccess());
        // An unknown configuration path gives a failed event whose throwable is an
        // UnSuccessStatusException carrying the server's 404.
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
