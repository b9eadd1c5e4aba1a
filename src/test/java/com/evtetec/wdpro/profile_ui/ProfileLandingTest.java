/*
 * Checks the profile landing and its notification-preferences panel. The first test only reads the
 * landing's name heading and row count. The second waits until the guest's messaging profile lists
 * two subscribed lists, then opens the notifications row and checks each row's title, description
 * and switch. It then toggles the first switch off and back on, checking the subscribed and
 * unsubscribed sets after each tap.
 */
package com.evtetec.wdpro.profile_ui;

import static com.evtetec.wdpro.dlp.MessagingTest.gcmProfile;
import static com.evtetec.wdpro.dlp.MessagingTest.lists;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.dlp.MessagingTest;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity;
import com.evtetec.wdpro.ref_unify_messaging.ShadowPlayServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The profile landing as a signed-in user reaches it from the finder's dashboard, and the
 * notification lists its row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileLandingTest extends LaunchedApp {

	@Test
	public void theDashboardLeadsToTheLandingWithTheNameAndTheRows() throws Exception {
		Activity profile = SignedIn.profile();
		assertEquals(ProfileViewActivity.class, profile.getClass());
		assertEquals("Mrs Alice Martin",
				((TextView) profile.findViewById(R.id.iv_profile_landing_row_profile_name)).getText().toString());
		// The landing lists 8 rows.
		assertEquals(8, ((RecyclerView) profile.findViewById(R.id.rv_profile_ui_landing)).getAdapter().getItemCount());
	}

	/** The lists her sign-in subscribed her guest to are on; a switch turns one off on the stand-in and on again. */
	@Test
	@Config(shadows = ShadowPlayServices.class, application = MessagingTest.App.class)
	public void p17HerNotificationListsAreShownOnAndASwitchTurnsOneOffAndOnAgain() throws Exception {
		Activity profile = SignedIn.profile();
		// The messaging profile is looked up by the account's swid.
		String swid = server.auth.find(SignedIn.ALICE).swid;
		// Waits until sign-in has subscribed both lists, so the panel opens with both switches on.
		until(() -> gcmProfile(swid) != null && lists(gcmProfile(swid), true).size() == 2);
		Activity panel = PassesTest.openRow(profile, R.string.profile_row_push_notification_preferences_header);
		RecyclerView rows = (RecyclerView) panel.findViewById(R.id.notification_preference_recycler);
		until(() -> rows.getChildCount() == 2);
		List<String> shown = PassesTest.shown(rows);
		// Rows hold empty text views, and those blanks are dropped so only titles and descriptions
		// are compared, in row order.
		shown.removeAll(Collections.singleton(""));
		assertEquals(Arrays.asList("My visit", "News about the day of your visit", "My bookings",
				"Changes to your hotel and dining bookings"), shown);
		assertTrue(toggle(rows, 0).isChecked() && toggle(rows, 1).isChecked());

		toggle(rows, 0).performClick();
		// Waits until the switch can be tapped again and the server records an unsubscribed list.
		// Only "my-visit" should be in that set.
		until(() -> toggle(rows, 0).isClickable() && !lists(gcmProfile(swid), false).isEmpty());
		assertFalse(toggle(rows, 0).isChecked());
		assertEquals(Collections.singleton("my-visit"), lists(gcmProfile(swid), false));

		toggle(rows, 0).performClick();
		// After the second tap the unsubscribed set is empty again, and both lists are back among
		// the subscribed ones.
		until(() -> toggle(rows, 0).isClickable() && lists(gcmProfile(swid), false).isEmpty());
		assertTrue(toggle(rows, 0).isChecked());
		assertEquals(new HashSet<>(Arrays.asList("my-visit", "my-bookings")), lists(gcmProfile(swid), true));
	}

	private static SwitchCompat toggle(RecyclerView rows, int row) {
		// findViewHolderForAdapterPosition gives null for a row that is not laid out. Callers use
		// rows 0 and 1 only after both rows are shown.
		return (SwitchCompat) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.subscription_list_toggle);
	}
}
