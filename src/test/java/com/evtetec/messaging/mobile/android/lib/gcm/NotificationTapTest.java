package com.evtetec.messaging.mobile.android.lib.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.evtetec.wdpro.ref_unify_messaging.NotificationClickListener;
import com.evtetec.wdpro.ref_unify_messaging.broadcastreceiver.PushNotificationBroadcastReceiver;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity;
import com.evtetec.wdpro.ref_unify_messaging.model.PushNotificationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * M5: tapping a push notification records the tap for analytics and hands the push's deep link to
 * the dispatcher, which opens the app's entry point flagged as a deep link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MessagingTestApp.class)
public class NotificationTapTest {

	@Test
	public void tapIsRecordedAndItsDeepLinkDispatched() throws Exception {
		MessagingTestApp app = (MessagingTestApp) RuntimeEnvironment.getApplication();
		Bundle push = new Bundle();
		push.putString("title", "Parade");
		push.putString("deeplink", "resortpush://parade");
		Notification notification = UmNotificationFactoryHolder.getFactory().createNotification(app, 42, push);

		app.registerReceiver(new AnalyticsBroadcastReceiver(),
				new IntentFilter("com.evtetec.messaging.mobile.android.lib.gcm.SHOW_NOTIFICATION"));
		app.registerReceiver(new PushNotificationBroadcastReceiver(new NotificationClickListener(app, app.config, app.analyticsHelper)),
				new IntentFilter("com.evtetec.messaging.mobile.android.lib.gcm.NOTIFICATION_CLICKED"));

		notification.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent tap = shadowOf(app).getNextStartedService();
		assertEquals(AnalyticsIntentService.class.getName(), tap.getComponent().getClassName());
		Robolectric.buildService(AnalyticsIntentService.class, tap).create().get().onHandleIntent(tap);
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("resortpush://parade"), view.getData());

		// the manifest sends links of the app's schemes to the dispatcher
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
