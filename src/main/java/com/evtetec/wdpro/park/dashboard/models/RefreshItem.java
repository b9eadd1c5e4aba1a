/*
 * List item for a section refresh control. It holds the analytics model and the command to run on
 * refresh, the section configuration, the last update date and whether an inner loader is showing.
 */
package com.evtetec.wdpro.park.dashboard.models;

import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.dashboard.DashboardCommand;
import com.evtetec.wdpro.park.dashboard.commons.InnerCardLoader;
import com.evtetec.wdpro.park.dashboard.sections.DashboardSectionConfiguration;

import java.util.Date;

public final class RefreshItem implements RecyclerViewType, InnerCardLoader {
    public final AnalyticsModel analyticsModel;
    public final DashboardCommand refreshCommand;
	public Date updateDate;
	public final DashboardSectionConfiguration dashboardSectionConfiguration;
    public boolean isDisplayingLoader;


    public RefreshItem(final AnalyticsModel analyticsModel,
                       final DashboardCommand refreshCommand,
                       final DashboardSectionConfiguration dashboardSectionConfiguration) {
		this.analyticsModel = analyticsModel;
		this.refreshCommand = refreshCommand;
		this.dashboardSectionConfiguration = dashboardSectionConfiguration;
    }

    @Override
    public int getViewType() {
        return 15020;
    }

    @Override
    public void setDisplayingLoader(boolean isDisplayingLoader) {
        this.isDisplayingLoader = isDisplayingLoader;
    }

    @Override
    public boolean equals(Object o){
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return true;
    }


}
