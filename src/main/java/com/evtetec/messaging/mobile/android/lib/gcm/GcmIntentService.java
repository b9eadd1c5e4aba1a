package com.evtetec.messaging.mobile.android.lib.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactoryHolder;
import com.evtetec.messaging.mobile.android.lib.service.AnalyticsService;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Service method for <code>GcmBroadcastReceiver</code> to delegate to.
 * 
 */
public class GcmIntentService extends IntentService {

	private AnalyticsService analyticsService;

	public GcmIntentService() {
		super("GcmIntentService");
		analyticsService = BeansContainer.getInstance().getAnalyticsService();
	}

	/**
	 * Handles GCM messages and shows a notification.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	protected void onHandleIntent(final Intent intent) {
		// Only "gcm" data messages produce a notification. Other message types fall through, and
		// the wake lock is still released.
		GoogleCloudMessaging.getInstance(this);
        String messageType = GoogleCloudMessaging.getMessageType(intent);

        try {
        if ("gcm".equals(messageType)) {
            // parse the intent
            Bundle extras = intent.getExtras();

            // now check for UM specific settings
            String gcmDataString = extras.getString("um");
            // Throws BadBroadcastFormatError when the "um" extra lacks a usable bcastId.
            int broadcastId = UmPushParser.getBroadcastId(gcmDataString);

            // update broadcast status and allow UM to take additional actions
            // depending on the type of notification received
            analyticsService.registerBroadcast(broadcastId);

	        Notification notification = UmNotificationFactoryHolder
			        .getFactory()
			        .createNotification(this, broadcastId, extras);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Using the broadcast id as the notification id means a repeat push for broadcast 7
            // replaces the shown notification 7 instead of adding a second one.
            int notificationId = broadcastId;

            notificationManager.notify(notificationId, notification);

        }
        } catch (RuntimeException e) {
            UmLog.warning("Could not handle push message: %s", e.getMessage());
        } finally {
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
	}
}
