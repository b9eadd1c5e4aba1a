package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.dashboard.adapters.DashboardAdapter;
import com.evtetec.wdpro.park.fragments.DashboardLoginFragment;
import com.evtetec.wdpro.profile_ui.ui.activities.ForgotPasswordActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileSecondLevelActivity;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.dialog.Banner;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * P1, P2 and P5: the dashboard's sign-in card of the finder and the screens its outcomes open.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static StubServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = LaunchedApp.serve();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** The banner a job leaves shown would hold back the banners of later tests. */
    @After
    public void dismissBanner() {
        Banner.dismissCurrentBanner();
    }

    @Test
    public void signingInWithTheRightPasswordStoresTheGuestsSession() {
        FinderActivity finder = signIn("alice.martin@example.com", "Sunrise-2024");

        AuthenticationManager authentication = authentication(finder);
        assertTrue(authentication.isUserAuthenticated());
        assertEquals("{A1B2C3D4-0001-4000-8000-000000000001}", authentication.getUserSwid());
        assertEquals("Alice", ((UserMinimumProfile) authentication.getUserData()).getFirstName());
        assertNull(shadowOf(finder).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordShowsTheSignInErrorAndUnlocksTheForm() {
        FinderActivity finder = signIn("alice.martin@example.com", "Sunset-2024");

        assertFalse(authentication(finder).isUserAuthenticated());
        ErrorBannerFragment banner = (ErrorBannerFragment) finder.getSupportFragmentManager().findFragmentByTag("ERROR_SIGN_IN");
        assertEquals(finder.getString(R.string.error_sign_in), banner.getMessage());
        View card = signInCard(finder);
        assertTrue(card.findViewById(R.id.edittext_email).isEnabled());
        assertTrue(card.findViewById(R.id.btn_sign_in).isEnabled());
    }

    @Test
    public void aLockedAccountOpensThePasswordRecoveryForItsEmail() {
        FinderActivity finder = signIn("chloe.durand@example.com", "Meadow-2024");

        assertFalse(authentication(finder).isUserAuthenticated());
        Activity recovery = LaunchedApp.open(shadowOf(finder).getNextStartedActivity());
        assertEquals(ForgotPasswordActivity.class, recovery.getClass());
        assertEquals("chloe.durand@example.com",
                ((FloatLabelTextField) recovery.findViewById(R.id.txt_username)).getText());
    }

    @Test
    public void anUnderAgeGuestIsToldThatTheAppIsNotForThem() {
        FinderActivity finder = signIn("emma.leroy@example.com", "Willow-2024");

        assertFalse(authentication(finder).isUserAuthenticated());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(finder.getString(R.string.sign_birthday_invalid),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(finder).getNextStartedActivity());
    }

    @Test
    public void aSecurityLockedAccountShowsTheNoticeWithTheHelpNumberToCall() {
        FinderActivity finder = signIn("david.roux@example.com", "Canyon-2024");

        assertFalse(authentication(finder).isUserAuthenticated());
        Activity notice = LaunchedApp.open(shadowOf(finder).getNextStartedActivity());
        assertEquals(ProfileSecondLevelActivity.class, notice.getClass());
        TextView help = (TextView) notice.findViewById(R.id.txt_reset_pass_help);
        Spanned text = (Spanned) help.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(help);
        Intent dial = shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + finder.getString(R.string.security_event_help_phone_number), dial.getDataString());
    }

    static FinderActivity signIn(String loginValue, String password) {
        FinderActivity finder = LaunchedApp.finder();
        View card = signInCard(finder);
        ((EditText) card.findViewById(R.id.edittext_email)).setText(loginValue);
        ((EditText) card.findViewById(R.id.edittext_password)).setText(password);
        card.findViewById(R.id.btn_sign_in).performClick();
        settle();
        return finder;
    }

    /** The sign-in card of the finder's dashboard, scrolled into view. */
    static View signInCard(FinderActivity finder) {
        DashboardLoginFragment dashboard = null;
        for (Fragment fragment : finder.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DashboardLoginFragment) {
                dashboard = (DashboardLoginFragment) fragment;
            }
        }
        RecyclerView list = (RecyclerView) dashboard.getView();
        int position = ((DashboardAdapter) list.getAdapter()).getItemPosition(dashboard.loginItem);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static AuthenticationManager authentication(Activity activity) {
        return ((CommonsComponentProvider) activity.getApplication()).getCommonsComponent().getAuthenticationManager();
    }

    /** Lets the calls that the proxies run in the background reach the server and post back. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
