package com.evtetec.messaging.mobile.android.lib.service;

import android.location.Location;

import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsTask;

/**
 * The periodic update task posts an update and then schedules the next one. It keeps repeating
 * even after a failed post, because updateSession swallows errors.
 */
class AnalyticsService$2 implements AnalyticsTask {
    final AnalyticsService analyticsService;

    AnalyticsService$2(AnalyticsService analyticsService) {
        this.analyticsService = analyticsService;
    }

    @Override
    public final void execute(Location location) {
        AnalyticsService analyticsService = this.analyticsService;
        analyticsService.updateSession(location);
        analyticsService.scheduleNextUpdate();
    }
}
