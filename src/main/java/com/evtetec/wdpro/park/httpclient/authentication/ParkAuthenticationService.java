/*
 * Service whose AuthenticationManager is injected from the application's component and exposed to
 * the base class.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationService;
import com.evtetec.wdpro.park.ParkLibComponentProvider;

import javax.inject.Inject;

public class ParkAuthenticationService extends AuthenticationService {

    @Inject
    AuthenticationManager authManager;

    @Override
    public void onCreate() {
        ((ParkLibComponentProvider) getApplication()).getParkLibComponent().inject(this);
        super.onCreate();
    }

    @Override
    public AuthenticationManager getAuthenticationManager() {
        return authManager;
    }
}
