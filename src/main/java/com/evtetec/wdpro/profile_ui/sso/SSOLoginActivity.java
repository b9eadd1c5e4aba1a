/*
 * Hosts the SSO sign-in flow: onCreate adds SSOLoginFragment, which checks SSO authentication and
 * reports back through the SSOLoginListener methods here. The intent built by createIntent carries
 * two navigation entries, one followed on success and one on error. Each outcome either navigates
 * to the matching entry and finishes, opens a recovery screen, or shows an age dialog. When login
 * requisites are missing, the registration screen opens for a result under
 * SSO_REQUISITES_REQUEST_CODE. onActivityResult then turns RESULT_OK into success and any other
 * result into error.
 */
package com.evtetec.wdpro.profile_ui.sso;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.ui.activities.ForgotPasswordActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.PasswordSecurityCompromisedActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.RegistrationSecondLevelActivity;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PasswordSecurityCompromisedFragment;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.support.dialog.DisneyAlertDialog;
import com.google.common.base.Preconditions;

/**
 * Activity that will contain all the flow of sso
 */
public class SSOLoginActivity extends BaseActivity implements SSOLoginFragment.SSOLoginListener {

    /**
     * Request code that marks results coming back from the registration screen opened by
     * onLoginRequisitesMissing.
     */
    private static final int SSO_REQUISITES_REQUEST_CODE = 2000;

    public static Intent createIntent(Context context,
                                      IntentNavigationEntry successEntry, IntentNavigationEntry errorEntry) {
        Preconditions.checkNotNull("Entry to navigate after login cannot be null", successEntry);
        Intent intent = new Intent(context, SSOLoginActivity.class);
        // Both entries travel as parcelable extras and are read back from getIntent in
        // ssoLoginSuccess, ssoLoginError and onLoginRequisitesMissing.
        intent.putExtra("LOGIN_SUCCESS", successEntry);
        intent.putExtra("LOGIN_ERROR", errorEntry);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso_login);
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing fragment and adding it again would create a second one.
        if (savedInstanceState == null) {
            FragmentNavigationEntry.Builder builder = navigator.to(SSOLoginFragment.newInstance());
            builder.noPush = true;
            builder.navigate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SSO_REQUISITES_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                ssoLoginSuccess();
            } else {
                ssoLoginError();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * When login is successful start original activity
     */
    @Override
    public final void ssoLoginSuccess() {
        IntentNavigationEntry successEntry = getIntent().getParcelableExtra("LOGIN_SUCCESS");
        navigator.navigateTo(successEntry);
        // Finishing after navigating removes this screen, so back does not return to the SSO step.
        finish();
    }

    /**
     * If login is not successful start original activity
     */
    @Override
    public final void ssoLoginError() {
        IntentNavigationEntry errorEntry = getIntent().getParcelableExtra("LOGIN_ERROR");
        navigator.navigateTo(errorEntry);
        finish();
    }

    /**
     * If account is locked launch forgot password activity
     */
    @Override
    public final void onAccountLocked() {
        // The email of the account being signed in prefills the forgot password screen, which
        // opens as its own activity with a sliding-up animation before this activity finishes.
        FragmentNavigationEntry.Builder builder = navigator.to(ForgotPasswordFragment.newInstance(authenticationManager.getUserEmail()));
        builder.noPush = true;
        FragmentNavigationEntry forgotPasswordFragment = builder.build();
        Intent forgotPasswordIntent = ForgotPasswordActivity.createIntent(this, forgotPasswordFragment);
        ((IntentNavigationEntry.Builder) navigator.to(forgotPasswordIntent).withAnimations(new SlidingUpAnimation())).navigate();
        finish();
    }

    @Override
    public final void onAccountSecurityLocked() {
        FragmentNavigationEntry.Builder builder = navigator.to(PasswordSecurityCompromisedFragment.newInstance(authenticationManager.getUserEmail(), getString(R.string.security_event_help_phone_number)));
        builder.noPush = true;
        FragmentNavigationEntry securityFragment = builder.build();
        Intent securityEventIntent = PasswordSecurityCompromisedActivity.createIntent(this, securityFragment);
        ((IntentNavigationEntry.Builder) navigator.to(securityEventIntent).withAnimations(new SlidingUpAnimation())).navigate();
        finish();
    }

    @Override
    public final void onUserUnderMinAgeLogin() {
        // Confirming the dialog only finishes this activity; neither the success nor the error
        // entry is followed.
        new DisneyAlertDialog.Builder(this)
                .setTitle(R.string.reg_birthday_invalid)
                .setMessage(R.string.sign_birthday_invalid)
                .setPositiveButton(R.string.reg_birthday_invalid_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Requisites are missing, navigate to RegistrationSecondLevelActivity to input them.
     *
     * @param loginRequisites the requisites missing for the logged in user
     */
    @Override
    public final void onLoginRequisitesMissing(LoginRequisites loginRequisites) {
        // Passes the success entry along and opens the registration screen for a result, so this
        // activity stays open and is finished later through onActivityResult.
        IntentNavigationEntry.Builder builder = navigator.to(RegistrationSecondLevelActivity.createIntent(this, loginRequisites,
                (IntentNavigationEntry) getIntent().getParcelableExtra("LOGIN_SUCCESS")));
        builder.code = SSO_REQUISITES_REQUEST_CODE;
        ((IntentNavigationEntry.Builder) builder.withAnimations(new SlidingUpAnimation())).navigate();
    }
}
