/*
 * Builds the notification shown for a push: buildNotification sets icon, title, text and
 * auto-cancel from the extras, and createNotification attaches a tap action that broadcasts the
 * extras plus the broadcast id within the app. Subclasses can override buildNotification while the
 * final createNotification keeps the tap wiring.
 */
package com.evtetec.messaging.mobile.android.lib.hook;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.evtetec.messaging.mobile.android.lib.R;

public class UmNotificationFactory {

	public final Notification createNotification(Context context, int broadcastId, Bundle gcmBundle){
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		buildNotification(context, builder, gcmBundle);

		Intent showNotificationIntent = new Intent("com.evtetec.messaging.mobile.android.lib.gcm.SHOW_NOTIFICATION");
		showNotificationIntent.setPackage(context.getPackageName());
		showNotificationIntent.putExtras(gcmBundle);
		showNotificationIntent.putExtra("com.evtetec.messaging.mobile.android.lib.extra.BROADCAST_ID", broadcastId);

		// The broadcast id is the request code, so different broadcasts get separate
		// PendingIntents; with flags 0 an existing one for the same id is reused with its original
		// extras.
		PendingIntent contentIntent = PendingIntent.getBroadcast(context, broadcastId,
				showNotificationIntent, 0);

		builder.setContentIntent(contentIntent);
		return builder.build();
	}

	public void buildNotification(Context context, NotificationCompat.Builder notificationBuilder, Bundle extras) {
		String message = extras.getString("message");
		// falls back to the default title when the push carries none
		String title = extras.getString("title");

		// Auto-cancel dismisses the notification once the user taps it.
		notificationBuilder.setSmallIcon(R.drawable.ic_notification)
		        .setContentTitle(
		                title == null ? context.getString(R.string.notificationTitle) : title).setContentText(message)
		        .setAutoCancel(true);

	}
}
