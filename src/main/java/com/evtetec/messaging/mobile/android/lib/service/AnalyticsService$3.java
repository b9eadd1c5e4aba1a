package com.evtetec.messaging.mobile.android.lib.service;

import android.location.Location;

import com.evtetec.messaging.mobile.android.lib.model.analytics.UpdatedAnalyticsSession;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsSessionHolder;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsTask;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

/**
 * Ends the session and does nothing when no session is open.
 */
public class AnalyticsService$3 implements AnalyticsTask {
    final AnalyticsService analyticsService;

    public AnalyticsService$3(AnalyticsService analyticsService) {
        this.analyticsService = analyticsService;
    }

    @Override
    public final void execute(Location location) {
        AnalyticsService analyticsService = this.analyticsService;
        UmLog.status("ending analytics session");
        if (!analyticsService.analyticsSessionHolder.isSessionOpen()) {
            UmLog.warning("analytics session is already closed");
            return;
        }

        // Cancelled first so that no scheduled update runs against the session being closed.
        analyticsService.analyticsSessionHolder.cancelNextUpdate();
        UpdatedAnalyticsSession sessionCopy = analyticsService.sessionFactory.createSessionUpdate(location);
        sessionCopy.isClosed = true;
        analyticsService.endSession(sessionCopy);
        AnalyticsSessionHolder analyticsSessionHolder = analyticsService.analyticsSessionHolder;
        // State is cleared even when the closing update failed on every retry.
        analyticsSessionHolder.currentSession = null;
        analyticsSessionHolder.receivedBroadcasts.clear();
        analyticsSessionHolder.triggeringBroadcastId = null;
        // Location tracking stops once the session is over.
        analyticsService.taskExecutor.locationProvider.stop();
    }
}
