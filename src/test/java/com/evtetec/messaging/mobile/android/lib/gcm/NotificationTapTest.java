package com.evtetec.messaging.mobile.android.lib.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.hook.UmNotificationFactoryHolder;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsSessionHolder;
import com.evtetec.wdpro.ref_unify_messaging.MessagingTestApp;
import com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver.PushNotificationBroadcastReceiver;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity;
import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * M5: tapping a push notification records the tap for analytics and hands the push's deep link to
 * the dispatcher, which opens the app's entry point flagged as a deep link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MessagingTestApp.class)
public class NotificationTapTest {

	@Test
	public void tapIsRecordedAndItsDeepLinkDispatched() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Bundle push = new Bundle();
		push.putString("title", "Parade");
		push.putString("deeplink", "resortpush://parade");
		Notification notification = UmNotificationFactoryHolder.getFactory().createNotification(app, 42, push);

		app.registerReceiver(new AnalyticsBroadcastReceiver(),
				new IntentFilter("com.evtetec.messaging.mobile.android.lib.gcm.SHOW_NOTIFICATION"));
		final List<PushNotificationData> clicked = new ArrayList<>();
		app.registerReceiver(new PushNotificationBroadcastReceiver(new PushNotificationBroadcastReceiver.NotificationClickListener() {
			@Override
			public void onNotificationClicked(PushNotificationData notificationData) {
				clicked.add(notificationData);
			}
		}), new IntentFilter("com.evtetec.messaging.mobile.android.lib.gcm.NOTIFICATION_CLICKED"));

		notification.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent tap = shadowOf(app).getNextStartedService();
		assertEquals(AnalyticsIntentService.class.getName(), tap.getComponent().getClassName());
		Robolectric.buildService(AnalyticsIntentService.class, tap).create().get().onHandleIntent(tap);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("resortpush://parade", clicked.get(0).deeplinkUrl);

		// what the app's click listener does with a link of its schemes
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(clicked.get(0).deeplinkUrl))
				.putExtra("push_notification_data", clicked.get(0));
		DeepLinkDispatcherActivity dispatcher = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, view).create().get();
		Intent entry = shadowOf(dispatcher).getNextStartedActivity();
		assertEquals(MessagingTestApp.EntryActivity.class.getName(), entry.getComponent().getClassName());
		assertEquals(view.getData(), entry.getData());
		assertTrue(entry.getBooleanExtra("is_deep_link_flag", false));
		assertEquals("Parade", ((PushNotificationData) entry.getSerializableExtra("push_notification_data")).getTitle());
		assertTrue(dispatcher.isFinishing());

		// the tapped broadcast becomes the trigger of the analytics session
		AnalyticsSessionHolder holder = BeansContainer.getInstance().getAnalyticsService().analyticsSessionHolder;
		for (int i = 0; i < 100 && holder.triggeringBroadcastId == null; i++) {
			Thread.sleep(20);
		}
		assertEquals("42", holder.triggeringBroadcastId);
	}
}
