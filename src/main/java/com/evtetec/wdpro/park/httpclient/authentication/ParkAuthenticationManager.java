/*
 * Narrows the base authentication manager so that only a current-version UserMinimumProfile counts
 * as valid user data. Any other stored value, including none, causes a logout. Being authenticated
 * then requires both the base check and such a profile.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import android.content.Context;

import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;
import com.evtetec.wdpro.service.model.UserMinimumProfile;

import javax.inject.Inject;

public final class ParkAuthenticationManager extends AuthenticationManager {

    @Inject
    public ParkAuthenticationManager(Context context, DisneyAccountManager disneyAccountManager,
                                     AuthEnvironment environment, AuthenticationApiClient authApiClient, AuthenticatorHandler
                                             authListener, UserMinimumProfileProvider userMinimumProfileProvider, AuthenticationAnalyticsHelper
                                             authAnalyticsHelper) {
        super(context, disneyAccountManager, environment, authApiClient, authListener,
                userMinimumProfileProvider, authAnalyticsHelper);
    }

    @Override
    public UserMinimumProfile getUserData() {
        UserMinimumProfile profile;
        // A null result fails the instanceof check, so missing data also leads to logout.
        // super.getUserData() is called up to three times here.
        if (super.getUserData() instanceof UserMinimumProfile &&
                        ((UserMinimumProfile) super.getUserData()).isCurrentVersion()) {
            profile = (UserMinimumProfile) super.getUserData();
        }
        else {
            // As a side effect, reading user data here can log the user out.
            logout();
            profile = null;
        }
        return profile;
    }

	@Override
	public boolean isUserAuthenticated() {
		// Because of short-circuiting, getUserData(), and any logout it triggers, runs only when
		// the base check has already passed.
		return super.isUserAuthenticated() && getUserData() != null;
	}
}
