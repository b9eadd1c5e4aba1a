package com.evtetec.wdpro.ref_unify_messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evtetec.messaging.mobile.android.lib.config.BeansContainer;
import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.manager.UmInboxManager;
import com.evtetec.messaging.mobile.android.lib.manager.UmManagerProvider;
import com.evtetec.messaging.mobile.android.lib.model.Token;
import com.evtetec.messaging.mobile.android.lib.model.analytics.UpdatedAnalyticsSession;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessageHeader;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsSessionHolder;
import com.evtetec.messaging.mobile.android.lib.webService.session.TokenProviders;
import com.evtetec.wdpro.ref_unify_messaging.manager.SettableFutureCallback;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * M1, M2, M3, M6 and P17's list calls: the app's messaging entry point and the library's managers
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MessagingTestApp.class, shadows = ShadowPlayServices.class)
public class UnifiedMessagingTest {

	private static final String SWID = "{A1B2C3D4-0001-4000-8000-000000000001}";

	private final MessagingTestApp app = (MessagingTestApp) RuntimeEnvironment.getApplication();

	/** Runs the main looper, where the library answers, until done. */
	private static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(25);
		}
		fail("timed out");
	}

	private static <T> T result(SettableFutureCallback<T> callback) throws Exception {
		await(() -> callback.getFuture().isDone());
		return callback.getFuture().get();
	}

	/** A blocking call of the app's, made off the main thread as the app makes it. */
	private static <T> T offMain(Callable<T> call) throws Exception {
		Future<T> future = Executors.newSingleThreadExecutor().submit(call);
		await(future::isDone);
		return future.get();
	}

	/** A call to the server with a token of the library's. */
	private static Response server(String path, RequestBody post) throws Exception {
		Token token = TokenProviders.getTokenProvider().getToken();
		Request.Builder request = new Request.Builder().url(SettingsProvider.baseUrl + "UMFrontier/" + path)
				.header("Authorization", token.token_type + " " + token.access_token);
		return new OkHttpClient().newCall(post == null ? request.build() : request.post(post).build()).execute();
	}

	/** The guest's GCM profile as the server keeps it, or null. */
	private static JsonObject gcmProfile(String guestId) throws Exception {
		try (Response response = server("guests/" + guestId, null)) {
			if (response.code() != 200) {
				return null;
			}
			for (JsonElement profile : new Gson().fromJson(response.body().string(), JsonObject.class).getAsJsonArray("deliveryProfiles")) {
				if (profile.toString().contains("\"GCM\"")) {
					return profile.getAsJsonObject();
				}
			}
			return null;
		}
	}

	private static Set<String> lists(JsonObject profile, boolean enabled) {
		Set<String> ids = new HashSet<>();
		for (JsonElement membership : profile.getAsJsonArray("memberships")) {
			if (membership.getAsJsonObject().get("enabled").getAsBoolean() == enabled) {
				ids.add(membership.getAsJsonObject().get("recipientListId").getAsString());
			}
		}
		return ids;
	}

	private Set<String> swids() {
		return app.getSharedPreferences("um_preferences", Context.MODE_PRIVATE).getStringSet("SWIDS", Collections.<String>emptySet());
	}

	@Test
	public void anonymousGuestGetsThePublicListsWhichItCanSwitch() throws Exception {
		RefUnifyMessagingImpl messaging = app.refUnifyMessaging();
		messaging.subscribeToAllRecipientLists("fr", "public");
		String anonymous = InstanceID.getInstance(app).getId();
		Set<String> publicLists = new HashSet<>(Arrays.asList("park-news", "shows", "offers"));
		await(() -> gcmProfile(anonymous) != null && lists(gcmProfile(anonymous), true).equals(publicLists));

		// P17: the preferences list the tag's lists as switched on, and switch one off, also after
		// the guest changed elsewhere (the write answers 412, the library reloads and writes again)
		server("guests/" + anonymous, RequestBody.create(MediaType.parse("application/json"), "{\"languagePref\":\"de\"}")).close();
		offMain(() -> {
			messaging.disableList(null, "shows");
			return null;
		});
		assertEquals(Collections.singleton("shows"), lists(gcmProfile(anonymous), false));
		for (SubscriptionList list : offMain(() -> messaging.fetchAllListDataByTag(null, "public"))) {
			assertEquals(list.id, !list.id.equals("shows"), list.enabled);
			assertFalse(list.properties.isEmpty());
		}
	}

	@Test
	public void signInMovesPushToTheSwidListsAndSignOutStopsThem() throws Exception {
		RefUnifyMessagingImpl messaging = app.refUnifyMessaging();
		messaging.subscribeToAllRecipientLists("en", "public");
		String anonymous = InstanceID.getInstance(app).getId();
		await(() -> gcmProfile(anonymous) != null && lists(gcmProfile(anonymous), true).size() == 3);

		messaging.subscribeToSwidRecipientLists(SWID);
		await(() -> gcmProfile(SWID) != null && lists(gcmProfile(SWID), true).size() == 2);
		assertEquals(new HashSet<>(Arrays.asList("my-visit", "my-bookings")), lists(gcmProfile(SWID), true));
		assertFalse(gcmProfile(anonymous).get("enabled").getAsBoolean());
		assertTrue(gcmProfile(SWID).get("enabled").getAsBoolean());
		assertEquals(Collections.singleton(SWID), swids());

		messaging.unsubscribeSwid(SWID);
		await(() -> !gcmProfile(SWID).get("enabled").getAsBoolean() && swids().isEmpty());
	}

	@Test
	public void analyticsSessionStartsWithTheAppAndIsUpdatedOnGuestSelection() throws Exception {
		RefUnifyMessagingImpl messaging = app.refUnifyMessaging();
		AnalyticsSessionHolder holder = BeansContainer.getInstance().getAnalyticsService().analyticsSessionHolder;
		ActivityController<MessagingTestApp.EntryActivity> activity =
				Robolectric.buildActivity(MessagingTestApp.EntryActivity.class).setup();
		await(() -> holder.currentSessionId != null);
		assertFalse(holder.currentSession instanceof UpdatedAnalyticsSession);

		messaging.subscribeToAllRecipientLists("en", "public");
		await(() -> holder.currentSession instanceof UpdatedAnalyticsSession);
		assertNotNull(((UpdatedAnalyticsSession) holder.currentSession).guestSession.guestProfileId);

		activity.pause().stop();
		await(() -> holder.currentSession == null);
	}

	@Test
	public void inboxMessageIsListedMarkedReadAndDeleted() throws Exception {
		app.refUnifyMessaging();
		UmInboxManager inbox = UmManagerProvider.getUmInboxManager();
		SettableFutureCallback<InboxPage> page = new SettableFutureCallback<>();
		inbox.fetchInboxList(0, page);
		InboxMessageHeader message = result(page).getMessagesHeaders().get(0);
		assertEquals(3, result(page).getMessagesHeaders().size());
		assertFalse(message.flags.read);

		SettableFutureCallback<Void> marked = new SettableFutureCallback<>();
		inbox.markMessages(Collections.singletonList(message.id), true, marked);
		result(marked);
		page = new SettableFutureCallback<>();
		inbox.fetchInboxList(0, page);
		assertTrue(result(page).getMessagesHeaders().get(0).flags.read);

		SettableFutureCallback<Void> deleted = new SettableFutureCallback<>();
		inbox.deleteMessage(message.id, deleted);
		result(deleted);
		page = new SettableFutureCallback<>();
		inbox.fetchInboxList(0, page);
		assertEquals(2, result(page).getMessagesHeaders().size());
		assertFalse(result(page).getMessagesHeaders().get(0).id.equals(message.id));
	}
}
