/*
 * Runs the SSO check: each onResume shows a progress dialog the user cannot cancel and asks the
 * profile manager to check SSO authentication, and onPause dismisses the dialog. The result
 * arrives as an SSOLoginDataEvent in a @Subscribe method. That method records an analytics action
 * and then calls exactly one method of the host activity's SSOLoginListener. A success with
 * missing requisites goes to onLoginRequisitesMissing. Failures are sorted into locked account,
 * age-gated user, security-locked account and plain error, tested in that order.
 */
package com.evtetec.wdpro.profile_ui.sso;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.httpclient.authentication.model.DisneyApplications;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.views.DLRProgressBar;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.util.Map;

public final class SSOLoginFragment extends BaseFragment {

    private SSOLoginListener ssoLoginListener;
    private ProfileManager manager;
    private DLRProgressBar progressBar;

    public static Fragment newInstance() {
        return new SSOLoginFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must implement ProfileUIComponentProvider, or this cast throws;
        // the manager comes from its component.
        ProfileComponent component = ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent();
        manager = component.getProfileManager();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sso_login, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The cast happens once the host activity exists, and a failure is rethrown with a
            // message naming the required interface.
            ssoLoginListener = (SSOLoginListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement SSOLoginListener interface");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        progressBar = new DLRProgressBar(getActivity());
        progressBar.setCancelable(false);
        progressBar.setIndeterminate(true);
        progressBar.show();
        // The check runs on every resume, not only on the first one.
        manager.checkSSOAuthentication();
    }

    @Override
    public final void onPause() {
        if (progressBar != null) {
            progressBar.dismiss();
            progressBar = null;
        }
        super.onPause();
    }

    @Subscribe
    public final void onSSOLoginDataEvent(ProfileManager.SSOLoginDataEvent event) {
        if (event.isSuccess()) {
            trackLoginAction("SignInComplete");
            LoginRequisites loginRequisites = event.loginRequisites;
            // A null requisites object counts as nothing missing, so the flow goes straight to
            // success.
            if (loginRequisites != null
                    && (loginRequisites.isSecurityQuestionsMissing()
                    || loginRequisites.isMandatoryFieldsMissing()
                    || loginRequisites.isLegalAcceptanceMissing())) {
                ssoLoginListener.onLoginRequisitesMissing(loginRequisites);
            } else {
                ssoLoginListener.ssoLoginSuccess();
            }
        } else {
            trackLoginAction("SignInCompleteFail");
            // If several flags are set, only the first in this order takes effect; for example, an
            // account that is both locked and age-gated is treated as locked.
            if (event.accountLocked) {
                ssoLoginListener.onAccountLocked();
            } else if (event.gatedAgeBand) {
                ssoLoginListener.onUserUnderMinAgeLogin();
            } else if (event.accountSecurityLocked) {
                ssoLoginListener.onAccountSecurityLocked();
            } else {
                ssoLoginListener.ssoLoginError();
            }
        }
    }

    /**
     * To Track SSO analytics appId parameter is needed
     *
     * @param eventName the analytics action to track
     */
    private void trackLoginAction(String eventName) {
        DisneyApplications disneyApplications = authenticationManager.getDisneyApplications();
        // Without application data, no analytics action is sent at all.
        if (disneyApplications != null && disneyApplications.getApplications() != null) {
            // The entry that AnalyticsConstants picks from the application list and this package
            // name becomes one key and value of the context map.
            Map.Entry<String, String> appNameEntry = AnalyticsConstants.getSSOLoginAppEntry(Lists.newLinkedList(disneyApplications.getApplications()),
                    getActivity().getPackageName());
            Map<String, Object> context = Maps.newHashMap();
            context.put(appNameEntry.getKey(), appNameEntry.getValue());
            context.put("login.type", "SSO");
            // Only successful sign-ins add the fixed password, touch id and login count fields.
            if ("SignInComplete".equals(eventName)) {
                context.put("password.shown", "0");
                context.put("touchid.enabled", "0");
                context.put("login.count", "1");
            }
            analyticsHelper.trackAction(eventName, context);
        }
    }

    @Override
    public final String getAnalyticsPageName() {
        return "ignore";
    }

    /**
     * Activity must implement this listener to get login callbacks
     */
    public interface SSOLoginListener {
        /**
         * SSO login succeeded
         */
        void ssoLoginSuccess();

        /**
         * Error occurs during sso
         */
        void ssoLoginError();

        /**
         * Account is locked. Reset password should be shown
         */
        void onAccountLocked();

        /**
         * Account has been locked because its security has been compromised
         */
        void onAccountSecurityLocked();

        /**
         * We should not allow anyone under the minimum age band to sign into the app
         */
        void onUserUnderMinAgeLogin();

        /**
         * Security questions, mandatory fields or legal acceptance are missing for the user
         */
        void onLoginRequisitesMissing(LoginRequisites loginRequisites);
    }
}
