/*
 * Tests the rate-the-app prompt and the crash handler under Robolectric, through the activity's
 * shared preferences. Each simulated launch builds a new AppRate, so counts, dates and flags carry
 * between launches only through those stored preferences.
 */
package com.evtetec.wdpro.rate_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppRateTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void rateOpensTheStoreAndRefusalStopsThePromptWhileLaterKeepsIt() {
        List<Integer> tracked = new ArrayList<>();
        AppRate rate = new AppRate(activity);
        // The expected list at the end shows that onCancel reaches this listener as
        // BUTTON_NEUTRAL, so cancelling counts as the later button.
        rate.clickListener = (dialog, which) -> tracked.add(which);
        AlertDialog dialog = new AlertDialog.Builder(activity).create();

        rate.onCancel(dialog);
        rate.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(rate.preferences.getBoolean("dont_show_again", false));
        // Neither cancel nor later sets the flag, and neither opens anything.
        assertNull(shadowOf(activity).getNextStartedActivity());

        rate.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(rate.preferences.getBoolean("dont_show_again", false));

        // Cleared so that the negative button alone is seen to set the flag again.
        rate.preferences.edit().clear().commit();
        rate.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        // Read through a new AppRate to show that the refusal is stored in preferences and not
        // only held in this object.
        assertTrue(new AppRate(activity).preferences.getBoolean("dont_show_again", false));
        assertEquals(List.of(DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEUTRAL,
                DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), tracked);
    }

    @Test
    public void aCrashIsRecordedForThePromptAndHandedToThePreviousHandler() {
        List<Throwable> handed = new ArrayList<>();
        ExceptionHandler handler = new ExceptionHandler((thread, throwable) -> handed.add(throwable), activity);
        RuntimeException crash = new RuntimeException("crash");

        handler.uncaughtException(Thread.currentThread(), crash);

        // The crash flag is written to the preferences AppRate reads, and the same throwable
        // object goes on to the previous handler.
        assertTrue(new AppRate(activity).preferences.getBoolean("pref_app_has_crashed", false));
        assertSame(crash, handed.get(0));
    }

    /** One launch as FinderActivity configures the prompt; true when it showed the dialog. */
    private boolean launch() {
        // A dialog counts as shown only when the latest dialog after init() is a different object
        // from the one before.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        AppRate rate = new AppRate(activity);
        rate.dialogBuilder = new AlertDialog.Builder(activity).setTitle("Rate").setMessage("Rate the app")
                .setPositiveButton("Rate", null).setNegativeButton("No", null);
        rate.showIfHasCrashed = false;
        rate.minLaunchesUntilPrompt = 7;
        rate.minDaysUntilPrompt = 0;
        rate.daysToReset = 365;
        rate.maxOccurrences = 3;
        rate.intervalBetweenOccurrences = 7;
        rate.init();
        return ShadowAlertDialog.getLatestAlertDialog() != before;
    }

    @Test
    public void promptComesOnEverySeventhLaunchAtMostThreeTimesAYear() {
        List<Integer> prompted = new ArrayList<>();
        for (int i = 1; i <= 35; i++) {
            if (launch()) {
                prompted.add(i);
            }
        }
        // Seven launches come before the first prompt and seven between prompts. After the third
        // prompt, launches 22 to 35 show nothing.
        assertEquals(List.of(7, 14, 21), prompted);

        AppRate rate = new AppRate(activity);
        // Setting the first launch 366 days back passes daysToReset of 365. The 14 launches that
        // follow bring two more prompts.
        rate.preferences.edit().putLong("date_firstlaunch",
                System.currentTimeMillis() - 366 * DateUtils.DAY_IN_MILLIS).commit();
        int again = 0;
        for (int i = 1; i <= 14; i++) {
            again += launch() ? 1 : 0;
        }
        assertEquals(2, again);
    }

    @Test
    public void noPromptIsCountedOrShownAfterACrash() {
        launch();
        new ExceptionHandler((thread, throwable) -> { }, activity)
                .uncaughtException(Thread.currentThread(), new RuntimeException("crash"));
        for (int i = 0; i < 14; i++) {
            assertFalse(launch());
        }
        // Only the launch before the crash was counted. After it, launches neither prompt nor
        // raise launch_count.
        assertEquals(1L, new AppRate(activity).preferences.getLong("launch_count", 0L));
    }
}
