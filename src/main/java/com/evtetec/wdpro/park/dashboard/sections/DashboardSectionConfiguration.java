/*
 * Contract through which dashboard code reads a section: the rows to show, the command and
 * analytics data tied to it, and how it behaves when empty or refreshed. Extending
 * RecyclerViewType and AnalyticsCardId lets a section itself be placed in a list and tracked.
 */
package com.evtetec.wdpro.park.dashboard.sections;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.dashboard.DashboardCommand;
import com.evtetec.wdpro.park.dashboard.commons.AnalyticsCardGroupingTracker;
import com.evtetec.wdpro.park.dashboard.commons.AnalyticsCardId;
import com.evtetec.wdpro.support.views.CTAProvider;

import java.util.List;

/**
 * Configuration used to wrap different sections.
 */
public interface DashboardSectionConfiguration extends RecyclerViewType, AnalyticsCardId {

    List<RecyclerViewType> getRows();

    DashboardCommand getCommand();


    List<AnalyticsCardGroupingTracker> getAnalyticsCardGroupings();

    List<AnalyticsCardGroupingTracker> getAnalyticsStateCardGroupings();

    CTAProvider getCallToActionsProvider();

    boolean shouldHideEmptySection();

    RecyclerViewType getRefreshSection();
}
