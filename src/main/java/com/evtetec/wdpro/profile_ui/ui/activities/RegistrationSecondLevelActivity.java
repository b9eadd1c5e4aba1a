/*
 * Runs the registration flows in a swipe-to-dismiss screen and picks the first fragment from the
 * intent extras. With no login requisites it shows full registration. If a password upgrade is
 * needed it shows the password update and marks the screen to log out on dismiss; otherwise it
 * shows incremental registration. The logoutOnDismiss flag is set on entry and changed by fragment
 * callbacks, and it decides what finish() does: log the user out of the app, or complete
 * incremental registration and follow the optional success entry. The requisites and the flag
 * survive recreation through the saved state.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.ui.fragments.IncrementalRegistrationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.RegistrationFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.UpdatePasswordFragment;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;
import com.evtetec.wdpro.support.util.KeyboardUtil;

public class RegistrationSecondLevelActivity extends SwipeToDismissWithHeaderActivity implements
        IncrementalRegistrationFragment.OnIncrementalRegistrationListener, RegistrationFragment.OnRegistrationListener,
        UpdatePasswordFragment.OnUpdatePasswordListener {

    /**
     * True means closing the screen logs the user out instead of completing incremental
     * registration.
     */
    private boolean logoutOnDismiss;

    private LoginRequisites requisites;

    public static Intent createIntent(Context context, LoginRequisites loginRequisites,
            IntentNavigationEntry successNavigationEntry) {
        // The (String) cast picks the three-argument overload below, so the stored old password is
        // null.
        Intent intent = createIntent(context, loginRequisites, (String) null);
        // Read only in finish(), and only when the screen is not logging out.
        intent.putExtra("incrementalRegistrationSuccess", successNavigationEntry);
        return intent;
    }

    public static Intent createIntent(Context context, LoginRequisites loginRequisites, String oldPassword) {
        Intent intent = new Intent(context, RegistrationSecondLevelActivity.class);
        intent.putExtra("loginRequisites", loginRequisites);
        intent.putExtra("oldPassword", oldPassword);
        return intent;
    }

    /**
     * With no loginRequisites extra, onCreate falls through to plain RegistrationFragment and
     * requisites stays null.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RegistrationSecondLevelActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requisites and logoutOnDismiss are assigned here on first creation and restored from
        // the saved state when the activity is recreated.
        if (savedInstanceState == null) {
            Fragment fragment;

            if (getIntent().hasExtra("loginRequisites")) {
                requisites = (LoginRequisites)getIntent().getSerializableExtra("loginRequisites");
                if (requisites.isPasswordUpgradeNeeded()) {
                    String oldPassword = getIntent().getStringExtra("oldPassword");
                    fragment = UpdatePasswordFragment.newInstance(requisites, oldPassword);
                    logoutOnDismiss = true;
                } else {
                    // This helper also sets logoutOnDismiss as a side effect.
                    fragment = getIncrementalRegistrationFragment(requisites);
                }
            } else {
                fragment = RegistrationFragment.newInstance();
            }
            // The chosen fragment becomes the root without being pushed.
            FragmentNavigationEntry.Builder builder = navigator.to(fragment);
            builder.noPush = true;
            builder.navigate();
        } else {
            // The stored value may be null when the screen was opened for plain registration.
            requisites = (LoginRequisites) savedInstanceState.getSerializable("loginRequisites");
            logoutOnDismiss = savedInstanceState.getBoolean("logoutOnDismiss");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("loginRequisites", requisites);
        outState.putBoolean("logoutOnDismiss", logoutOnDismiss);
    }

    private Fragment getIncrementalRegistrationFragment(LoginRequisites loginRequisites) {
        // For example, if only legal acceptance is missing the result is true, so dismissing logs
        // out. If neither is missing it is false, so finish() completes incremental registration.
        logoutOnDismiss = loginRequisites.isLegalAcceptanceMissing() || loginRequisites.isMandatoryFieldsMissing();
        return IncrementalRegistrationFragment.newInstance(loginRequisites);
    }

    @Override
    public void finish() {
        // Hides the keyboard only when a view holds focus.
        if (getCurrentFocus() != null) {
            KeyboardUtil.hideKeyboard(this);
        }
        if (logoutOnDismiss) {
            ((ProfileUIComponentProvider)getApplication()).getProfileUiComponent().getProfileManager()
                    .logoutUserFromCurrentApp();
        } else {
            authenticationManager.finishIncrementalRegistration();
            // This is null unless the first createIntent overload was used, so only that path
            // navigates on.
            IntentNavigationEntry nav = getIntent().getParcelableExtra("incrementalRegistrationSuccess");
            if(nav != null){
                navigator.navigateTo(nav);
            }
        }
        // Runs last, after the logout or the success navigation has been started.
        super.finish();
    }

    @Override
    public final void onUserUnderAge() {
        Intent data = new Intent();
        data.putExtra("userUnderAge", true);
        // Reports cancellation with the userUnderAge flag to the caller; finish() still follows
        // the current logoutOnDismiss.
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    @Override
    public final void onRegistrationSuccessful() {
        // Cleared before finish() so that a successful registration never logs the user out.
        logoutOnDismiss = false;
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public final void onRegistrationUnsuccessful() {
        logoutOnDismiss = true;
        finish();
    }

    @Override
    public final void onRegistrationIncrementalKidMissingInfo(long updatedDOB, Profile updatedProfile) {
        // Ignores the callback once the screen is closing, so no fragment is pushed onto a dying
        // activity.
        if (!isFinishing()) {
            // Updates the shared requisites in place, and onSaveInstanceState then persists the
            // updated object.
            requisites.onIncrementalRegistrationKidUser(updatedProfile);
            FragmentNavigationEntry.Builder builder = navigator.to(IncrementalRegistrationFragment.newInstance(requisites,
                    updatedDOB));
            builder.noPush = true;
            builder.navigate();
        }
    }

    @Override
    public final void onPasswordUpdateSuccessful(LoginRequisites loginRequisites) {
        Toast.makeText(this, getString(R.string.forgot_password_change_success), Toast.LENGTH_LONG).show();
        // Missing security questions also lead to incremental registration here, but the helper's
        // logoutOnDismiss counts only legal and mandatory fields. So if only security questions
        // are missing, the fragment is shown and dismissing does not log out.
        if (loginRequisites.isMandatoryFieldsMissing() || loginRequisites.isLegalAcceptanceMissing() || loginRequisites.isSecurityQuestionsMissing()) {
            // Unlike the other navigations in this class, this one does not set noPush.
            navigator.to(getIncrementalRegistrationFragment(loginRequisites))
                    .navigate();
        } else {
            onRegistrationSuccessful();
        }
    }

}
