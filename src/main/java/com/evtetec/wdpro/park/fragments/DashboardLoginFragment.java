/*
 * Drives the sign-in row shown at the top of the dashboard list. It takes the LoginItem model from
 * the adapter, receives each login result from the profile manager through an Otto subscription,
 * and then either routes the user to the next screen or shows an error. The host activity must be
 * both a BaseActivity, which is used for every navigation, and a LoginFragmentListener, which is
 * told of success and asked to hide the avatar spinner. State lives on the shared LoginItem: the
 * handlers set its flags and then notify the adapter so the bound row redraws. Results of launched
 * screens come back through onActivityResult under request codes 2000 and 123.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.models.LoginItem;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.activities.ForgotPasswordActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileSecondLevelActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.RegistrationSecondLevelActivity;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;
import com.evtetec.wdpro.profile_ui.ui.fragments.ForgotPasswordFragment;
import com.evtetec.wdpro.profile_ui.ui.fragments.PasswordSecurityCompromisedFragment;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.DisneyAlertDialog;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

public final class DashboardLoginFragment extends DashboardAnonymousFragment {

    /**
     * Last value passed to toggleLoginForm. It starts true, so a first call with true leaves the
     * views alone.
     */
    private boolean isLoginFormVisible = true;

    private BaseActivity baseActivity;
    /**
     * The same host object as baseActivity, seen through the callback interface; both are set
     * together in onAttach.
     */
    private LoginFragmentListener loginListener;

    /**
     * The adapter's first row model, set in onCreateView. Changes to its flags reach the screen
     * only after notifyLoginChanged or enableLoginFieldsAndButton refreshes the adapter.
     */
    public LoginItem loginItem;

    /**
     * Callbacks the host activity must implement; onAttach rejects any host that does not.
     */
    public static interface LoginFragmentListener {

        /**
         * Called once sign-in is finished, either straight from onLoginEvent or after the
         * registration screen returns RESULT_OK.
         */
        public void onLoginSuccessful();
        /**
         * Called first for every login event, whether it succeeded or failed.
         */
        public void onHideAvatarProgressIndicator();

    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guava's checkArgument throws IllegalArgumentException with the activity's name if a type
        // is missing, so the two casts below cannot fail.
        Preconditions.checkArgument(getActivity() instanceof BaseActivity, getActivity().toString() + " must extend from BaseActivity");
        Preconditions.checkArgument(getActivity() instanceof LoginFragmentListener, getActivity().toString() + " must implement LoginFragmentListener");
        baseActivity = (BaseActivity) getActivity();
        loginListener = (LoginFragmentListener) getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The next step reads dashboardAdapter, so it must already be filled when
        // super.onCreateView returns.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        RecyclerViewType loginViewType = dashboardAdapter.getFirstItemByViewType();
        // instanceof is false for null as well, so an empty or differently typed first row fails
        // here with IllegalStateException.
        Preconditions.checkState(loginViewType instanceof LoginItem,
                "A LoginItem object should be provided in the adapter for the LoginFragment.");

        loginItem = (LoginItem) loginViewType;

        // On recreation, the underage flag is restored from the saved bundle under this
        // LoginActivity-named key, and the dialog is shown again with the sign-in wording.
        if(savedInstanceState != null){
            if (savedInstanceState.getBoolean("com.evtetec.wdpro.profile_ui.ui.activities.LoginActivity.userUnderMinAge", false)){
                loginItem.userUnderMinAge = true;
                showUserUnderMinAgeDialog(R.string.sign_birthday_invalid);
            }
        }

        return root;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode){
            // 2000 is the request code set on the registration intent in onLoginEvent. The result
            // comes back here because that intent was started from this fragment.
            case 2000 :
                if(resultCode == RegistrationSecondLevelActivity.RESULT_OK){
                    Banner.Builder bannerBuilder = Banner.from(getString(R.string.account_settings_updated),
                                "ACCOUNTS_SETTINGS_UPDATED", getActivity());
                    bannerBuilder.bannerType = Banner.BannerType.MESSAGE;
                    bannerBuilder.hierarchy = Banner.Hierarchy.POSITIVE_ALERT;
                    bannerBuilder.isCancelable = true;
                    bannerBuilder.show();

                    // Success is reported only after the confirmation banner is shown. A cancelled
                    // result re-enables the form so the user can retry, and any other result code
                    // does nothing.
                    loginListener.onLoginSuccessful();
                } else if (resultCode == RegistrationSecondLevelActivity.RESULT_CANCELED) {
                    enableLoginFieldsAndButton();
                }
                break;

            case 123 :
                // Only a cancelled result that carries extras is handled. The flag takes the
                // userUnderAge extra, which defaults to false, but the dialog is shown either way.
                if(resultCode == Activity.RESULT_CANCELED){
                    if(data != null){
                        boolean userUnderMinAge = data.getBooleanExtra("userUnderAge", false);
                        loginItem.userUnderMinAge = userUnderMinAge;
                        showUserUnderMinAgeDialog(R.string.reg_birthday_invalid_message);
                    }
                }
                break;
            default: // Unknown request code
        }
    }

    /**
     * Runs for each login result posted on the Otto bus. Both outcomes hide the spinner and set
     * clearPassword on the row model.
     */
    @Subscribe
    public final void onLoginEvent(ProfileManager.LoginDataEvent loginDataEvent) {
        loginListener.onHideAvatarProgressIndicator();
        loginItem.clearPassword = true;

        if (loginDataEvent.isSuccess()) {

            // password.shown records whether the password was visible in clear text when sign-in
            // completed: 1 if showingPassword, else 0.
            analyticsHelper.trackAction("SignInComplete",//
                    Maps.immutableEntry("login.count", "1"),//
                    Maps.immutableEntry("login.type", "Manual"),//
                    Maps.immutableEntry("password.shown", loginItem.showingPassword ? "1" : "0"),
                    Maps.immutableEntry("link.category", "SignIn"));

            LoginRequisites requisites = loginDataEvent.loginRequisites;
            // When registration still needs more steps, the typed password and the requisites go
            // to RegistrationSecondLevelActivity under code 2000, and success is reported later
            // from onActivityResult. Otherwise success is reported at once.
            if (requisites.isIncRegistrationRequired()) {

                String password = loginItem.password;

                Intent intent = RegistrationSecondLevelActivity.createIntent(getContext(), requisites, password);
                IntentNavigationEntry.Builder intentBuilder = new IntentNavigationEntry.Builder(intent)
                        .startFromFragment(this);
                intentBuilder.code = 2000;
                IntentNavigationEntry intentNavigationEntry =
                        ((IntentNavigationEntry.Builder) intentBuilder.withAnimations(new SlidingUpAnimation()))
                        .build();
                baseActivity.navigate("", intentNavigationEntry);
            } else {
                loginListener.onLoginSuccessful();
            }

            // A successful login clears any earlier age-gate flag, whichever branch ran above.
            loginItem.userUnderMinAge = false;

        } else {
            // login has errors
            loginItem.isLoginError = true;

            // The failure cases are checked in order and the first true one wins. For example,
            // with both accountLocked and gatedAgeBand set, only the forgot-password screen opens
            // and no age dialog is shown.
            if(loginDataEvent.accountLocked) {
                String email = loginItem.email;
                // The forgot-password screen is prefilled with the typed email and wrapped in
                // ForgotPasswordActivity. No request code is set, so no result comes back to
                // onActivityResult.
                FragmentNavigationEntry.Builder fragmentBuilder = new FragmentNavigationEntry.Builder(
                        ForgotPasswordFragment.newInstance(email));
                fragmentBuilder.noPush = true;
                FragmentNavigationEntry fragmentNavigationEntry = fragmentBuilder.build();

                Intent intent = ForgotPasswordActivity.createIntent(getContext(), fragmentNavigationEntry);
                IntentNavigationEntry intentEntry = ((IntentNavigationEntry.Builder) new IntentNavigationEntry.Builder(intent)
                        .withAnimations(new SlidingUpAnimation()))
                        .build();
                baseActivity.navigate("", intentEntry);
            } else if (loginDataEvent.gatedAgeBand){
                loginItem.userUnderMinAge = true;
                showUserUnderMinAgeDialog(R.string.sign_birthday_invalid);
            } else if(loginDataEvent.accountSecurityLocked) {
                // The compromised-password screen gets the email and the help phone number from
                // resources, hosted in ProfileSecondLevelActivity.
                PasswordSecurityCompromisedFragment passwordCompromisedFragment = PasswordSecurityCompromisedFragment.newInstance(loginItem.email, getString(R.string.security_event_help_phone_number));
                FragmentNavigationEntry.Builder passwordCompromisedBuilder = new FragmentNavigationEntry.Builder(passwordCompromisedFragment);
                passwordCompromisedBuilder.noPush = true;
                FragmentNavigationEntry passwordCompromisedNavigationEntry = passwordCompromisedBuilder.build();

                Intent intent = ProfileSecondLevelActivity.createIntent(getContext(), passwordCompromisedNavigationEntry);
                baseActivity.navigate("", ((IntentNavigationEntry.Builder) new IntentNavigationEntry.Builder(intent)
                        .withAnimations(new SlidingUpAnimation()))
                        .build());

            } else {
                // The default text is used only for wrong credentials. A server status failure
                // (UnSuccessStatusException) swaps in the service-failure text, and any other
                // throwable gets the generic network-error banner.
                String message = getString(R.string.error_sign_in);
                if (loginDataEvent.wrongCredentials) {
                    Banner.Builder bannerBuilder = Banner.from(message, "ERROR_SIGN_IN", getActivity());
                    bannerBuilder.bannerType = Banner.BannerType.ERROR;
                    bannerBuilder.hierarchy = Banner.Hierarchy.VALIDATION_ALERT;
                    bannerBuilder.isCancelable = true;
                    bannerBuilder.show();
                } else if(loginDataEvent.throwable instanceof UnSuccessStatusException) {
                    message = getString(R.string.dashboard_login_service_fail);
                    Banner.Builder bannerBuilder = Banner.from(message,
                                "ERROR_SIGN_IN", getActivity());
                    bannerBuilder.bannerType = Banner.BannerType.ERROR;
                    bannerBuilder.isCancelable = true;
                    bannerBuilder.show();
                } else {
                    Banner.Builder bannerBuilder = Banner.fromNetworkError(getActivity());
                    bannerBuilder.isCancelable = true;
                    bannerBuilder.show();
                }
            }
            // Runs after every failure branch, including those that navigate away, so the form is
            // usable on return.
            enableLoginFieldsAndButton();
        }
    }

    /**
     * Stores the flag on the model and redraws only the login row.
     */
    public void enableCheckboxAccessibility(boolean enableCheckboxAccessibility) {
        loginItem.enableCheckboxAccessibility = enableCheckboxAccessibility;
        notifyLoginChanged();
    }

    public void toggleLoginForm(boolean visible) {
        // Views are touched only when the requested state differs from the recorded one. Views are
        // set INVISIBLE, not GONE, so the layout keeps its size.
        if (isLoginFormVisible != visible) {
            ViewGroup rootView = (ViewGroup) getView();
            if (rootView != null) {
                ViewGroup loginLayout = (ViewGroup) rootView.findViewById(R.id.login_layout);
                if (loginLayout != null) {
                    // The parent of the email field marks where the form starts. Example: if that
                    // parent is child 1 of 4, children 1 to 3 are toggled and child 0 stays as it
                    // is.
                    View fieldsLayout = (View) loginLayout.findViewById(R.id.edittext_email).getParent();
                    int firstChildIndex = loginLayout.indexOfChild(fieldsLayout);
                    int visibility = visible ? View.VISIBLE : View.INVISIBLE;
                    int count = loginLayout.getChildCount();
                    for(int i = firstChildIndex;  i < count; i++) {
                        View view = loginLayout.getChildAt(i);
                        view.setVisibility(visibility);
                        // also fix focus
                        view.setFocusable(visibility == View.VISIBLE);
                    }
                    loginLayout.requestLayout();
                }
            }
        }
        // The requested state is recorded even when no view was found, so a later call with the
        // same value does nothing.
        isLoginFormVisible = visible;
    }

    public void notifyLoginChanged() {
        // Looks up the row's current position so only that row rebinds.
        dashboardAdapter.notifyItemChanged(dashboardAdapter.getItemPosition(loginItem));
    }

    private void enableLoginFieldsAndButton() {
        loginItem.enableButton = true;
        loginItem.enableFields = true;
        // Refreshes every row, not just the login row.
        dashboardAdapter.notifyDataSetChanged();
    }

    /**
     * The title and button text are fixed, and only the message changes per caller. The button has
     * no click listener attached.
     */
    private void showUserUnderMinAgeDialog(int dialogMessage){
        new DisneyAlertDialog.Builder(getContext())
        .setTitle(R.string.reg_birthday_invalid)
        .setMessage(dialogMessage)
        .setPositiveButton(R.string.reg_birthday_invalid_confirm, null)
        .show();
    }
}
