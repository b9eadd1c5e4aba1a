package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ui.activities.ForgotPasswordActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.LoginActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.PasswordSecurityCompromisedActivity;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The sign-in screen as the app brings it once the back end has ended the session of a
 * guest signed in by SSO (see SignedIn.signInScreen), over the profile panel whose request needs
 * the guest; the request goes on after the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends LaunchedApp {

	/** The banner a job leaves shown would hold back the banners of later tests. */
	@Test
	public void aWrongPasswordKeepsTheFormThenSigningInLoadsTheProfileThatAskedForIt() throws Exception {
		LoginActivity login = SignedIn.signInScreen(server);
		signIn(login, SignedIn.ALICE, "Sunset-2024");

		assertFalse(authentication(login).isUserAuthenticated());
		ErrorBannerFragment banner = (ErrorBannerFragment) login.getSupportFragmentManager().findFragmentByTag("ERROR_SIGN_IN");
		assertEquals(login.getString(R.string.error_sign_in), banner.getMessage());
		assertFalse(login.isFinishing());
		assertTrue(login.findViewById(R.id.txt_password).isEnabled());

		signIn(login, SignedIn.ALICE, SignedIn.ALICE_PASSWORD);
		assertTrue(login.isFinishing());
		assertTrue(authentication(login).isUserAuthenticated());
		assertEquals("{A1B2C3D4-0001-4000-8000-000000000001}", authentication(login).getUserSwid());
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(SignedIn.panel);
		until(() -> "Alice".equals(
				((AbstractFloatLabelTextField) SignedIn.panel.findViewById(R.id.firstNameText)).getText()));
	}

	@Test
	public void aLockedAccountOpensThePasswordRecoveryForItsEmail() throws Exception {
		Activity login = signIn("chloe.durand@example.com", "Meadow-2024");

		assertFalse(authentication(login).isUserAuthenticated());
		Activity recovery = LaunchedApp.open(shadowOf(login).getNextStartedActivity());
		assertEquals(ForgotPasswordActivity.class, recovery.getClass());
		assertEquals("chloe.durand@example.com",
				((AbstractFloatLabelTextField) recovery.findViewById(R.id.txt_username)).getText());
	}

	@Test
	public void anUnderAgeGuestIsNotSignedInAndTheScreenCloses() throws Exception {
		Activity login = signIn("emma.leroy@example.com", "Willow-2024");

		assertFalse(authentication(login).isUserAuthenticated());
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
	}

	@Test
	public void aSecurityLockedAccountShowsTheNoticeWithTheHelpNumberToCall() throws Exception {
		Activity login = signIn("david.roux@example.com", "Canyon-2024");

		assertFalse(authentication(login).isUserAuthenticated());
		Activity notice = LaunchedApp.open(shadowOf(login).getNextStartedActivity());
		assertEquals(PasswordSecurityCompromisedActivity.class, notice.getClass());
		TextView help = (TextView) notice.findViewById(R.id.txt_reset_pass_help);
		Spanned text = (Spanned) help.getText();
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(help);
		Intent dial = shadowOf(notice).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + notice.getString(R.string.security_event_help_phone_number), dial.getDataString());
	}

	/** The sign-in screen over the panel, where the login value and the password are tried. */
	private static Activity signIn(String loginValue, String password) throws Exception {
		return signIn(SignedIn.signInScreen(server), loginValue, password);
	}

	/** Types the login value and the password into the sign-in screen and taps Sign In. */
	static Activity signIn(LoginActivity login, String loginValue, String password) throws Exception {
		((AbstractFloatLabelTextField) login.findViewById(R.id.txt_username)).setText(loginValue);
		((AbstractFloatLabelTextField) login.findViewById(R.id.txt_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		settle();
		return login;
	}

	static AuthenticationManager authentication(Activity activity) {
		return ((CommonsComponentProvider) activity.getApplication()).getCommonsComponent().getAuthenticationManager();
	}

	/** Lets the calls that the proxies run in the background reach the server and post back. */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(50);
		}
	}
}
