/*
 * Dashboard call-to-action for park hours. It supplies its icon and label resources. Each time its
 * navigation entry is requested, it logs a "ParkHours" analytics action tagged with the current
 * link category and then builds a new entry.
 */
package com.evtetec.wdpro.park.dashboard.ctas;

import android.content.Context;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facilityui.activities.ParkHoursActivity;
import com.evtetec.wdpro.facilityui.manager.ParkHoursConfig;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.support.anim.SnowballNextFlowAnimation;
import com.evtetec.wdpro.support.views.CallToAction;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class represents a {@link CallToAction} that opens a {@link ParkHoursActivity} in {@link ParkHoursConfig.ParkHourTabType#PARK_HOURS_TAB}
 */
@Singleton
public final class ParkHoursCTA extends CallToAction {

    private final Context context;
    private final AnalyticsHelper analyticsHelper;
    private final DashboardLinkCategoryProvider dashboardLinkCategoryProvider;

    @Inject
    public ParkHoursCTA(Context context, AnalyticsHelper analyticsHelper, DashboardLinkCategoryProvider dashboardLinkCategoryProvider) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
    }

    @Override
    public final int iconResource() {
        return R.drawable.cta_park_hours;
    }

    @Override
    public final int textResource() {
        return R.string.dashboard_cta_park_hours;
    }

    @Override
    public final NavigationEntry getNavigationEntry() {
        // Tracking runs on every call and before the entry is built, so each request for the entry
        // counts as one action even if the navigation is never carried out.
        analyticsHelper.trackAction("ParkHours", dashboardLinkCategoryProvider.getLinkCategory());
        // Each call builds a new intent and a new animation object.
        return new IntentNavigationEntry.Builder(ParkHoursActivity.createIntent(context, ParkHoursConfig.ParkHourTabType.PARK_HOURS_TAB))
                .withAnimations(new SnowballNextFlowAnimation())
                .build();
    }
}
