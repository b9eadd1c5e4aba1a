package com.evtetec.wdpro.ref_unify_messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.evtetec.messaging.mobile.android.lib.gcm.GcmBroadcastReceiver;
import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;
import com.evtetec.wdpro.ref_unify_messaging.ui.PushNotificationPopupActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * M4: a GCM message reaches the drawer as a notification, once, unless it is silent; with the app
 * in front it opens the popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MessagingTestApp.class)
public class GcmIntentServiceTest {

	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	private Intent receive(Intent message) {
		RuntimeEnvironment.getApplication().sendBroadcast(message);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}

	@Test
	public void showsEachBroadcastOnceAndSilentOnesNever() {
		RuntimeEnvironment.getApplication().registerReceiver(new GcmBroadcastReceiver(), new IntentFilter(RECEIVE));
		NotificationManager notificationManager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent started = receive(new Intent(RECEIVE).putExtra("um", "{\"bcastId\": 42}")
				.putExtra("title", "Parade").putExtra("message", "Starts at five"));
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), started.getPackage());

		GcmIntentService service = Robolectric.buildService(GcmIntentService.class, started).create().get();
		service.onHandleIntent(started);
		Notification notification = shadowOf(notificationManager).getNotification(42);
		assertEquals("Parade", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Starts at five", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		notificationManager.cancelAll();
		service.onHandleIntent(started);
		assertNull(shadowOf(notificationManager).getNotification(42));

		Intent silent = receive(new Intent(RECEIVE).putExtra("um", "{\"bcastId\": \"43\"}").putExtra("feature", "silent"));
		service.onHandleIntent(silent);
		assertEquals(0, shadowOf(notificationManager).size());
	}

	@Test
	public void withTheAppInFrontTheMessageOpensThePopup() {
		MessagingTestApp app = (MessagingTestApp) RuntimeEnvironment.getApplication();
		app.registerActivityLifecycleCallbacks(new RefMessagingLifecycleCallbacks(app.analyticsHelper));
		ActivityController<MessagingTestApp.EntryActivity> entry = Robolectric.buildActivity(MessagingTestApp.EntryActivity.class).setup();
		// the system lists the app's own task, the entry activity on top
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = task.topActivity = entry.get().getComponentName();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

		Intent message = new Intent(RECEIVE).putExtra("um", "{\"bcastId\": 44}").putExtra("title", "Fireworks");
		Robolectric.buildService(GcmIntentService.class, message).create().get().onHandleIntent(message);
		Intent popup = shadowOf(app).getNextStartedActivity();
		assertEquals(PushNotificationPopupActivity.class.getName(), popup.getComponent().getClassName());
		assertEquals("Fireworks", ((PushNotificationData) popup.getSerializableExtra(
				"com.evtetec.wdpro.ref_unify_messaging.util.PushNotificationConstants.keyNotificationData")).getTitle());
		entry.pause().stop();
	}
}
