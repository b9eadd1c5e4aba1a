/*
 * Shows banners through Banner's builder over a Robolectric FragmentActivity and looks each one up
 * as a fragment under its tag. The listener records "retry TAG" or "dismiss TAG", so tests check
 * both which callback ran and for which banner. Banner keeps a current banner as static state
 * across activities, and setUp therefore dismisses it before each test.
 */
package com.evtetec.wdpro.support.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner shown over an activity, closed by retry or dismissal, and the rank between banners.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private FragmentActivity activity;
    private final List<String> events = new ArrayList<>();

    private final ErrorBannerFragment.ErrorBannerListener listener = new ErrorBannerFragment.ErrorBannerListener() {
        @Override
        public void onErrorBannerRetry(String tag) {
            events.add("retry " + tag);
        }

        @Override
        public void onErrorBannerDismiss(String tag) {
            events.add("dismiss " + tag);
        }
    };

    @Before
    public void setUp() {
        // A banner that an earlier test's screen left shown would outrank these.
        Banner.dismissCurrentBanner();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private ErrorBannerFragment shown(String tag) {
        // Runs pending fragment transactions so that a banner just shown or closed is reflected;
        // null means no fragment is under that tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (ErrorBannerFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void retryClosesTheBannerAndTellsTheListener() {
        Banner.Builder builder = Banner.from("Could not load", "LOAD", activity).withRetry().addListener(listener);
        // The title is set directly on the builder's field before show() reads it.
        builder.title = "Error";
        builder.show();
        ErrorBannerFragment banner = shown("LOAD");
        TextView message = (TextView) banner.getDialog().findViewById(R.id.banner_message);
        assertEquals("Could not load", message.getText().toString());
        // withRetry() is what makes the retry button visible.
        assertTrue(banner.getDialog().findViewById(R.id.banner_retry).isShown());

        // A retry click removes the fragment and reports the banner's tag to onErrorBannerRetry.
        banner.getDialog().findViewById(R.id.banner_retry).performClick();
        assertNull(shown("LOAD"));
        assertEquals("retry LOAD", events.get(0));
    }

    @Test
    public void aLowerRankedBannerDoesNotReplaceTheOneShown() {
        Banner.Builder validation = Banner.from("Wrong password", "SIGN_IN", activity).addListener(listener);
        // The validation alert is shown first, and the positive alert is then refused while it is
        // showing.
        validation.hierarchy = Banner.Hierarchy.VALIDATION_ALERT;
        validation.show();
        Banner.Builder positive = Banner.from("Saved", "SAVED", activity);
        positive.hierarchy = Banner.Hierarchy.POSITIVE_ALERT;
        // show() returns null when a higher-ranked banner is already up, and no SAVED fragment is
        // added.
        assertNull(positive.show());
        assertNull(shown("SAVED"));

        // Dismissing the current banner calls onErrorBannerDismiss with its tag and frees the
        // slot, so the same positive builder can show afterwards.
        Banner.dismissCurrentBanner();
        assertNull(shown("SIGN_IN"));
        assertEquals("dismiss SIGN_IN", events.get(0));
        positive.show();
        assertFalse(shown("SAVED") == null);
    }
}
