package com.evtetec.wdpro.park;

import android.app.Activity;
import android.content.Intent;

import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.profile_ui.sso.SSOHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The park app's SSO destinations: after a silent sign-in, successful or not, the guest comes back
 * to the screen it started from; an expired session returns to the finder.
 */
@Singleton
public final class SSOParksHelper extends SSOHelper {

    @Inject
    public SSOParksHelper(AuthenticationManager authenticationManager, ReachabilityMonitor reachabilityMonitor) {
        super(authenticationManager, reachabilityMonitor);
    }

    @Override
    public Intent ssoLoginSuccessIntent(Activity act) {
        // The finder comes back with the banner that greets the guest signed in.
        return act instanceof FinderActivity ? FinderActivity.createIntent(act, true) : new Intent(act, act.getClass());
    }

    @Override
    public Intent ssoLoginErrorIntent(Activity act) {
        return new Intent(act, act.getClass());
    }

    @Override
    public Intent ssoLogoutIntent(Activity act) {
        return new Intent(act, FinderActivity.class);
    }
}
