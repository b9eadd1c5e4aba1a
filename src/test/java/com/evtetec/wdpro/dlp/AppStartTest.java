/*
 * Runs against the application Robolectric builds from the manifest, using the server that
 * LaunchedApp starts for the class. The first test reads the application's state right after
 * onCreate. The second drives the launcher through LaunchedApp.launch and open, clicks the
 * disclaimer's thanks button, then starts from the launcher intent again to check that the
 * acceptance lasts across starts.
 */
package com.evtetec.wdpro.dlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.http.HttpResponseCache;

import com.evtetec.wdpro.dlp.activities.InformationRetentionDisclaimerPopupActivity;
import com.evtetec.wdpro.park.activities.FinderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * The application as Robolectric creates it from the manifest, and the launcher's
 * routing between the disclaimer and the finder.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends LaunchedApp {

    @Test
    public void theApplicationBuildsItsGraphAndForcesTheConfiguredLocale() {
        DLPApplication application = (DLPApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.getParkLibComponent().getAppConfig());
        // The configuration the application keeps and the one its component graph serves must be
        // equal.
        assertEquals(application.appConfiguration, application.getParkLibComponent().getAppConfig());
        assertEquals(new Locale("en", "GB"), Locale.getDefault());
        assertEquals(new Locale("en", "GB"), application.getResources().getConfiguration().locale);
        // An installed HTTP response cache shows onCreate reached its cache setup.
        assertNotNull(HttpResponseCache.getInstalled());
    }

    @Test
    public void theLauncherOpensTheDisclaimerOnTheFirstRunAndTheFinderOnceItIsAccepted() {
        Activity disclaimer = LaunchedApp.launch();
        assertEquals(InformationRetentionDisclaimerPopupActivity.class, disclaimer.getClass());
        // launch follows every screen the launcher starts, so by the time the disclaimer comes
        // back the application has already set its database flag.
        assertTrue(((DLPApplication) disclaimer.getApplication()).databaseInitialized);

        disclaimer.findViewById(R.id.btn_thanks).performClick();
        assertTrue(disclaimer.isFinishing());
        Activity finder = LaunchedApp.open(shadowOf(disclaimer).getNextStartedActivity());
        assertEquals(FinderActivity.class, finder.getClass());

        // A second start from the launcher intent. Since the disclaimer was accepted, the splash
        // starts the finder directly; the finder is only read as the next started activity, not
        // opened.
        Activity splash = LaunchedApp.open(finder.getPackageManager().getLaunchIntentForPackage(finder.getPackageName()));
        assertEquals(FinderActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
