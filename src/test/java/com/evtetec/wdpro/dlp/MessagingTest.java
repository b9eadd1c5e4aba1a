/*
 * Runs the messaging library inside the app against the StubServer of LaunchedApp, with Play
 * Services shadowed and the library's beans cleared before each application's onCreate. Tests
 * start the app through LaunchedApp.launch or by building SplashActivity, then poll with until
 * while the library's background calls reach the server. The server helpers read the guest, its
 * delivery profiles and the inbox back with the library's own token. Push tests deliver GCM
 * intents through push, and whether the app counts as in front comes from the activity lifecycle
 * and the task list set on the shadowed ActivityManager.
 */
package com.evtetec.wdpro.dlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.gcm.AnalyticsIntentService;
import com.evtetec.messaging.mobile.android.lib.manager.AutoGuestIdProvider;
import com.evtetec.messaging.mobile.android.lib.model.Token;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsSessionHolder;
import com.evtetec.messaging.mobile.android.lib.webService.session.TokenProviders;
import com.evtetec.messaging.mobile.android.lib.ui.InboxListView;
import com.evtetec.messaging.mobile.android.lib.ui.InboxMessageDetailActivity;
import com.evtetec.wdpro.dlp.activities.InformationRetentionDisclaimerPopupActivity;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.ref_unify_messaging.GcmIntentService;
import com.evtetec.wdpro.ref_unify_messaging.ShadowPlayServices;
import com.evtetec.wdpro.ref_unify_messaging.ui.PushNotificationPopupActivity;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The messaging the application sets up when it starts, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServices.class, application = MessagingTest.App.class)
public class MessagingTest extends LaunchedApp {

	/** The app, started with the library's beans of earlier tests' applications cleared, as in a new process. */
	public static final class App extends DLPApplication {
		/**
		 * The beans container is process-wide and outlives each test's application, so it is
		 * emptied before super.onCreate builds the beans again.
		 */
		@Override
		public void onCreate() {
			BeansContainer.getInstance().beans.clear();
			super.onCreate();
		}
	}

	/**
	 * A fixed user id passed to the subscription calls and then read back from the server as a
	 * guest id.
	 */
	private static final String SWID = "{A1B2C3D4-0001-4000-8000-000000000001}";
	/**
	 * The action of a GCM message as the system delivers it; push broadcasts it to the manifest
	 * receiver.
	 */
	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	private DLPApplication app;

	@Before
	public void setUp() {
		app = (DLPApplication) RuntimeEnvironment.getApplication();
		// Activities that earlier tests left started would make the app look in front, so the
		// count is reset before each test.
		LaunchedApp.leaveForeground();
	}

	/** A call to the stand-in server with a token of the library's. */
	private static JsonElement server(String method, String path) throws Exception {
		return server(method, path, null);
	}

