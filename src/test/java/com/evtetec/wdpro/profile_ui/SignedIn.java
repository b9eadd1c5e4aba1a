package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evtetec.stub.server.StubServer;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.LoginDataEvent;
import com.evtetec.wdpro.profile_ui.sso.SSOLoginActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.LoginActivity;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity;
import com.google.gson.JsonParser;
import com.squareup.otto.StickyEventBus;
import com.squareup.otto.Subscribe;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A user of accounts.json signed in, as a returning user finds the app: through the app's own
 * profile manager or by SSO, the finder with the signed-in dashboard, the profile it leads to, and
 * the sign-in screen that the app brings once the back end has ended the session.
 */
final class SignedIn {

	static final String ALICE = "alice.martin@example.com";
	static final String ALICE_PASSWORD = "Sunrise-2024";

	/** The profile panel whose request asked for the sign-in screen. */
	static Activity panel;

	private SignedIn() {
	}

	/** Signs the account in through the app's profile manager, then opens the finder. */
	static FinderActivity finder(String email, String password) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		final List<LoginDataEvent> events = new ArrayList<>();
		Object subscriber = new Object() {
			@Subscribe
			public void onLogin(LoginDataEvent event) {
				events.add(event);
			}
		};
		StickyEventBus bus = ((CommonsComponentProvider) app).getCommonsComponent().getStickyEventBus();
		bus.register(subscriber);
		((ProfileUIComponentProvider) app).getProfileUiComponent().getProfileManager().loginUser(email, password);
		LaunchedApp.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !events.isEmpty();
			}
		});
		bus.unregister(subscriber);
		assertTrue(events.get(0).isSuccess());
		return LaunchedApp.finder();
	}

	/**
	 * Alice signed in by SSO from the start: another of the resort's apps on the device holds her
	 * session on the shared account (the stand-in issued it to that app), so the app's next start
	 * signs her in silently and brings back the finder, which greets her.
	 */
	static FinderActivity bySSO(StubServer server) throws Exception {
		FinderActivity first = LaunchedApp.finder();
		String session = server.auth.session("other.client", server.auth.find(ALICE)).body;
		AccountManager accounts = AccountManager.get(first);
		Account account = accounts.getAccounts()[0];
		accounts.setAuthToken(account, "com.evtetec.android.guest.refresh/other.client", new JsonParser().parse(session)
				.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("token").get("refresh_token").getAsString());
		accounts.setUserData(account, "applications",
				"{\"applications\":[{\"id\":\"com.example.other\",\"clientId\":\"other.client\"}]}");
		leave(first);
		while (shadowOf(first).getNextStartedActivity() != null) {
			// screens the first run opened
		}

		LaunchedApp.open(first.getPackageManager().getLaunchIntentForPackage(first.getPackageName()));
		FinderActivity main = (FinderActivity) LaunchedApp.open(next(first, FinderActivity.class));
		LaunchedApp.open(next(main, SSOLoginActivity.class));
		SignInTest.settle();
		// The guest comes back to the finder that is running (clear top, single top).
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		instrumentation.callActivityOnPause(main);
		instrumentation.callActivityOnNewIntent(main, next(main, FinderActivity.class));
		instrumentation.callActivityOnResume(main);
		SignInTest.settle();
		return main;
	}

	/**
	 * The sign-in screen as the app brings it: signed in by SSO, the back end ends the session (the
	 * stand-in forgets the sessions it issued), the user taps "My account", then "Name and
	 * Birthday"; the panel's profile request is refused, so is the renewal of its token, and the
	 * app asks for a sign-in over the panel.
	 */
	static LoginActivity signInScreen(StubServer server) throws Exception {
		FinderActivity finder = bySSO(server);
		server.auth.endSessions();
		finder.findViewById(R.id.profile_my_account).performClick();
		leave(finder);
		panel = panel(LaunchedApp.open(next(finder, ProfileViewActivity.class)), 1);
		SignInTest.settle();
		// The last screen started, the sign-in that the panel's request asked for.
		ShadowActivity.IntentForResult request = shadowOf(panel).getNextStartedActivityForResult();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(panel);
		while (shadowOf(panel).getNextStartedActivity() != null) {
			// the screens started so far
		}
		assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());
		LoginActivity login = (LoginActivity) LaunchedApp.open(request.intent);
		// The session that ended is the one this screen renews: no return to the finder.
		for (Intent started; (started = shadowOf(login).getNextStartedActivity()) != null; ) {
			assertNotEquals(FinderActivity.class.getName(), started.getComponent().getClassName());
		}
		return login;
	}

	/** The profile landing, reached by tapping "My account" on the finder's dashboard. */
	static Activity profile() throws Exception {
		FinderActivity finder = finder(ALICE, ALICE_PASSWORD);
		finder.findViewById(R.id.profile_my_account).performClick();
		return LaunchedApp.open(shadowOf(finder).getNextStartedActivity());
	}

	/** Taps the landing's row and opens the panel it starts, the landing paused behind it. */
	static Activity panel(Activity profile, int row) {
		RecyclerView rows = (RecyclerView) profile.findViewById(R.id.rv_profile_ui_landing);
		rows.findViewHolderForAdapterPosition(row).itemView.performClick();
		Intent intent = shadowOf(profile).peekNextStartedActivity();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(profile);
		return LaunchedApp.open(intent);
	}

	/** The next screen the app started that is one of the given class. */
	static Intent next(Activity activity, Class<? extends Activity> screen) {
		Intent intent;
		do {
			intent = shadowOf(activity).getNextStartedActivity();
		} while (!screen.getName().equals(intent.getComponent().getClassName()));
		return intent;
	}

	/** The user leaves the screen: it pauses and stops. */
	static void leave(Activity activity) {
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
		InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
	}
}
