/*
 * Reads the geolocation of the analytics service's current session and returns null when no
 * session is held. It reaches the session through the analytics manager's package-visible service
 * field, so analyticsManager must be set first.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.analytics.AnalyticsSession;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class GeoLocationTask extends Task {

    AnalyticsManager analyticsManager;

    @Override
    public final Object execute() {
        AnalyticsSession currentSession = analyticsManager.analyticsService.analyticsSessionHolder.currentSession;
        return null == currentSession ? null : currentSession.geoLocation;
    }

    protected GeoLocationTask() {
        super(null);
    }

}
