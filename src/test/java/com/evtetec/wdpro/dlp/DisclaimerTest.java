/*
 * Drives the first-start disclaimer through LaunchedApp. One path accepts it from the popup. The
 * other opens the full disclaimer, refuses there, closes it and starts the app again. assertChoice
 * checks the three stored flags that record the choice: the analytics and crash helper states in
 * the default preferences, and the disclaimer flag read through SharedPreferenceUtility.
 */
package com.evtetec.wdpro.dlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.park.activities.FinderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The information-retention disclaimer of the first start, accepted or read in full.
 */
@RunWith(RobolectricTestRunner.class)
public class DisclaimerTest extends LaunchedApp {

    private static void assertChoice(Activity activity, boolean accepted) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Each default is the opposite of the expected value, so a key that was never written
        // fails the assertion instead of passing by default.
        assertEquals(accepted, preferences.getBoolean("flaggable_analytics_helper_state", !accepted));
        assertEquals(accepted, preferences.getBoolean("flaggable_crash_helper_state", !accepted));
        assertEquals(accepted, SharedPreferenceUtility.getBoolean(activity, "information_retention_disclaimer", !accepted));
    }

    @Test
    public void thanksKeepsAnalyticsAndCrashReportingOn() {
        Activity popup = LaunchedApp.launch();
        popup.findViewById(R.id.btn_thanks).performClick();
        assertChoice(popup, true);
    }

    @Test
    public void learnMoreShowsTheFullDisclaimerWhereARefusalSwitchesBothOffAndIsKept() {
        Activity popup = LaunchedApp.launch();
        popup.findViewById(R.id.btn_open).performClick();
        // btn_open starts the full disclaimer for a result, and the popup waits for that result
        // before moving on.
        ShadowActivity.IntentForResult learnMore = shadowOf(popup).getNextStartedActivityForResult();
        Activity disclaimer = LaunchedApp.open(learnMore.intent);

        // The refusal is sent as a raw down-and-up touch pair, with time, position and meta state
        // all zero, instead of through performClick.
        disclaimer.findViewById(R.id.btn_ird_refuse)
                .dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        disclaimer.findViewById(R.id.btn_ird_refuse)
                .dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0));
        // Runs what the touch posted to the main looper before the selection and the stored flags
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting refuse leaves accept unselected, so the two buttons hold one choice between
        // them.
        assertTrue(disclaimer.findViewById(R.id.btn_ird_refuse).isSelected());
        assertFalse(disclaimer.findViewById(R.id.btn_ird_accept).isSelected());
        assertChoice(disclaimer, false);

        // closing the full disclaimer moves on to the finder
        disclaimer.finish();
        // The popup receives RESULT_CANCELED from the full disclaimer, even after a refusal, and
        // still finishes and starts the finder.
        shadowOf(popup).receiveResult(learnMore.intent, Activity.RESULT_CANCELED, null);
        assertTrue(popup.isFinishing());
        assertEquals(FinderActivity.class.getName(),
                shadowOf(popup).getNextStartedActivity().getComponent().getClassName());

        // the next start keeps the refusal and skips the disclaimer
        Activity splash = LaunchedApp.open(popup.getPackageManager().getLaunchIntentForPackage(popup.getPackageName()));
        assertEquals(FinderActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The refusal survives the new start: all three flags are still false.
        assertChoice(splash, false);
    }
}
