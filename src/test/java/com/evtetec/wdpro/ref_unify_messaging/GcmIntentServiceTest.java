/*
 * Checks that a GCM broadcast goes through the receiver to GcmIntentService, which turns it into a
 * notification. The notification id comes from the message's bcastId. The same message handled
 * twice posts once, and a message marked silent posts nothing.
 */
package com.evtetec.wdpro.ref_unify_messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evtetec.wdpro.dlp.LaunchedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A GCM message reaches the drawer as a notification once, and a silent one never.
 */
@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	/**
	 * Runs the receiver by idling the main looper after the broadcast, then returns the service
	 * intent it started.
	 */
	private Intent receive(Intent message) {
		RuntimeEnvironment.getApplication().sendBroadcast(message);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}

	@Test
	public void showsEachBroadcastOnceAndSilentOnesNever() {
		// The app is marked as out of the foreground before any message arrives.
		LaunchedApp.leaveForeground();
		NotificationManager notificationManager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent started = receive(new Intent(RECEIVE).putExtra("um", "{\"bcastId\": 42}")
				.putExtra("title", "Parade").putExtra("message", "Starts at five"));
		// The started intent names this app's package, which is what lets the service be built
		// from it.
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), started.getPackage());

		GcmIntentService service = Robolectric.buildService(GcmIntentService.class, started).create().get();
		service.onHandleIntent(started);
		Notification notification = shadowOf(notificationManager).getNotification(42);
		assertEquals("Parade", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Starts at five", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		notificationManager.cancelAll();
		// The same intent again, after the drawer is cleared, posts nothing under id 42.
		service.onHandleIntent(started);
		assertNull(shadowOf(notificationManager).getNotification(42));

		// Here bcastId is a string. The silent feature leaves the drawer empty.
		Intent silent = receive(new Intent(RECEIVE).putExtra("um", "{\"bcastId\": \"43\"}").putExtra("feature", "silent"));
		service.onHandleIntent(silent);
		assertEquals(0, shadowOf(notificationManager).size());
	}
}
