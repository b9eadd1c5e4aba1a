package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.RegistrationSecondLevelActivity;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.dialog.Banner;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * P2 and P3: completing an account after sign-in, and creating one.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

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
    public void anOldPasswordIsUpgradedThenTheMissingDetailsAreAskedFor() {
        FinderActivity finder = SignInTest.signIn("bruno.petit@example.com", "Harbor-2024");

        Activity completion = LaunchedApp.open(shadowOf(finder).getNextStartedActivity());
        assertEquals(RegistrationSecondLevelActivity.class, completion.getClass());
        ((FloatLabelTextField) completion.findViewById(R.id.new_password)).setText("Lantern-2025");
        ((FloatLabelTextField) completion.findViewById(R.id.confirm_password)).setText("Lantern-2025");
        completion.findViewById(R.id.btn_save).performClick();
        SignInTest.settle();

        assertEquals("Lantern-2025", server.auth.find("bruno.petit@example.com").password);
        assertEquals(View.VISIBLE, completion.findViewById(R.id.txt_birthday).getVisibility());
        assertEquals(View.VISIBLE, completion.getWindow().getDecorView().findViewWithTag("addressForm").getVisibility());
        assertFalse(completion.isFinishing());
    }
}
