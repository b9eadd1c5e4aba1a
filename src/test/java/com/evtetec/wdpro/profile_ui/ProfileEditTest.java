/*
 * Drives each edit panel that a row of the profile landing opens. Each test signs in, opens a
 * panel, waits until it shows text loaded from the server, then types or ticks and saves. It then
 * checks the account stored on the test server and what the landing or a reopened panel shows. The
 * helpers are used in a fixed order: panel() waits through shown(); save() taps Save and waits for
 * the panel to finish with RESULT_OK; back() then hands that result to the landing and resumes it.
 * back() reads the panel's result code, so it must come after the panel has finished.
 */
package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evtetec.stub.server.AuthHandler;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/**
 * A signed-in user taps a row of the profile landing, edits the panel it opens and saves;
 * the stand-in server keeps the change, and the landing, or the panel opened again, shows it; the
 * landing shows that the information was updated.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends LaunchedApp {

	@Before
	public void newServer() throws Exception {
		// Each test gets a new server, so a stored edit cannot leak into a later test. For
		// example, p11 stores a new password, while the wrong-password test expects the original
		// one to be unchanged.
		serveAnew();
	}

	@Test
	public void p9TheNewNameIsStoredAndShownOnTheLanding() throws Exception {
		Activity profile = SignedIn.profile();
		// Row 1 is the name panel. Waiting for "Alice" ensures the fields hold the server's values
		// before typing replaces one of them.
		Activity panel = panel(profile, 1, "Alice");
		assertEquals("Mrs", text(panel, R.id.personalInfoTitle));
		type(panel, R.id.firstNameText, "Alicia");
		save(panel);
		// Reads the account back from the server, so this proves the save reached it, not just the
		// screen.
		assertEquals("Alicia", alice().firstName);
		back(profile, panel);
		// The heading joins title, first name and last name, so "Mrs" + "Alicia" + "Martin" gives
		// the expected text.
		assertEquals("Mrs Alicia Martin",
				((TextView) profile.findViewById(R.id.iv_profile_landing_row_profile_name)).getText().toString());
		ErrorBannerFragment banner = (ErrorBannerFragment) ((FragmentActivity) profile).getSupportFragmentManager()
				.findFragmentByTag("ACCOUNT_SUCCESSFULLY_UPDATED");
		// The success banner must still be showing after the landing has taken the panel's result
		// and resumed.
		assertTrue("the banner stays up", banner != null && banner.getDialog().isShowing());
		assertEquals("Your information has been updated.", banner.getMessage());
	}

	@Test
	public void p10TheNewAddressAndPhoneAreStoredAndShownAgain() throws Exception {
		Activity profile = SignedIn.profile();
		// Row 2 is the address and phone panel.
		Activity panel = panel(profile, 2, "12 rue des Lilas");
		type(panel, R.id.txt_address_line_first, "3 place Bellecour");
		type(panel, R.id.txt_phone_number, "0478123456");
		save(panel);
		back(profile, panel);
		// Reopened, it waits for the city, which this test does not change, so the two assertions
		// below read fields that are already loaded.
		panel = panel(profile, 2, "Lyon");
		assertEquals("3 place Bellecour", text(panel, R.id.txt_address_line_first));
		assertEquals("0478123456", text(panel, R.id.txt_phone_number));
	}

	@Test
	public void p11TheNewPasswordIsStored() throws Exception {
		Activity profile = SignedIn.profile();
		// Row 3 is the password panel. It is ready once it shows the account's login value.
		Activity panel = panel(profile, 3, SignedIn.ALICE);
		type(panel, R.id.old_password, SignedIn.ALICE_PASSWORD);
		type(panel, R.id.new_password, "Moonlight-77");
		type(panel, R.id.confirm_password, "Moonlight-77");
		save(panel);
		assertEquals("Moonlight-77", alice().password);
	}

	@Test
	public void aWrongCurrentPasswordIsShownOnItsFieldAndTheScreenStays() throws Exception {
		Activity profile = SignedIn.profile();
		Activity panel = panel(profile, 3, SignedIn.ALICE);
		type(panel, R.id.old_password, "Sunset-2024");
		type(panel, R.id.new_password, "Moonlight-77");
		type(panel, R.id.confirm_password, "Moonlight-77");
		// Clicked directly instead of through save(): save() waits for the panel to finish and
		// expects RESULT_OK, and neither should happen here.
		panel.findViewById(R.id.saveProfileButton).performClick();
		shown(panel, "The current password is not correct");
		assertTrue(!panel.isFinishing() && panel.findViewById(R.id.old_password).isEnabled());
		// The refused change leaves the stored password as it was at sign-in.
		assertEquals(SignedIn.ALICE_PASSWORD, alice().password);
	}

	@Test
	public void p12TheMarketingChoiceIsStoredAndShownAgain() throws Exception {
		Activity profile = SignedIn.profile();
		String partners = "Send me offers from partners";
		Activity panel = panel(profile, 4, partners);
		// Ticks the partners box. After saving and reopening, both boxes must read as checked.
		shown(panel, partners).performClick();
		save(panel);
		back(profile, panel);
		panel = panel(profile, 4, partners);
		assertTrue(((CheckBox) shown(panel, partners)).isChecked());
		assertTrue(((CheckBox) shown(panel, "Send me news and offers about the parks")).isChecked());
	}

	@Test
	public void p13TheChosenCharacterIsStoredAndShownOnTheLanding() throws Exception {
		Activity profile = SignedIn.profile();
		// Row 0 is the character panel. Picking a character has no Save step: the panel closes on
		// its own, so the test waits for it to finish.
		Activity panel = panel(profile, 0, "Captain Comet");
		shown(panel, "Captain Comet").performClick();
		until(panel::isFinishing);
		assertEquals("17000001", alice().characterVal);
		back(profile, panel);
		// The landing's first row names the chosen character in its content description.
		RecyclerView rows = (RecyclerView) profile.findViewById(R.id.rv_profile_ui_landing);
		assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.getContentDescription().toString()
				.contains("Captain Comet"));
	}

	private AuthHandler.Account alice() {
		// Looks the account up on the server each time, so every call sees the latest stored
		// values.
		return server.auth.find(SignedIn.ALICE);
	}

	/**
	 * The panel of the landing's row (see SignedIn.panel), once it shows the text, which it has
	 * from the server.
	 */
	private static Activity panel(Activity profile, int row, String loaded) throws Exception {
		Activity panel = SignedIn.panel(profile, row);
		shown(panel, loaded);
		return panel;
	}

	/** The first view that shows the text or is described by it, once there is one. */
	private static View shown(Activity activity, String text) throws Exception {
		ArrayList<View> found = new ArrayList<>();
		until(() -> {
			// Matches views whose text or content description contains the given text. Checking is
			// repeated until at least one match exists.
			activity.getWindow().getDecorView().findViewsWithText(found, text,
					View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
			return !found.isEmpty();
		});
		return found.get(0);
	}

	/** The panel closed (it pauses): the landing gets its result and resumes. */
	private static void back(Activity profile, Activity panel) {
		instrumentation().callActivityOnPause(panel);
		// Answers the landing's next started intent with the panel's result code and no data, as a
		// closed panel would.
		shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), shadowOf(panel).getResultCode(), null);
		instrumentation().callActivityOnResume(profile);
		// Five seconds of main-looper time lets the resumed landing reload and show its banner.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	private static void save(Activity panel) throws Exception {
		View save = panel.findViewById(R.id.saveProfileButton);
		// performClick runs the listener even on a disabled button, so this checks the form itself
		// allowed saving.
		assertTrue("Save is enabled", save.isEnabled());
		save.performClick();
		until(panel::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
	}

	private static void type(Activity panel, int id, String text) {
		((FloatLabelTextField) panel.findViewById(id)).getEditText().setText(text);
	}

	private static String text(Activity panel, int id) {
		return ((AbstractFloatLabelTextField) panel.findViewById(id)).getText();
	}

	private static Instrumentation instrumentation() {
		return InstrumentationRegistry.getInstrumentation();
	}
}
