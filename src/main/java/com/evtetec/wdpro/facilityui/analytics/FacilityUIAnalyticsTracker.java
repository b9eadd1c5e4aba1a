/*
 * Sends an analytics action whose context is the analytics helper's default context merged with a
 * finder item's trackable attributes. Both collaborators arrive through constructor injection and
 * are held in final fields.
 */
package com.evtetec.wdpro.facilityui.analytics;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import java.util.Map;

import javax.inject.Inject;

/**
 * FacilityUIAnalyticsTracker .
 */
public final class FacilityUIAnalyticsTracker {

    public final AnalyticsHelper analyticsHelper;
    public final LocationMonitor locationMonitor;

    @Inject
    public FacilityUIAnalyticsTracker(final AnalyticsHelper analyticsHelper, final LocationMonitor locationMonitor) {
        this.analyticsHelper = analyticsHelper;
        this.locationMonitor = locationMonitor;
    }

    /**
     * Attributes are put after the defaults, so an attribute whose key matches a default key
     * replaces the default value in the context that is sent.
     */
    public final void trackAction(final String action, final FinderItemTrackable finderItemTrackable) {
        Map<String, Object> context = analyticsHelper.getDefaultContext();
        context.putAll(finderItemTrackable.getTrackableAttributes());
        analyticsHelper.trackAction(action, context);
    }
}
