package com.evtetec.wdpro.profile_ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager.LoginDataEvent;
import com.squareup.otto.StickyEventBus;
import com.squareup.otto.Subscribe;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A user of accounts.json signed in through the app's own profile manager, as a returning user
 * finds the app: the finder with the signed-in dashboard, and the profile it leads to.
 */
final class SignedIn {

	static final String ALICE = "alice.martin@example.com";
	static final String ALICE_PASSWORD = "Sunrise-2024";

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
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !events.isEmpty();
			}
		});
		bus.unregister(subscriber);
		assertTrue(events.get(0).isSuccess());
		return LaunchedApp.finder();
	}

	/** The profile landing, reached by tapping "My account" on the finder's dashboard. */
	static Activity profile() throws Exception {
		FinderActivity finder = finder(ALICE, ALICE_PASSWORD);
		finder.findViewById(R.id.profile_my_account).performClick();
		return LaunchedApp.open(shadowOf(finder).getNextStartedActivity());
	}

	/** Idles the main looper until the condition holds (the app's calls run in the background). */
	static void until(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue("timed out", condition.call());
	}
}
