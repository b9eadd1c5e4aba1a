/*
 * Opens the memberships and passes screen from the profile landing and checks every text it shows,
 * in order. openRow lays the landing list out tall enough that each row is attached, finds the row
 * by its title and opens the activity that row starts. list finds the fragment's view, and shown
 * gathers the visible texts depth first. The test waits with until for the guest's name to show
 * before it compares the whole list.
 */
package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.profile_ui.ui.fragments.MembershipsAndPassesFragment;
import com.evtetec.wdpro.support.dialog.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The passes of the signed-in user (profiles.json) and of the guest she manages, as she opens
 * them from the profile landing.
 */
@RunWith(RobolectricTestRunner.class)
public class PassesTest extends LaunchedApp {

	@Before
	public void setUp() {
		// Clears any current banner before each test starts.
		Banner.dismissCurrentBanner();
	}

	@Test
	public void theLandingRowListsHerPassesThenHerGuests() throws Exception {
		final FragmentActivity passes = (FragmentActivity) openRow(SignedIn.profile(),
				R.string.fragment_title_memberships_and_passes);
		// Polls until the managed guest's name shows, so the list has reached the guest's section
		// before it is compared.
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shown(list(passes)).contains("Lucas Martin");
			}
		});
		// Exact equality: order matters, and any extra or missing visible text fails; labels
		// repeat once for each pass.
		assertEquals(Arrays.asList(
				"Mrs Alice Martin (me)",
				"Annual Passholder", "Magic Plus Annual Pass", "Expires June 30, 2030",
				"Annual Passholder", "Sorcerer Annual Pass", "Expires January 31, 2019",
				"Lucas Martin",
				"Annual Passholder", "Discovery Annual Pass", "Expires June 30, 2030"), shown(list(passes)));
	}

	private static View list(FragmentActivity passes) {
		// instanceof also skips any null entries in the fragment list.
		for (Fragment fragment : passes.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof MembershipsAndPassesFragment) {
				return fragment.getView();
			}
		}
		throw new AssertionError("no memberships and passes");
	}

	/** Taps the landing's row of that title and opens the screen it starts. */
	static Activity openRow(Activity profile, int title) {
		// RecyclerView attaches only the rows that fit its bounds, so it is measured and laid out
		// at 480 by 4000 pixels before the rows are searched.
		RecyclerView rows = (RecyclerView) profile.findViewById(R.id.rv_profile_ui_landing);
		// every row laid out, as on a screen tall enough
		rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		rows.layout(0, 0, 480, 4000);
		for (int i = 0; i < rows.getChildCount(); i++) {
			// A row matches when one of its shown texts equals the title string as a whole.
			if (shown(rows.getChildAt(i)).contains(profile.getString(title))) {
				rows.getChildAt(i).performClick();
				// getNextStartedActivity consumes the intent that the click started.
				return LaunchedApp.open(shadowOf(profile).getNextStartedActivity());
			}
		}
		throw new AssertionError("no row " + profile.getString(title));
	}

	/** The texts that the view and the views in it show, in screen order. */
	static List<String> shown(View view) {
		List<String> texts = new ArrayList<>();
		// Visibility is checked on each view on the way down, so a text counts only if it and each
		// ancestor from the start view are VISIBLE; INVISIBLE and GONE subtrees add nothing.
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView) {
				texts.add(((TextView) view).getText().toString());
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
				}
			}
		}
		return texts;
	}
}
