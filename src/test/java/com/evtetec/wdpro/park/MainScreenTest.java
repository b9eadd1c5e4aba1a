/*
 * Drives the launched app through LaunchedApp's helpers and checks what surrounds the finder. It
 * covers the splash fading into a tappable welcome dashboard, and the forced-upgrade dialog when
 * the stored remote minimum exceeds the app's version. It also covers the install and upgrade
 * tutorials, the rate prompt on the seventh launch and the network-error banner. restart simulates
 * a relaunch from the launcher. shown picks dialogs by title from every dialog recorded so far, so
 * a test sees the dialogs of its earlier launches too.
 */
package com.evtetec.wdpro.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment;
import com.evtetec.wdpro.support.widget.SlidingUpDashboard;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the main screen shows around the finder as a user starts the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends LaunchedApp {

    /** The user starts the app again: the launcher, then the screen it opens. */
    private static Activity restart(Activity any) {
        // Opening the launch intent gives the splash; the activity the splash starts next is
        // opened in turn, so callers receive the screen after the splash.
        Activity splash = LaunchedApp.open(any.getPackageManager().getLaunchIntentForPackage(any.getPackageName()));
        return LaunchedApp.open(shadowOf(splash).getNextStartedActivity());
    }

    /** The alert dialogs shown so far with the given title. */
    private static List<AlertDialog> shown(Activity activity, int title) {
        List<AlertDialog> dialogs = new ArrayList<>();
        // The shadow list holds every dialog shown so far, dismissed or not. Titles are compared
        // as text resolved through the given activity, and String.valueOf turns a missing title
        // into text that cannot match.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog
                    && activity.getString(title).equals(String.valueOf(((ShadowAlertDialog) shadowOf(dialog)).getTitle()))) {
                dialogs.add((AlertDialog) dialog);
            }
        }
        return dialogs;
    }

    @Test
    public void theSplashFadesIntoTheWelcomeDashboardThatATapOpens() {
        FinderActivity finder = LaunchedApp.finder();
        // Zero alpha on the splash container means it has faded out completely.
        assertEquals(0f, finder.findViewById(R.id.splash_container_views).getAlpha(), 0f);
        TextView tapToExplore = (TextView) finder.findViewById(R.id.tap_to_explore_logo_view);
        assertTrue(tapToExplore.isShown());
        assertEquals("Tap to explore", tapToExplore.getText().toString());
        assertTrue(finder.isOnWelcomeScreen());

        finder.findViewById(R.id.launch_tap_area).performClick();
        // Runs what the click posted so the dashboard has opened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        SlidingUpDashboard dashboard = (SlidingUpDashboard) finder.findViewById(R.id.sliding_layout);
        assertTrue(dashboard.isDashboardVisible());
        assertTrue(finder.getSupportFragmentManager().findFragmentById(dashboard.getDashboardContainerId())
                instanceof DashboardAnonymousFragment);
    }

    @Test
    public void aRemoteMinimumAboveTheAppsVersionForcesTheUpgrade() {
        FinderActivity finder = LaunchedApp.finder();
        // The first launch, with the configuration as fetched, shows no forced-upgrade dialog.
        assertTrue(shown(finder, R.string.force_upgrade_title).isEmpty());

        // the configuration the app fetched at the start, with a minimum above the app's 4104
        RemoteConfig config = (RemoteConfig) SharedPreferenceUtility.getObject(finder,
                RemoteConfig.class.getSimpleName(), RemoteConfig.class);
        config.values.minAppVersionForceUpgradeAndroid = "4105";
        // Stored back under the same key the app reads, so only the next start sees the raised
        // minimum.
        SharedPreferenceUtility.putObject(finder, RemoteConfig.class.getSimpleName(), config, RemoteConfig.class);

        Activity next = restart(finder);
        // The version code 4104 is below 4105, so the restarted screen shows the dialog; its
        // message names the version name 4.10.3 and it cannot be cancelled.
        AlertDialog dialog = shown(next, R.string.force_upgrade_title).get(0);
        assertTrue(dialog.isShowing());
        assertEquals(next.getString(R.string.force_upgrade, "4.10.3"),
                ((ShadowAlertDialog) shadowOf(dialog)).getMessage().toString());
        assertFalse(((ShadowAlertDialog) shadowOf(dialog)).isCancelable());

        // Accepting opens this package's store page with English as the language, then finishes
        // the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + next.getPackageName() + "&hl=en",
                shadowOf(next).getNextStartedActivity().getDataString());
        assertTrue(next.isFinishing());
    }

    @Test
    public void theTutorialShowsTheInstallPagesOnceThenTheUpgradePagesAfterAnUpdate() {
        Activity finder = LaunchedApp.finder();
        // finder() left the tutorial of the first start unopened: the next start offers it again
        Activity tutorial = LaunchedApp.follow(shadowOf(restart(finder)).getNextStartedActivity());
        assertEquals(TutorialSecondLevelActivity.class, tutorial.getClass());
        assertEquals(3, ((ViewPager) tutorial.findViewById(R.id.tutorial_pager)).getAdapter().getCount());

        // A third start opens nothing further once the install tutorial has been shown.
        assertNull(shadowOf(restart(finder)).getNextStartedActivity());

        // the app is updated from an earlier version
        SharedPreferenceUtility.putString(finder, "tutorial_last_version_shown", "4.0.0");
        // Marking 4.0.0 as the last version shown makes the next start treat the app as updated.
        // The upgrade tutorial has two pages instead of three, and the stored version becomes
        // 4.10.3.
        Activity upgrade = LaunchedApp.follow(shadowOf(restart(finder)).getNextStartedActivity());
        assertEquals(2, ((ViewPager) upgrade.findViewById(R.id.tutorial_pager)).getAdapter().getCount());
        assertEquals("4.10.3", SharedPreferenceUtility.getString(finder, "tutorial_last_version_shown", null));
    }

    @Test
    public void theRatePromptComesOnTheSeventhLaunch() {
        Activity finder = LaunchedApp.finder();
        // Launch 1 is finder(). Each round checks that the current launch shows no prompt, then
        // restarts, so six rounds check launches 1 to 6 and end on launch 7.
        for (int launch = 2; launch <= 7; launch++) {
            assertTrue("launch " + launch, shown(finder, com.evtetec.wdpro.rate_app.R.string.rate_app_dialog_title).isEmpty());
            finder = restart(finder);
        }
        // The seventh launch shows the prompt, carrying the app's rate message.
        AlertDialog prompt = shown(finder, com.evtetec.wdpro.rate_app.R.string.rate_app_dialog_title).get(0);
        assertEquals(finder.getString(R.string.rate_app_message),
                ((ShadowAlertDialog) shadowOf(prompt)).getMessage().toString());
    }

    @Test
    public void aBannerTellsOfALostNetwork() throws InterruptedException {
        // a banner that an earlier test left open would stand for this one
        Banner.dismissCurrentBanner();
        FinderActivity finder = LaunchedApp.finder();
        // the user leaves the app and comes back to it, online: the stand-in server answers
        reenter(finder, false);
        // While online, the banner fragment is absent.
        assertNull(finder.getSupportFragmentManager().findFragmentByTag("NETWORK_ERROR"));

        ConnectivityManager connectivity = (ConnectivityManager) finder.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports Wi-Fi as disconnected, then broadcasts the connectivity change and runs the main
        // looper so the app receives it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        finder.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The probe on resume now fails, and the banner fragment must appear.
        reenter(finder, true);
        assertNotNull(finder.getSupportFragmentManager().findFragmentByTag("NETWORK_ERROR"));
    }

    /**
     * Pauses and resumes the activity, which probes the network at once, and lets the probe, run
     * on a timer thread, report to the main thread: two seconds, or more until the banner stands
     * as expected.
     */
    private static void reenter(FinderActivity activity, boolean banner) throws InterruptedException {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        // At least 20 rounds, two seconds, are always spent. After that the loop stops once the
        // banner's presence matches banner, or after 100 rounds, ten seconds. It asserts nothing;
        // callers check the outcome.
        for (int i = 0; i < 100 && (i < 20
                || (activity.getSupportFragmentManager().findFragmentByTag("NETWORK_ERROR") != null) != banner); i++) {
            Thread.sleep(100L);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
