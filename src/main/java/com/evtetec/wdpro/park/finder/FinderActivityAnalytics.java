/*
 * Tracks analytics for the finder by holding the analytics helper, the link category provider and
 * a shared search-tracking state, and by offering two static helpers that add a facility's details
 * to an analytics model builder. The class is a singleton, so everything that injects it shares
 * one state object. The constructor stores the two injected services and starts a fresh
 * AnalyticsState, while the presenter references stay null until they are assigned.
 */
package com.evtetec.wdpro.park.finder;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.facilityui.fragments.finders.FinderPresenter;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FinderActivityAnalytics {

    public final AnalyticsHelper analyticsHelper;
    public final DashboardLinkCategoryProvider linkCategoryProvider;
    /**
     * Public and non-final, so callers may replace or read the state object directly.
     */
    public AnalyticsState state;
    public FinderPresenter finderPresenter;
    public FinderActivityPresenter finderActivityPresenter;

    @Inject
    public FinderActivityAnalytics(AnalyticsHelper analyticsHelper, DashboardLinkCategoryProvider linkCategoryProvider) {
        this.analyticsHelper = analyticsHelper;
        this.linkCategoryProvider = linkCategoryProvider;
        state = new AnalyticsState();
    }

    public static void addFacilityInformation(AnalyticsModel.Builder analyticsModelBuilder, FinderItem facility) {
        // The id keeps only the text before its first ";", so "123;extra" becomes "123", and an id
        // with no ";" is used whole.
        analyticsModelBuilder.addContextEntries(AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY)
                .addContextEntry("page.detailName", facility.getName())
                .addContextEntry("entity.type", facility.getFacilityType().name())
                .addContextEntry("oneSourceId", facility.getId().split(";")[0])
        ;
    }

    public static void addFacilityLocationInformation(AnalyticsModel.Builder analyticsModelBuilder,
                                                       FinderItem facility) {
        // The candidates are checked in this order: theme park, resort, entertainment venue.
        List<String> parkNames = Lists.newArrayList(facility.getAncestorThemePark(), facility.getAncestorResort(),
                facility.getAncestorEntertainmentVenue());
        // The first non-null candidate becomes the location; Iterables.find throws
        // NoSuchElementException when all three are null.
        analyticsModelBuilder.addContextEntry("location", Iterables
                .find(parkNames, Predicates.notNull()));
    }

    /**
     * Maintains a state of specific analytic tracking data.
     */
    public static final class AnalyticsState implements Serializable {
        public String analyticsLastSearchQuery;
        public String analyticsLastSearchFinderView;
        public long analyticsLastSearchStartTime;
    }
}