	/**
	 * Builds the call on the library's base URL under UMFrontier/ and authorizes it with the token
	 * provider's current token, so the server sees the same session the app uses. Only a 200
	 * answer is parsed; any other code returns null, which the polling conditions treat as not
	 * there yet.
	 */
	private static JsonElement server(String method, String path, String json) throws Exception {
		Token token = TokenProviders.getTokenProvider().getToken();
		Request request = new Request.Builder().url(SettingsProvider.baseUrl + "UMFrontier/" + path)
				.header("Authorization", token.token_type + " " + token.access_token)
				.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json)).build();
		try (Response response = new OkHttpClient().newCall(request).execute()) {
			return response.code() == 200 ? new Gson().fromJson(response.body().string(), JsonElement.class) : null;
		}
	}

	/** The guest's GCM profile as the server keeps it, or null. */
	public static JsonObject gcmProfile(String guestId) throws Exception {
		// A non-200 answer gives null here, and so null overall.
		JsonElement guest = server("GET", "guests/" + guestId);
		if (guest != null) {
			for (JsonElement profile : guest.getAsJsonObject().getAsJsonArray("deliveryProfiles")) {
				// A profile counts as GCM when its JSON text contains the quoted string GCM
				// anywhere, and the first such profile is returned.
				if (profile.toString().contains("\"GCM\"")) {
					return profile.getAsJsonObject();
				}
			}
		}
		return null;
	}

	/** The lists the profile holds, on or off. */
	public static Set<String> lists(JsonObject profile, boolean enabled) {
		Set<String> ids = new HashSet<>();
		for (JsonElement membership : profile.getAsJsonArray("memberships")) {
			// Memberships are filtered on their enabled flag, so lists(profile, false) returns the
			// lists that are switched off.
			if (membership.getAsJsonObject().get("enabled").getAsBoolean() == enabled) {
				ids.add(membership.getAsJsonObject().get("recipientListId").getAsString());
			}
		}
		return ids;
	}

	private String deviceGuest() {
		// The Instance ID of this installation is the id the app registers as the device guest.
		return InstanceID.getInstance(app).getId();
	}

	@Test
	public void m1TheStartRegistersTheDeviceGuestWithItsPushProfile() throws Exception {
		LaunchedApp.launch();
		// the guest of this installation, speaking the market's language, with the push profile of the app
		until(() -> server("GET", "guests/" + deviceGuest()) != null
				&& server("GET", "guests/" + deviceGuest()).toString().contains("\"languagePref\":\"en\""));
		JsonObject profile = gcmProfile(deviceGuest());
		assertTrue(profile.get("enabled").getAsBoolean());
		assertEquals(app.getString(R.string.appId), profile.getAsJsonObject("address").getAsJsonObject("attributes")
				.get("applicationId").getAsString());
		// and no guest of the library's own beside it, which would hold the session until the app swapped it out
		assertFalse(AutoGuestIdProvider.getSharedPreferences().contains("AUTO_GUEST_ID_KEY"));
	}

	@Test
	public void m2TheStartSubscribesThePublicListsAndSignInMovesPushToTheSwidLists() throws Exception {
		LaunchedApp.launch();
		String anonymous = deviceGuest();
		// Waits for three enabled lists before comparing them, because the subscriptions land in
		// the background.
		until(() -> gcmProfile(anonymous) != null && lists(gcmProfile(anonymous), true).size() == 3);
		assertEquals(new HashSet<>(Arrays.asList("park-news", "shows", "offers")), lists(gcmProfile(anonymous), true));

		app.refUnifyMessaging.subscribeToSwidRecipientLists(SWID);
		// Signing in creates a profile under the SWID with two enabled lists and, as the next
		// assertion checks, disables the anonymous profile.
		until(() -> gcmProfile(SWID) != null && lists(gcmProfile(SWID), true).size() == 2);
		assertEquals(new HashSet<>(Arrays.asList("my-visit", "my-bookings")), lists(gcmProfile(SWID), true));
		assertFalse(gcmProfile(anonymous).get("enabled").getAsBoolean());

		app.refUnifyMessaging.unsubscribeSwid(SWID);
		// Unsubscribing must both disable the SWID profile and empty the SWIDS set the app keeps
		// in um_preferences.
		until(() -> !gcmProfile(SWID).get("enabled").getAsBoolean() && app.getSharedPreferences("um_preferences",
				Context.MODE_PRIVATE).getStringSet("SWIDS", Collections.<String>emptySet()).isEmpty());
	}

	@Test
	public void aListSwitchedOffAfterTheGuestChangedElsewhereIsWrittenAgainstTheReloadedGuest() throws Exception {
		LaunchedApp.launch();
		String anonymous = deviceGuest();
		until(() -> gcmProfile(anonymous) != null && lists(gcmProfile(anonymous), true).size() == 3);

		// the guest changes elsewhere, so the library's write answers 412 until it reloads the guest
		server("POST", "guests/" + anonymous, "{\"languagePref\":\"de\"}");
		// disableList runs on its own thread so the test thread can keep idling the main looper in
		// until while the call proceeds.
		Future<Void> disabled = Executors.newSingleThreadExecutor().submit(() -> {
			app.refUnifyMessaging.disableList(null, "shows");
			return null;
		});
		until(disabled::isDone);
		// get rethrows any exception disableList threw, so a failed write fails the test.
		disabled.get();
		// Only shows is off afterwards, so the retry after the 412 wrote against the reloaded
		// guest without switching off the other lists.
		assertEquals(Collections.singleton("shows"), lists(gcmProfile(anonymous), false));
	}

	@Test
	public void m3EachForegroundStartsASessionWhichRecordsTheGuestAndBroadcastsAndEndsInTheBackground() throws Exception {
		// The holder is read once; the library updates its fields in place, and the until calls
		// below watch them.
		AnalyticsSessionHolder holder = BeansContainer.getInstance().getAnalyticsService().analyticsSessionHolder;
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// the first start opens a session and registers the guest of this installation; then the app leaves
		ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
		// Both the first session and the guest's registration must exist before the app leaves.
		until(() -> holder.currentSession != null && gcmProfile(deviceGuest()) != null);
		// Pausing and stopping the only started activity puts the app in the background, which
		// ends the session.
		first.pause().stop();
		until(() -> holder.currentSession == null);

		// back in front: a new session, which records that guest
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
		until(() -> holder.currentSession != null);
		// The new session's guest profile id must match the id of the GCM profile the server keeps
		// for the device guest.
		assertEquals(gcmProfile(deviceGuest()).get("id").getAsString(), holder.currentSession.guestSession.guestProfileId);

		// A silent push with broadcast id 51; the test checks only that the session records it as
		// received.
		push(new Intent(RECEIVE).putExtra("um", "{\"bcastId\": 51}").putExtra("feature", "silent"));
		until(() -> holder.receivedBroadcasts.size() == 1 && holder.receivedBroadcasts.get(0).broadcastId == 51);

		splash.pause().stop();
		until(() -> holder.currentSession == null);
	}

	/** Delivers a GCM message as the system does, to the app's manifest receiver, and runs the service it starts. */
	private void push(Intent message) throws Exception {
		// Sent as a broadcast so the manifest receiver, not the test, decides which service
		// starts.
		app.sendBroadcast(message);
		// Idling runs the receiver, which starts the service.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		// The started intent is resolved against the manifest to confirm it lands on
		// GcmIntentService.
		assertEquals(GcmIntentService.class.getName(), app.getPackageManager().resolveService(started, 0).serviceInfo.name);
		// Robolectric only records started services, so the service is built and given one start
		// command with start id 1.
		Robolectric.buildService(GcmIntentService.class, started).create().startCommand(0, 1);
	}

	@Test
	public void m4APushOpensThePopupWhileTheAppIsInFrontAndGoesToTheDrawerOtherwise() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
		// the system lists the app's task, the splash on top
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// Base and top are both the splash, so the task belongs to the app.
		task.baseActivity = task.topActivity = splash.get().getComponentName();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		// Clears what the splash started, so the next started activity can only come from the
		// push.
		shadowOf(app).clearNextStartedActivities();

		push(new Intent(RECEIVE).putExtra("um", "{\"bcastId\": 61}").putExtra("title", "Fireworks"));
		// With the app in front, the push starts the popup activity.
		until(() -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals(PushNotificationPopupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// Once the splash stops, the next push posts a notification under id 62, the broadcast id,
		// carrying its title and message.
		splash.pause().stop();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		push(new Intent(RECEIVE).putExtra("um", "{\"bcastId\": 62}").putExtra("title", "Parade").putExtra("message", "Starts at five"));
		until(() -> shadowOf(notifications).getNotification(62) != null);
		Notification notification = shadowOf(notifications).getNotification(62);
		assertEquals("Parade", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Starts at five", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void aPushWhileTheAppIsInFrontInATaskAnotherAppBeganGoesToTheDrawer() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
		// the splash on top of a task whose base activity is another app's
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// The splash is on top but the task's base is another app's activity, so the push is
		// expected in the notification drawer.
		task.baseActivity = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
		task.topActivity = splash.get().getComponentName();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		push(new Intent(RECEIVE).putExtra("um", "{\"bcastId\": 63}").putExtra("title", "Parade").putExtra("message", "Starts at five"));
		until(() -> shadowOf(notifications).getNotification(63) != null);
		assertEquals("Parade", shadowOf(notifications).getNotification(63).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		splash.pause().stop();
	}

	@Test
	public void m5TappingAPushRecordsTheTapAndHandsItsLinkToTheFinder() throws Exception {
		// an earlier run: the disclaimer accepted, then the app left
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
		// On this first run the splash's next started activity is the disclaimer; accepting it
		// stores the choice before the app leaves.
		ActivityController<InformationRetentionDisclaimerPopupActivity> disclaimer = Robolectric.buildActivity(
				InformationRetentionDisclaimerPopupActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
		disclaimer.get().findViewById(R.id.btn_thanks).performClick();
		disclaimer.pause().stop();
		splash.pause().stop();
		// Clears what has started so far, so the next started activity is the one the tap leads
		// to.
		shadowOf(app).clearNextStartedActivities();

		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		push(new Intent(RECEIVE).putExtra("um", "{\"bcastId\": 71}").putExtra("title", "Parade")
				.putExtra("deeplink", "resortpush://parade"));
		until(() -> shadowOf(notifications).getNotification(71) != null);

		// Sending the content intent acts as the tap; it starts AnalyticsIntentService, which the
		// test then runs itself.
		shadowOf(notifications).getNotification(71).contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent tap = shadowOf(app).getNextStartedService();
		assertEquals(AnalyticsIntentService.class.getName(), tap.getComponent().getClassName());
		Robolectric.buildService(AnalyticsIntentService.class, tap).create().startCommand(0, 1);
		AnalyticsSessionHolder holder = BeansContainer.getInstance().getAnalyticsService().analyticsSessionHolder;
		// The tap is recorded with 71 as the triggering broadcast, and an activity for the deep
		// link is then started.
		until(() -> "71".equals(holder.triggeringBroadcastId) && shadowOf(app).peekNextStartedActivity() != null);

		// the system resolves the link to the dispatcher, which hands it to the entry point
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Uri.parse("resortpush://parade"), view.getData());
		// The link intent has no component, so setClassName gives it the class the package manager
		// resolves, because open needs a component.
		Activity dispatcher = LaunchedApp.open(view.setClassName(app,
				app.getPackageManager().resolveActivity(view, 0).activityInfo.name));
		Activity entry = LaunchedApp.open(shadowOf(dispatcher).getNextStartedActivity());
		// The link passes from the dispatcher to the entry point to the finder, whose intent keeps
		// the same data and the deep-link flag.
		FinderActivity finder = (FinderActivity) LaunchedApp.open(shadowOf(entry).getNextStartedActivity());
		assertEquals(view.getData(), finder.getIntent().getData());
		assertTrue(finder.getIntent().getBooleanExtra("is_deep_link_flag", false));
	}
	/** A screen holding the library's inbox list, as a host shows it: no screen of the app does. */
	public static class InboxActivity extends Activity {
		/**
		 * Package-private so the tests can click items in the list.
		 */
		InboxListView inbox;

		@Override
		protected void onCreate(android.os.Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			inbox = new InboxListView(this, null);
			setContentView(inbox);
			// The adapter that load fills is read through the static
			// InboxListView.getInboxAdapter.
			inbox.load();
		}
	}

	/**
	 * The first ten messages of the device guest's inbox, read straight from the server, with the
	 * inbox id from the app's resources.
	 */
	private JsonArray inboxOnServer() throws Exception {
		return server("GET", "guests/" + deviceGuest() + "/inboxes/" + app.getString(R.string.inboxId)
				+ "/messages?offset=0&limit=10").getAsJsonObject().getAsJsonArray("records");
	}

	@Test
	public void m6TheInboxListsTheDeviceGuestsMessagesOpensOneAsReadMarksItUnreadAndDeletesIt() throws Exception {
		LaunchedApp.launch();
		until(() -> gcmProfile(deviceGuest()) != null);
		InboxActivity host = Robolectric.buildActivity(InboxActivity.class).setup().get();
		// A count of three means the list has loaded what the server holds for this guest.
		until(() -> InboxListView.getInboxAdapter() != null && InboxListView.getInboxAdapter().getCount() == 3);
		String messageId = InboxListView.getInboxAdapter().getItem(0).id;
		// Item 0 of the list matches the server's first record, so both keep the same order.
		assertEquals(messageId, inboxOnServer().get(0).getAsJsonObject().get("id").getAsString());

		// a tap opens the message with the intent the list builds; the server has it read
		host.inbox.performItemClick(null, 0, 0);
		ActivityController<InboxMessageDetailActivity> detail = Robolectric.buildActivity(InboxMessageDetailActivity.class,
				shadowOf(host).getNextStartedActivity()).setup();
		// Opening the message marks it read on the server.
		until(() -> inboxOnServer().get(0).getAsJsonObject().getAsJsonObject("flags").get("read").getAsBoolean());

		shadowOf(detail.get()).clickMenuItem(R.id.markAsUnread);
		// markAsUnread finishes the detail screen, and by then the server has the message unread.
		until(() -> detail.get().isFinishing());
		assertFalse(inboxOnServer().get(0).getAsJsonObject().getAsJsonObject("flags").get("read").getAsBoolean());

		host.inbox.performItemClick(null, 0, 0);
		Activity reopened = Robolectric.buildActivity(InboxMessageDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		shadowOf(reopened).clickMenuItem(R.id.delete);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The server and the list must both drop to two messages.
		until(() -> inboxOnServer().size() == 2 && InboxListView.getInboxAdapter().getCount() == 2);
		assertFalse(inboxOnServer().toString().contains(messageId));
	}

	@Test
	public void aMessageWhoseInboxListIsGoneIsStillDeletedWhenTheDeleteIsConfirmed() throws Exception {
		LaunchedApp.launch();
		until(() -> gcmProfile(deviceGuest()) != null);
		ActivityController<InboxActivity> host = Robolectric.buildActivity(InboxActivity.class).setup();
		until(() -> InboxListView.getInboxAdapter() != null && InboxListView.getInboxAdapter().getCount() == 3);
		String messageId = InboxListView.getInboxAdapter().getItem(0).id;
		host.get().inbox.performItemClick(null, 0, 0);
		Intent open = shadowOf(host.get()).getNextStartedActivity();

		// the list's screen is destroyed before the message opens, as after a process restore
		host.pause().stop().destroy();
		// The detail screen is built from the intent captured before the destroy, so the list it
		// came from no longer exists.
		Activity detail = Robolectric.buildActivity(InboxMessageDetailActivity.class, open).setup().get();
		shadowOf(detail).clickMenuItem(R.id.delete);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The confirmed delete still finishes the screen and removes the message from the server.
		until(() -> detail.isFinishing() && inboxOnServer().size() == 2);
		assertFalse(inboxOnServer().toString().contains(messageId));
	}
}
