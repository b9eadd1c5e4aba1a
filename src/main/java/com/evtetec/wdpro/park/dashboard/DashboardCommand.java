package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;

/**
 * Loads the dynamic rows of a dashboard section. The result comes back through the bus as a
 * DashboardManager.DashboardCardsEvent.
 */
public interface DashboardCommand {

    void retrieveInfo(DashboardSectionConfiguration dashboardSectionConfiguration);
}
