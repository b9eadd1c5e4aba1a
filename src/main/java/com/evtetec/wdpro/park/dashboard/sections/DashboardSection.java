/*
 * Holds one dashboard section's fixed setup, built through the nested Builder, and hands it out
 * through the DashboardSectionConfiguration getters. The constructor copies the builder's values
 * and seeds the rows with an optional title row followed by an optional subtitle row. It also
 * creates a refresh row, but only when both refresh inputs are present.
 */
package com.evtetec.wdpro.park.dashboard.sections;

import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.park.dashboard.DashboardCommand;
import com.evtetec.wdpro.park.dashboard.commons.AnalyticsCardGroupingTracker;
import com.evtetec.wdpro.park.dashboard.models.RefreshItem;
import com.evtetec.wdpro.park.dashboard.models.TitleItem;
import com.evtetec.wdpro.support.views.CTAProvider;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * Dashboard section which is serves as a intermediate model to delegate different cards into the
 * dashboard.
 */
public final class DashboardSection implements DashboardSectionConfiguration {

    /**
     * Every section reports this same view type from getViewType, whatever its rows hold.
     */
    private final static int SECTION_VIEW_TYPE = 15014;

    private final String title;
    private final boolean removeSectionTitleLine;
    private final CTAProvider callToActionsProvider;
    private final RecyclerViewType subtitleItem;
    /**
     * Replaced in the constructor by the list built from the title and subtitle.
     */
    private List<RecyclerViewType> rows = new ArrayList<>();
    private final String analyticsId;
    private DashboardCommand command;
    private final List<AnalyticsCardGroupingTracker> analyticsCardGroupings;
    private final List<AnalyticsCardGroupingTracker> analyticsStateCardGroupings;
    private boolean shouldHideEmptySection;


    /**
     * Stays null unless the builder supplied both a refresh analytics model and a refresh command,
     * so getRefreshSection can return null.
     */
    private RefreshItem refreshItem;

    private DashboardSection(final Builder builder) {
        title = builder.title;
        removeSectionTitleLine = builder.removeSectionTitleLine;
        callToActionsProvider = builder.callToActionsProvider;
        subtitleItem = builder.subtitleItem;
        analyticsId = builder.analyticsId;
        command = builder.command;
        analyticsCardGroupings = builder.analyticsCardGroupings;
        analyticsStateCardGroupings = builder.analyticsStateCardGroupings;
        // The title row always comes before the subtitle row. A title of "Parks" with no subtitle
        // gives a single TitleItem. A null or empty title with a subtitle gives only the subtitle.
        List<RecyclerViewType> list = new ArrayList<>();
        if (!Strings.isNullOrEmpty(title)) {
            list.add(new TitleItem(title, removeSectionTitleLine));
        }
        if (subtitleItem != null) {
            list.add(subtitleItem);
        }
        this.rows = list;
        this.shouldHideEmptySection = builder.shouldHideEmptySection;

        if (builder.refreshAnalyticsModel != null && builder.refreshCommand != null) {
            // The refresh row receives this section itself as its third argument.
            refreshItem = new RefreshItem(builder.refreshAnalyticsModel, builder.refreshCommand, this);
        }
    }

    @Override
    public final List<RecyclerViewType> getRows() {
        return rows;
    }

    @Override
    public final DashboardCommand getCommand() {
        return command;
    }

    @Override
    public final String getAnalyticsCardId() {
        return analyticsId;
    }

    @Override
    public final List<AnalyticsCardGroupingTracker> getAnalyticsCardGroupings() {
        return analyticsCardGroupings;
    }

    @Override
    public final List<AnalyticsCardGroupingTracker> getAnalyticsStateCardGroupings() {
        return analyticsStateCardGroupings;
    }

    @Override
    public final boolean shouldHideEmptySection() {
        return shouldHideEmptySection;
    }

    @Override
    public final int getViewType() {
        return SECTION_VIEW_TYPE;
    }

    @Override
    public final RecyclerViewType getRefreshSection() {
        return refreshItem;
    }

    @Override
    public final CTAProvider getCallToActionsProvider() {
        return callToActionsProvider;
    }

    /**
     * Only the title has a setter; the other fields are assigned directly. Both grouping lists
     * start empty and pass to the section as the same list objects, so a builder reused for a
     * second build shares them.
     */
    public static final class Builder {
        String title;
        boolean removeSectionTitleLine;
        public CTAProvider callToActionsProvider;
        RecyclerViewType subtitleItem;
        public String analyticsId;
        public DashboardCommand command;

        AnalyticsModel refreshAnalyticsModel;
        DashboardCommand refreshCommand;
        List<AnalyticsCardGroupingTracker> analyticsCardGroupings = new ArrayList<>();
        public List<AnalyticsCardGroupingTracker> analyticsStateCardGroupings = new ArrayList<>();
        public boolean shouldHideEmptySection;

        /**
         * Setting a title also turns the title line back on, so removeSectionTitleLine must be set
         * after this call to hide the line.
         */
        public Builder withTitle(String newTitle) {
            title = newTitle;
            removeSectionTitleLine = false;
            return this;
        }

        public DashboardSection build() {
            return new DashboardSection(this);
        }
    }
}
