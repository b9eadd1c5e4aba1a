package com.evtetec.wdpro.park.dashboard;

import android.content.Intent;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.park.dashboard.manager.DashboardManager;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;
import com.evtetec.wdpro.support.anim.SlidingUpAnimation;

/**
 * Pieces shared by the products' dashboard configurations.
 */
public final class BaseDashboardConfigurations {

    private BaseDashboardConfigurations() {
    }

    /**
     * Opens the intent's activity with the sliding-up transition of the dashboard's links.
     */
    public static NavigationEntry createSlidingUpNavigationEntry(Intent intent) {
        return new IntentNavigationEntry.Builder(intent).withAnimations(new SlidingUpAnimation()).build();
    }

    /**
     * Loads the spotlight cards of a section through the dashboard manager.
     */
    public static final class SpecialEngagementCommand implements DashboardCommand {
        private final DashboardManager dashboardManager;

        public SpecialEngagementCommand(DashboardManager dashboardManager) {
            this.dashboardManager = dashboardManager;
        }

        @Override
        public void retrieveInfo(DashboardSectionConfiguration dashboardSectionConfiguration) {
            dashboardManager.retrieveSpecialEngagement(dashboardSectionConfiguration);
        }
    }
}
