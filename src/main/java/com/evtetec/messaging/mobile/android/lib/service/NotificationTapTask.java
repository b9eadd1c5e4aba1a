package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.util.UmLog;

/** Registers the broadcast whose notification was tapped as the one that triggered the analytics
 * session.
 */
public class NotificationTapTask implements Runnable {
    final AnalyticsService analyticsService;
    final int broadcastId;

    public NotificationTapTask(AnalyticsService analyticsService, int broadcastId) {
        this.analyticsService = analyticsService;
        this.broadcastId = broadcastId;
    }

    @Override
    public void run() {
        UmLog.status("registering trigger: " + broadcastId);
        // Stored as text, e.g. 42 becomes "42"; ending a session sets it back to null.
        analyticsService.analyticsSessionHolder.triggeringBroadcastId = Integer.toString(broadcastId);
    }
}
