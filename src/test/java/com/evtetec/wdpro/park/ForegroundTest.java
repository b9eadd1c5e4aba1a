/*
 * Launches the app to the finder and checks what coming to the foreground does. The remote
 * configuration must be fetched and kept in shared preferences under RemoteConfig's simple class
 * name. It must also be applied to the map configuration.
 */
package com.evtetec.wdpro.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlp.DLPApplication;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the app does each time it comes to the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTest extends LaunchedApp {

    @Test
    public void theRemoteConfigIsFetchedAndKeptWhenTheAppComesToTheForeground() {
        DLPApplication app = (DLPApplication) RuntimeEnvironment.getApplication();
        // Nothing is stored before launch, and the map starts on tile version 15.
        assertNull(SharedPreferenceUtility.getObject(app, RemoteConfig.class.getSimpleName(), RemoteConfig.class));
        assertEquals("15", ((MapConfiguration) app.appConfiguration).getTileMapVersion());

        // The launch brings the app to the foreground, which must trigger the fetch and save
        // checked below.
        FinderActivity finder = LaunchedApp.finder();

        RemoteConfig saved = (RemoteConfig) SharedPreferenceUtility.getObject(finder, RemoteConfig.class.getSimpleName(), RemoteConfig.class);
        // Reading the value from the stored object shows the fetched configuration was saved, not
        // just held in memory.
        assertEquals("4000", saved.values.minAppVersionForceUpgradeAndroid);
        // the map reads the newer tiles that the config names
        assertEquals("17", ((MapConfiguration) app.appConfiguration).getTileMapVersion());
    }
}
