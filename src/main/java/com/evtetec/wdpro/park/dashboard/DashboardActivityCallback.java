package com.evtetec.wdpro.park.dashboard;

/**
 * Implemented by the activity that hosts a dashboard fragment.
 */
public interface DashboardActivityCallback {

    boolean isDashboardVisible();

    boolean isOnWelcomeScreen();

    /**
     * @param anchorPoint the anchor point of the dashboard's anchor row, or null when it has none
     */
    void onDashboardFragmentViewCreated(Float anchorPoint);
}
