/*
 * Dashboard call-to-action built the same way as ParkHoursCTA but for show times. It supplies the
 * show-times icon and label resources and logs a "Today" analytics action, tagged with the current
 * link category, whenever its navigation entry is requested.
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
 * This class represents a {@link CallToAction} that opens a {@link ParkHoursActivity} in {@link ParkHoursConfig.ParkHourTabType#TODAY_TAB}
 */
@Singleton
public final class TodayCTA extends CallToAction {

    private final Context context;
    private final AnalyticsHelper analyticsHelper;
    private final DashboardLinkCategoryProvider dashboardLinkCategoryProvider;

    @Inject
    public TodayCTA(Context context, AnalyticsHelper analyticsHelper, DashboardLinkCategoryProvider dashboardLinkCategoryProvider) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
    }

    @Override
    public final int iconResource() {
        return R.drawable.cta_show_times;
    }

    @Override
    public final int textResource() {
        return R.string.dashboard_cta_showtimes;
    }

    @Override
    public final NavigationEntry getNavigationEntry() {
        // Logging comes first and runs on every call, so each request for the entry is counted as
        // one action whether or not the navigation then happens.
        analyticsHelper.trackAction("Today", dashboardLinkCategoryProvider.getLinkCategory());
        // Only the tab type differs from ParkHoursCTA's entry; the snowball next-flow animation is
        // attached the same way.
        return new IntentNavigationEntry.Builder(ParkHoursActivity.createIntent(context, ParkHoursConfig.ParkHourTabType.TODAY_TAB))
                .withAnimations(new SnowballNextFlowAnimation())
                .build();
    }
}
