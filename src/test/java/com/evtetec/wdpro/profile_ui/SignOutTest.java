package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.profile_ui.sso.SSOLoginActivity;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * P6 and P7: signing in through another application's session on the shared account, being
 * signed out with it, and signing out from the profile.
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
    public void signingOutFromTheProfileEndsTheSession() throws Exception {
        Activity profile = SignedIn.profile();

        withText(profile.getWindow().getDecorView(), profile.getString(R.string.sign_out)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignInTest.settle();

        assertFalse(SignInTest.authentication(profile).isUserAuthenticated());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void anotherAppsSessionSignsTheGuestInSilentlyAndTheFinderGreetsThem() throws Exception {
        FinderActivity finder = SignedIn.finder(SignedIn.ALICE, SignedIn.ALICE_PASSWORD);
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
        while (shadowOf(finder).getNextStartedActivity() != null) {
            // screens the first run opened
        }

        LaunchedApp.open(finder.getPackageManager().getLaunchIntentForPackage(finder.getPackageName()));
        FinderActivity main = (FinderActivity) LaunchedApp.open(next(finder, FinderActivity.class));
        LaunchedApp.open(next(main, SSOLoginActivity.class));
        SignInTest.settle();
        // The guest comes back to the finder that is running (clear top, single top).
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnNewIntent(main, next(main, FinderActivity.class));
        instrumentation.callActivityOnResume(main);
        SignInTest.settle();

        assertTrue(authentication.isUserAuthenticated());
        assertEquals("Alice", ((UserMinimumProfile) authentication.getUserData()).getFirstName());
        ErrorBannerFragment banner = (ErrorBannerFragment) main.getSupportFragmentManager().findFragmentByTag("SSO_TAG");
        assertEquals(main.getString(R.string.sso_success_message), banner.getMessage());
    }

    @Test
    public void aSessionEndedByAnotherAppTakesTheGuestBackToTheSignedOutFinder() throws Exception {
        Activity profile = SignedIn.profile();
        // Another application of the shared account signs the guest out of all of them.
        SignInTest.authentication(profile).logout();
        leave(profile);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(profile);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(profile);

        Intent back = next(profile, FinderActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        FinderActivity finder = (FinderActivity) LaunchedApp.open(back);
        assertNull(finder.findViewById(R.id.profile_my_account));
    }

    /** The next screen the app started that is one of the given class. */
    private static Intent next(Activity activity, Class<? extends Activity> screen) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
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
