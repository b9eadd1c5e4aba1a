package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * P8: the profile landing as a signed-in user reaches it from the finder's dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileLandingTest {

	private static StubServer server;

	@BeforeClass
	public static void serve() throws Exception {
		server = LaunchedApp.serve();
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	@Test
	public void theDashboardLeadsToTheLandingWithTheNameAndTheRows() throws Exception {
		Activity profile = SignedIn.profile();
		assertEquals(ProfileViewActivity.class, profile.getClass());
		assertEquals("Mrs Alice Martin",
				((TextView) profile.findViewById(R.id.iv_profile_landing_row_profile_name)).getText().toString());
		assertEquals(8, ((RecyclerView) profile.findViewById(R.id.rv_profile_ui_landing)).getAdapter().getItemCount());
	}
}
