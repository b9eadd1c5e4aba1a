package com.evtetec.wdpro.profile_ui.sso;

import android.app.Activity;
import android.content.Intent;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ui.activities.ForgotPasswordActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.PasswordSecurityCompromisedActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.RegistrationSecondLevelActivity;

/**
 * This helper verifies whether the user is logged in, start sso login activity if necessary
 * and invoke ssoLoginError or ssoLoginSuccess depending on login result.
 */
public abstract class SSOHelper {

    protected final AuthenticationManager authenticationManager;

    private final ReachabilityMonitor reachabilityMonitor;

    /**
     * The authentication state from construction or from the last check. A change from true to
     * false between checks means the session expired.
     */
    private boolean lastAuthenticatedState;

    public SSOHelper(AuthenticationManager authenticationManager, ReachabilityMonitor reachabilityMonitor) {
        this.authenticationManager = authenticationManager;
        this.reachabilityMonitor = reachabilityMonitor;
        this.lastAuthenticatedState = authenticationManager.isUserAuthenticated();
    }

    public final void checkSSOLogin(Activity activity) {
        // For example, true at the last check and false now means expired. false then false, or
        // false then true, does not.
        boolean sessionExpired = lastAuthenticatedState && !authenticationManager.isUserAuthenticated();
        // Updated on every check, so one expiry sends the logout intent only once.
        lastAuthenticatedState = authenticationManager.isUserAuthenticated();

        // Session expired: send the logout intent
        if (sessionExpired) {
            Intent intent = ssoLogoutIntent(activity);
            // CLEAR_TOP with SINGLE_TOP removes the activities above an existing logout
            // destination and reuses that instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }

        // Check user authenticated is done only when session has not expired.
        if (!sessionExpired) {
            //Check the network availability status.
            ReachabilityMonitor.NetworkReachabilityEvent previousEvent = reachabilityMonitor.previousEvent;
            // If no reachability event has been seen yet, the network counts as reachable.
            boolean networkReachable = (previousEvent == null || previousEvent.reachable);

            // The error intent below sets this extra, so landing there after a failed SSO does not
            // start SSO again.
            boolean avoidSSO = activity.getIntent().getBooleanExtra("AVOID_SSO_CALL", false);

            // Check if it's required to do SSO in the current state
            if (authenticationManager.isSSOAuthenticationRequired() && isValidForSSO(activity) && networkReachable && !avoidSSO) {
                // Set the intent for success login to start the same activity from where sso has been started
                Intent successIntent = ssoLoginSuccessIntent(activity);
                // Set the intent for error login to start the same activity from where sso has been started
                Intent errorIntent = ssoLoginErrorIntent(activity);
                // Set a flag so that SSO is not started again from the error destination
                errorIntent.putExtra("AVOID_SSO_CALL", true);
                // Set the entry action immediately after login
                IntentNavigationEntry successEntry = new IntentNavigationEntry.Builder(successIntent).clearTop().singleTop().build();
                // Set the entry action after a failed sso login
                IntentNavigationEntry errorEntry = new IntentNavigationEntry.Builder(errorIntent).clearTop().singleTop().build();

                Intent ssoIntent = SSOLoginActivity.createIntent(activity, successEntry, errorEntry);

                activity.startActivity(ssoIntent);
            }
        }
    }

    /**
     * Call after an intended authentication change so the next check does not treat it as an
     * expired session.
     */
    public final void updateState() {
        lastAuthenticatedState = authenticationManager.isUserAuthenticated();
    }

    /**
     * Verifies if in the current activity is valid to start the SSO Login activity.
     *
     * @return true if the SSO Login activity may be started from the given activity
     */
    public boolean isValidForSSO(Activity act) {
        // Each of these is SSOLoginActivity itself or an activity it starts, so checking from them
        // would restart SSO inside its own flow.
        return !((act instanceof SSOLoginActivity)
                || (act instanceof RegistrationSecondLevelActivity)
                || (act instanceof ForgotPasswordActivity) //launched from SSO error state
                || (act instanceof PasswordSecurityCompromisedActivity));
    }

    public abstract Intent ssoLoginSuccessIntent(Activity act);

    public abstract Intent ssoLoginErrorIntent(Activity act);

    public abstract Intent ssoLogoutIntent(Activity act);

}
