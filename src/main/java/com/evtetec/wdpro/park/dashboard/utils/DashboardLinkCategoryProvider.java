/*
 * Produces the analytics pair "link.category" naming which dashboard screen the user is on. It
 * decides from the shared dashboard state and the sign-in status.
 */
package com.evtetec.wdpro.park.dashboard.utils;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.dashboard.DashboardIntroAnimMediator;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class DashboardLinkCategoryProvider {

    private final AuthenticationManager authenticationManager;
    public final AnalyticsHelper analyticsHelper;

    /**
     * Set from outside. While it is null the welcome check is skipped, and being a singleton,
     * every injection point sees the same value.
     */
    public DashboardIntroAnimMediator.State dashboardState;

    @Inject
    public DashboardLinkCategoryProvider(AuthenticationManager authenticationManager, AnalyticsHelper analyticsHelper) {
        this.authenticationManager = authenticationManager;
        this.analyticsHelper = analyticsHelper;
    }

    public Map.Entry<String, String> getLinkCategory() {
        // The welcome screen wins over sign-in, so an authenticated user on it still gets
        // "Welcome". With no state and no session the result stays "SignIn".
        String linkCategory = "SignIn";

        if (dashboardState != null && dashboardState.welcomeScreen) {
            linkCategory = "Welcome";
        } else if (authenticationManager.isUserAuthenticated()) {
            linkCategory = "Dashboard";
        }

        return Maps.immutableEntry("link.category", linkCategory);
    }
}
