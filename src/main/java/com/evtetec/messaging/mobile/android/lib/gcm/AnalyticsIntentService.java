/*
 * Handles the intents forwarded by AnalyticsBroadcastReceiver on a worker thread: it records a
 * notification tap for the broadcast id in the extras, re-sends the extras as an app-local
 * notification-clicked broadcast, then releases the wake lock.
 */
package com.evtetec.messaging.mobile.android.lib.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.service.AnalyticsService;
import com.evtetec.messaging.mobile.android.lib.service.NotificationTapTask;

/**
 * Service for <code>AnalyticsBroadcastReceiver</code> to delegate to.
 *
 */
public class AnalyticsIntentService extends IntentService {

    private AnalyticsService analyticsService;

    public AnalyticsIntentService() {
        super("AnalyticsIntentService");
        // The analytics service is fetched once per service instance from the shared container.
        analyticsService = BeansContainer.getInstance().getAnalyticsService();
    }

    /**
     * Queues the notification tap for analytics and rebroadcasts the
     * notification extras as a notification-clicked intent.
     */
    @Override
    protected void onHandleIntent(final Intent intent) {
        Bundle extras = intent.getExtras();

        // A missing id defaults to 0, and that 0 is still queued as a tap and re-sent.
        int broadcastId = extras.getInt("com.evtetec.messaging.mobile.android.lib.extra.BROADCAST_ID", 0);
        // The tap is handed to the service's task executor instead of being reported inline.
        analyticsService.taskExecutor.queueTask(new NotificationTapTask(analyticsService, broadcastId));

        Intent broadcastIntent = new Intent("com.evtetec.messaging.mobile.android.lib.gcm.NOTIFICATION_CLICKED");
        // setPackage limits delivery to receivers inside this app.
        broadcastIntent.setPackage(getPackageName());
        broadcastIntent.putExtras(extras);
        // Written after the copied extras so the key always holds the resolved int id.
        broadcastIntent.putExtra("com.evtetec.messaging.mobile.android.lib.extra.BROADCAST_ID", broadcastId);
        sendBroadcast(broadcastIntent);

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
