/*
 * Hosts the sign-in fragment and reacts to its outcomes. onCreate pushes the login fragment unless
 * the activity is being restored or a pending navigation was supplied. The email field is disabled
 * only when the caller asked for it and the stored flag says this is not the first login. The
 * loginSucceed flag decides what finish does: unless a success path has set it, finishing counts
 * as a cancel, which clears pending authentication requests and navigates to the cancel entry
 * carried in the intent. Forgot-password, locked and security-compromised outcomes open separate
 * activities, each carrying a prebuilt fragment entry as its first screen.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.LoginFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PasswordSecurityCompromisedFragment;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;
import com.evtetec.wdpro.support.util.KeyboardUtil;

/**
 * {@link SwipeToDismissWithHeaderActivity} to support LoginFragment.
 */
public class LoginActivity extends SwipeToDismissWithHeaderActivity implements LoginFragment.OnLoginListener {

    /**
     * Preference key read with a default of true, so a device with no stored value is treated as a
     * first login.
     */
    public static final String FIRST_LOGIN_VALUE_KEY = "first_login_value_key";
    /**
     * The Navigation Entry key used to set up the cancel target of the activity.
     */
    public static final String CANCEL_NAVIGATION_KEY = "com.evtetec.wdpro.profile_ui.ui.activities.LoginActivity.cancelNavigationKey";

    /**
     * The extra key indicating whether the email field is disabled.
     */
    public static final String DISABLE_EMAIL_FIELD_ARGUMENT = "com.evtetec.wdpro.profile_ui.ui.activities.LoginActivity.disableEmailField";

    /**
     * Put on the cancel target's intent, set to true, when the login reports an under-age user.
     */
    public static final String USER_UNDER_MIN_AGE_ARGUMENT = "com.evtetec.wdpro.profile_ui.ui.activities.LoginActivity.userUnderMinAge";

    /**
     * Set by the success paths just before finish, so finish skips the cancel handling.
     */
    private boolean loginSucceed = false;

    public static Intent createIntent(Context context, NavigationEntry cancelNavigationEntry) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(CANCEL_NAVIGATION_KEY, cancelNavigationEntry);
        // Every intent from this factory requests a disabled email field, but onCreate still
        // leaves it enabled on a first login.
        intent.putExtra(DISABLE_EMAIL_FIELD_ARGUMENT, true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingUpPanelLayout.setBackgroundColor(getResources().getColor(R.color.white));

        // On restore, the fragment manager brings back the existing screen, and with a pending
        // navigation extra that entry supplies the first screen, so the login fragment is pushed
        // only on a plain fresh start.
        if (savedInstanceState == null
                && !this.getIntent().hasExtra("SwipeToDismissActivity.PendingNavigation")) {
            boolean firstTimeLogIn = SharedPreferenceUtility.getBoolean(this, FIRST_LOGIN_VALUE_KEY, true);
            boolean disableEmail = false;
            // Example: with the extra set to true and the preference stored as false, the field is
            // disabled; with no preference stored (default true), it stays enabled.
            if (this.getIntent().hasExtra(DISABLE_EMAIL_FIELD_ARGUMENT)) {
                // if its the first time log in, the email field stays enabled
                disableEmail = firstTimeLogIn ? false : this.getIntent().getExtras()
                        .getBoolean(DISABLE_EMAIL_FIELD_ARGUMENT);
            }
            FragmentNavigationEntry.Builder builder = navigator.to(LoginFragment.newInstance(disableEmail));
            builder.noPush = true;
            builder.navigate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsHelper.trackStateWithSTEM("tools/signin",
                this.getClass().getSimpleName(), analyticsHelper.getDefaultContext());
    }

    @Override
    public void finish() {
        // Cancel path: the keyboard is hidden, the caller receives RESULT_CANCELED, and queued
        // authentication requests are dropped.
        if (!loginSucceed) {
            KeyboardUtil.hideKeyboard(this);
            this.setResult(RESULT_CANCELED);
            this.authenticationManager.removePendingRequests();

            // The intent may carry no extras, and the cancel entry itself may be absent; both
            // cases skip the navigation.
            if (getIntent().getExtras() != null) {
                NavigationEntry cancelNavigationEntry = getIntent().
                        getExtras().getParcelable(CANCEL_NAVIGATION_KEY);
                if (cancelNavigationEntry != null) {
                    navigator.navigateTo(cancelNavigationEntry);
                }
            }
        }
        // Runs on both the success and cancel paths.
        super.finish();
    }

    @Override
    public void onForgotPasswordClicked(String email) {
        // The entry is built but not navigated here; it travels inside the intent and becomes
        // ForgotPasswordActivity's first screen.
        FragmentNavigationEntry.Builder builder = navigator.to(ForgotPasswordFragment.newInstance(email));
        builder.noPush = true;
        FragmentNavigationEntry fragmentNavigation = builder.build();
        NavigationEntry.CustomAnimations animations = new NavigationEntry.CustomAnimations(R.anim.slide_in_from_right,
                R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        navigator.to(ForgotPasswordActivity.createIntent(this, fragmentNavigation)).withAnimations(animations).navigate();
    }

    @Override
    public void onLoginRequisitesMissing(LoginRequisites requisites, String password) {
        // When incremental registration is required, the registration screen opens with the
        // entered password. Otherwise the caller receives RESULT_OK. Both branches set
        // loginSucceed before finish, so the cancel navigation is skipped.
        if (requisites != null && requisites.isIncRegistrationRequired()) {
            requisites.toString();
            Intent intent = RegistrationSecondLevelActivity.createIntent(this, requisites, password);
            navigator.to(intent).navigate();
            loginSucceed = true;
            finish();
        } else {
            this.setResult(RESULT_OK);
            loginSucceed = true;
            finish();
        }
    }

    @Override
    public void onAccountLocked(String email) {

        FragmentNavigationEntry.Builder builder = navigator.to(
                ForgotPasswordFragment.newInstanceForLockedAccount(email));
        builder.noPush = true;
        FragmentNavigationEntry fragmentNavigation = builder.build();
        NavigationEntry.CustomAnimations animations = new NavigationEntry.CustomAnimations(R.anim.slide_in_from_right,
                R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        navigator.to(ForgotPasswordActivity.createIntent(this, fragmentNavigation)).withAnimations(animations).navigate();
    }

    @Override
    public void onUserUnderMinAgeLogin() {
        KeyboardUtil.hideKeyboard(this);
        NavigationEntry e = getIntent().
                getExtras().getParcelable(CANCEL_NAVIGATION_KEY);
        if (e != null) {
            ((Intent) e.target).putExtra(USER_UNDER_MIN_AGE_ARGUMENT, true);
            navigator.navigateTo(e);
            // Removed so that finish, which runs next with loginSucceed still false, finds no
            // cancel entry and does not navigate a second time.
            getIntent().removeExtra(CANCEL_NAVIGATION_KEY);
        }
        // finish still hides the keyboard, sets RESULT_CANCELED and drops pending authentication
        // requests.
        finish();
    }

    @Override
    public void onAccountSecurityLocked(String email) {
        FragmentNavigationEntry.Builder builder = navigator.to(
                PasswordSecurityCompromisedFragment.newInstance(email,
                        getString(R.string.security_event_help_phone_number)));
        builder.noPush = true;
        FragmentNavigationEntry fragmentNavigationEntry = builder.build();

        Intent intent = PasswordSecurityCompromisedActivity.createIntent(this, fragmentNavigationEntry);
        // Unlike the forgot-password routes, this screen opens with a sliding-up animation.
        navigator.to(intent).withAnimations(new SlidingUpAnimation()).navigate();

    }
}
