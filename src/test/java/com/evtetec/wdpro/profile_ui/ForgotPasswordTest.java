/*
 * Runs three password recovery flows end to end against a fresh server for each test: a mailed
 * link, the security questions, and a PIN sent to a mobile number. recovery types a login value on
 * the sign-in screen and opens the screen that the forgot-password label starts. Each test then
 * clicks through that screen, waiting with SignInTest.settle after each step, and checks the
 * server's records and that the screen is finishing. text, setNewPassword and pickDate fill the
 * float-label fields, the two password fields and the birthday picker.
 */
package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The password recovery that the sign-in screen's "Forgot password?" opens, by mailed link,
 * by the account's security questions and by a PIN sent to a mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends LaunchedApp {

    /**
     * Profile id whose last sent code is checked after the mailed-link request.
     */
    private static final String CHLOE = "{A1B2C3D4-0003-4000-8000-000000000003}";

    /** A server of its own for each test: each recovery changes a password. */
    @Before
    public void newServer() throws Exception {
        serveAnew();
    }

    @Test
    public void theRecoveryLinkIsMailedToTheAccountsEmail() throws Exception {
        Activity recovery = recovery("chloe.durand@example.com");
        recovery.findViewById(R.id.btn_send_reset).performClick();
        SignInTest.settle();

        // A recorded code for the profile shows that the server received the reset request.
        assertNotNull(server.profile.lastCode(CHLOE));
        // The toast must equal the string resource formatted with the typed email.
        assertEquals(recovery.getString(R.string.forgot_email_sent, "chloe.durand@example.com"), ShadowToast.getTextOfLatestToast());
        assertTrue(recovery.isFinishing());
    }

    @Test
    public void answeringTheSecurityQuestionsSetsANewPassword() throws Exception {
        Activity recovery = recovery("chloe.durand@example.com");
        // settle lets the questions step finish before the answers are typed.
        recovery.findViewById(R.id.btn_answer_questions).performClick();
        SignInTest.settle();
        text(recovery, R.id.answer_one, "Jean Moulin");
        text(recovery, R.id.answer_two, "Nantes");
        // The same button id submits the answers here and the new password in setNewPassword.
        recovery.findViewById(R.id.btn_reset_password).performClick();
        SignInTest.settle();
        setNewPassword(recovery, "Orchard-2025");

        // The server's auth record for the email must hold the new password.
        assertEquals("Orchard-2025", server.auth.find("chloe.durand@example.com").password);
        assertTrue(recovery.isFinishing());
    }

    @Test
    public void aPinTextedToTheMobileNumberSetsANewPassword() throws Exception {
        Activity recovery = recovery("0611223344");
        // DatePicker months count from 0, so 4 is May and the birthday picked is 14 May 1986.
        pickDate((AbstractFloatLabelTextField) recovery.findViewById(R.id.txt_birthday), 1986, 4, 14);
        recovery.findViewById(R.id.btn_send_reset).performClick();
        SignInTest.settle();
        // The PIN typed is the last code the server recorded for this profile id; the new password
        // is then checked on the account found by the email below.
        text(recovery, R.id.txt_pin_code, server.profile.lastCode("{A1B2C3D4-0001-4000-8000-000000000001}"));
        recovery.findViewById(R.id.btn_verify_code).performClick();
        SignInTest.settle();
        setNewPassword(recovery, "Harvest-2025");

        assertEquals("Harvest-2025", server.auth.find("alice.martin@example.com").password);
        assertTrue(recovery.isFinishing());
    }

    /** The recovery screen that "Forgot password?" opens for the login value typed. */
    private static Activity recovery(String loginValue) throws Exception {
        // Each call opens a new sign-in screen on the test's server.
        Activity login = SignedIn.signInScreen(server);
        text(login, R.id.txt_username, loginValue);
        login.findViewById(R.id.lbl_forgot_password).performClick();
        Activity recovery = LaunchedApp.open(shadowOf(login).getNextStartedActivity());
        // The typed login value must be carried into the recovery screen's username field.
        assertEquals(loginValue, ((AbstractFloatLabelTextField) recovery.findViewById(R.id.txt_username)).getText());
        return recovery;
    }

    private static void setNewPassword(Activity recovery, String password) throws Exception {
        // Both fields get the same value, so the confirmation matches.
        text(recovery, R.id.new_password, password);
        text(recovery, R.id.confirm_password, password);
        recovery.findViewById(R.id.btn_reset_password).performClick();
        SignInTest.settle();
    }

    /**
     * The id must belong to an AbstractFloatLabelTextField, or the cast fails.
     */
    private static void text(Activity activity, int id, String text) {
        ((AbstractFloatLabelTextField) activity.findViewById(id)).setText(text);
    }

    /** Taps the date field and sets the date in the picker it opens. */
    static void pickDate(AbstractFloatLabelTextField field, int year, int month, int day) throws Exception {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent to the field's inner EditText; the picker it opens is then
        // taken as the latest dialog shown.
        field.getEditText().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(year, month, day);
        // The positive button confirms the date set on the picker, and settle lets the field take
        // it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignInTest.settle();
    }
}
