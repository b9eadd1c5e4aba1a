/*
 * Hosts the forgot-password screens and moves between them as each fragment reports its outcome
 * through the listener callbacks. Choosing a reset route pushes either the security-questions
 * screen or the pin-code screen. Answered questions or a verified code push the reset-password
 * screen. A completed reset shows a success toast and finishes, and the email route finishes at
 * once. Every push goes through pushFragment, which records the pushed fragment's simple class
 * name so that window-state accessibility events can announce the matching screen title.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordPinCodeFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordSecurityQuestionsFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.ResetPasswordFragment;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;

import java.util.Date;
import java.util.List;

/**
 * Forgot Password Activity supporting ForgotPassword flows.
 */
public class ForgotPasswordActivity extends SwipeToDismissWithHeaderActivity implements
        ForgotPasswordFragment.OnForgotPasswordListener, ForgotPasswordPinCodeFragment.OnResetPasswordViaPinCodeListener,
        ForgotPasswordSecurityQuestionsFragment.OnSecurityQuestionsListener,
        ResetPasswordFragment.OnResetPasswordListener {

    /**
     * Simple class name of the most recently pushed fragment; null until the first push, so the
     * initial screen gets no extra accessibility title.
     */
    private String fragmentPushed;

    public static Intent createIntent(Context context, FragmentNavigationEntry pendingNavigation) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        // The literal key must match exactly: LoginActivity.onCreate checks the same string to
        // decide whether a first screen has already been supplied.
        intent.putExtra("SwipeToDismissActivity.PendingNavigation", pendingNavigation);
        return intent;
    }

    @Override
    public void onResetViaQuestions(final String eid, final List<SecurityQuestion> securityQuestions) {
        // Only the first two questions are used, so a list with fewer than two entries throws
        // IndexOutOfBoundsException here.
        Fragment questionsFragment = ForgotPasswordSecurityQuestionsFragment.newInstance(securityQuestions.get(0),
                securityQuestions.get(1), eid);
        pushFragment(questionsFragment);
    }

    @Override
    public void onResetViaMobilePhone(final String eid, final Date dob) {
        Fragment pinCodeFragment = ForgotPasswordPinCodeFragment.newInstance(eid, dob);
        pushFragment(pinCodeFragment);
    }

    @Override
    public void onResetViaEmail() {
        finish();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Titles are added only when the window state changes. fragmentPushed holds a single name,
        // so at most one of the three checks matches. For example, after securityQuestionsAnswered
        // it holds "ResetPasswordFragment", so only the change-password title plus the screen
        // suffix is added.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            if (ForgotPasswordSecurityQuestionsFragment.class.getSimpleName().equals(fragmentPushed)) {
                String toadd = getString(R.string.forgot_questions_title)
                        .concat(getString(R.string.accessibility_screen));
                event.getText().add(toadd);
            }
            if (ResetPasswordFragment.class.getSimpleName().equals(fragmentPushed)) {
                String toadd = getString(R.string.forgot_change_password_title)
                        .concat(getString(R.string.accessibility_screen));
                event.getText().add(toadd);
            }
            if (ForgotPasswordPinCodeFragment.class.getSimpleName().equals(fragmentPushed)) {
                String toadd = getString(R.string.heading_enter_code).concat(getString(R.string.accessibility_screen));
                event.getText().add(toadd);
            }
        }
        // The base dispatch runs after the title text has been appended, so it receives the
        // augmented event.
        return super.dispatchPopulateAccessibilityEvent(event);
    }

    private void pushFragment(Fragment fragment) {
        // The name is recorded before navigating, so it always refers to the screen being shown by
        // this push.
        fragmentPushed = fragment.getClass().getSimpleName();

        // The same four slide animations are used for every step of this flow.
        final NavigationEntry.CustomAnimations animations = new NavigationEntry.CustomAnimations(
                R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                R.anim.slide_out_to_right);
    
        navigator.to(fragment).withAnimations(animations).navigate();
    }

    @Override
    public void onResetPassword(final String eid, final String sterTocken) {
        Fragment fragment = ResetPasswordFragment.newInstanceForSHDR(eid, sterTocken);
        pushFragment(fragment);
    }

    @Override
    public void securityQuestionsAnswered(final SecurityAnswers.SecurityAnswer answer1,
                                          final SecurityAnswers.SecurityAnswer answer2,
                                          final String eid) {
        Fragment fragment = ResetPasswordFragment.newInstance(eid, answer1, answer2);
        pushFragment(fragment);
    }

    @Override
    public void passwordReset() {
        // The toast is created before finish so the success message is still visible after the
        // activity closes.
        Toast.makeText(ForgotPasswordActivity.this,
                getResources().getString(R.string.forgot_password_change_success),
                Toast.LENGTH_LONG).show();
        finish();
    }
}
