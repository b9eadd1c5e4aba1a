package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.profile_ui.ui.activities.RegistrationSecondLevelActivity;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Completing an account after sign-in, and creating one.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends LaunchedApp {

	/** The banner a job leaves shown would hold back the banners of later tests. */
	@Test
	public void anOldPasswordIsUpgradedThenTheMissingDetailsAreAskedFor() throws Exception {
		Activity login = SignInTest.signIn(SignedIn.signInScreen(server), "bruno.petit@example.com", "Harbor-2024");

		Activity completion = LaunchedApp.open(shadowOf(login).getNextStartedActivity());
		assertEquals(RegistrationSecondLevelActivity.class, completion.getClass());
		text(completion, R.id.new_password, "Lantern-2025");
		text(completion, R.id.confirm_password, "Lantern-2025");
		completion.findViewById(R.id.btn_save).performClick();
		SignInTest.settle();

		assertEquals("Lantern-2025", server.auth.find("bruno.petit@example.com").password);
		assertEquals(View.VISIBLE, completion.findViewById(R.id.txt_birthday).getVisibility());
		assertEquals(View.VISIBLE, completion.getWindow().getDecorView().findViewWithTag("addressForm").getVisibility());
		assertFalse(completion.isFinishing());
	}

	/** The screen turns during the password upgrade; leaving it still ends the session. */
	@Test
	public void leavingThePasswordUpgradeAfterTheScreenTurnsSignsTheGuestOut() throws Exception {
		// the other case upgrades Bruno's password
		serveAnew();
		Activity login = SignInTest.signIn(SignedIn.signInScreen(server), "bruno.petit@example.com", "Harbor-2024");
		ActivityController<RegistrationSecondLevelActivity> completion = Robolectric.buildActivity(
				RegistrationSecondLevelActivity.class, shadowOf(login).getNextStartedActivity()).setup();
		SignInTest.settle();
		assertTrue(SignInTest.authentication(completion.get()).isUserAuthenticated());

		completion.recreate();
		// every way of leaving (swipe, pull-down bar, back) ends in finish()
		completion.get().finish();
		SignInTest.settle();

		assertFalse(SignInTest.authentication(completion.get()).isUserAuthenticated());
	}

	/**
	 * Nothing in this configuration links to the registration form (the sign-in screen has no
	 * create-account link), so it opens with the intent its activity builds for it.
	 */
	@Test
	public void theFormCreatesTheAccountAndSignsTheGuestIn() throws Exception {
		Activity finder = LaunchedApp.finder();
		Activity form = LaunchedApp.open(RegistrationSecondLevelActivity.createIntent(finder));
		text(form, R.id.txt_first_name, "Hugo");
		text(form, R.id.txt_last_name, "Moreau");
		ForgotPasswordTest.pickDate((AbstractFloatLabelTextField) form.findViewById(R.id.txt_birthday), 1990, 2, 5);
		text(form, R.id.txt_username, "hugo.moreau@example.com");
		text(form, R.id.new_password, "Pebble-2025");
		text(form, R.id.confirm_password, "Pebble-2025");
		checkAll(form.findViewById(R.id.legal_marketing_form));
		form.findViewById(R.id.btn_create_account).performClick();
		SignInTest.settle();

		assertEquals("Hugo", server.auth.find("hugo.moreau@example.com").firstName);
		assertTrue(SignInTest.authentication(form).isUserAuthenticated());
		assertEquals(server.auth.find("hugo.moreau@example.com").swid, SignInTest.authentication(form).getUserSwid());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		SignInTest.settle();
		assertTrue(form.isFinishing());
	}

	static void text(Activity activity, int id, String text) {
		((AbstractFloatLabelTextField) activity.findViewById(id)).setText(text);
	}

	/** Ticks every box of the legal and marketing form. */
	private static void checkAll(View view) {
		if (view instanceof CheckBox) {
			((CheckBox) view).setChecked(true);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				checkAll(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
