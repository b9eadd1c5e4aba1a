/*
 * Covers three ways a session starts or ends. Signing out from the profile goes through a
 * confirmation dialog. An SSO sign-in greets the guest on the finder with a banner. A logout made
 * through the authentication manager sends the profile, when it starts again, back to a signed-out
 * finder. Each test reads the session through SignInTest.authentication, and settle() lets
 * background calls reach the server first.
 */
package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing in through another application's session on the shared account, being
 * signed out with it, and signing out from the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest extends LaunchedApp {

    /** The banner a job leaves shown would hold back the banners of later tests. */
    @Test
    public void signingOutFromTheProfileEndsTheSession() throws Exception {
        Activity profile = SignedIn.profile();

        // The sign-out control is found by its text. The confirmation dialog must then be accepted
        // before anything ends.
        LaunchedApp.withText(profile.getWindow().getDecorView(), profile.getString(R.string.sign_out)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the sign-out calls complete before the session state is read.
        SignInTest.settle();

        assertFalse(SignInTest.authentication(profile).isUserAuthenticated());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void anotherAppsSessionSignsTheGuestInSilentlyAndTheFinderGreetsThem() throws Exception {
        FinderActivity main = SignedIn.bySSO(server);

        AuthenticationManager authentication = SignInTest.authentication(main);
        assertTrue(authentication.isUserAuthenticated());
        // The signed-in user data is read as a UserMinimumProfile to check the first name.
        assertEquals("Alice", ((UserMinimumProfile) authentication.getUserData()).getFirstName());
        // The SSO success banner is looked up under its fragment tag.
        ErrorBannerFragment banner = (ErrorBannerFragment) main.getSupportFragmentManager().findFragmentByTag("SSO_TAG");
        assertEquals(main.getString(R.string.sso_success_message), banner.getMessage());
    }

    @Test
    public void aSessionEndedByAnotherAppTakesTheGuestBackToTheSignedOutFinder() throws Exception {
        Activity profile = SignedIn.profile();
        // Another application of the shared account signs the guest out of all of them.
        SignInTest.authentication(profile).logout();
        SignedIn.leave(profile);
        // Restart then start replays the profile coming back to the front, after the session was
        // ended elsewhere.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(profile);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(profile);

        Intent back = SignedIn.next(profile, FinderActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings the existing finder back instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        FinderActivity finder = (FinderActivity) LaunchedApp.open(back);
        // With no session the finder shows no my-account view.
        assertNull(finder.findViewById(R.id.profile_my_account));
    }
}
