package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity;
import com.evtetec.wdpro.profile_ui.sso.SSOLoginActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.evtetec.wdpro.support.dialog.Banner;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * P6 and P7: signing in through another application's session on the shared account, and
 * signing out from the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    private static final String REFRESH = "com.evtetec.android.guest.refresh";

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
    public void signingOutFromTheProfileEndsTheSession() {
        FinderActivity finder = SignInTest.signIn("alice.martin@example.com", "Sunrise-2024");
        Activity profile = LaunchedApp.open(ProfileViewActivity.createIntent(finder));

        withText(profile.getWindow().getDecorView(), profile.getString(R.string.sign_out)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignInTest.settle();

        assertFalse(SignInTest.authentication(finder).isUserAuthenticated());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void anotherAppsSessionSignsTheGuestInSilentlyWhenTheAppStarts() {
        FinderActivity finder = SignInTest.signIn("alice.martin@example.com", "Sunrise-2024");
        AuthenticationManager authentication = SignInTest.authentication(finder);
        // The session moves to another application of the shared account; this app signs out.
        String client = authentication.getDisneyApplications().getApplications().get(0).getClientId();
        String refresh = authentication.peekAuthToken(client, REFRESH).get();
        authentication.logoutCurrentApp();
        AccountManager accounts = AccountManager.get(finder);
        Account account = accounts.getAccounts()[0];
        accounts.setAuthToken(account, REFRESH + "/other.client", refresh);
        accounts.setUserData(account, "applications",
                "{\"applications\":[{\"id\":\"com.example.other\",\"clientId\":\"other.client\"}]}");
        leave(finder);

        List<Class<?>> opened = new ArrayList<>();
        Activity activity = null;
        Intent intent = finder.getPackageManager().getLaunchIntentForPackage(finder.getPackageName());
        while (intent != null) {
            if (activity != null) {
                leave(activity);
            }
            activity = LaunchedApp.open(intent);
            SignInTest.settle();
            opened.add(activity.getClass());
            // The tutorial that a new finder offers is left unopened.
            do {
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent != null && TutorialSecondLevelActivity.class.getName().equals(intent.getComponent().getClassName()));
        }

        assertTrue(opened.contains(SSOLoginActivity.class));
        assertTrue(authentication.isUserAuthenticated());
        assertEquals(FinderActivity.class, activity.getClass());
        assertEquals("Alice", ((UserMinimumProfile) authentication.getUserData()).getFirstName());
    }

    /** The user leaves the screen: it pauses and stops. */
    private static void leave(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
