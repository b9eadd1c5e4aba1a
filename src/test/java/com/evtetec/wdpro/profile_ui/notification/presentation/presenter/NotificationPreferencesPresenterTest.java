package com.evtetec.wdpro.profile_ui.notification.presentation.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.midichlorian.CacheSpec;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader;
import com.evtetec.wdpro.midichlorian.StickyEventPoster;
import com.evtetec.wdpro.midichlorian.UIThreadEnforcer;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideDisableSubscriptionListInteractorFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideEnableSubscriptionListInteractorFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideFetchNotificationPreferencesByTagInteractorFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideRefUnifyMessagingFactory;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.DisableSubscriptionListInteractorImpl;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.EnableSubscriptionListInteractorImpl;
import com.evtetec.wdpro.profile_ui.notification.domain.interactor.FetchNotificationPreferencesByTagInteractorImpl;
import com.evtetec.wdpro.profile_ui.notification.presentation.analytics.NotificationPreferencesAnalyticsManager;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.ErrorModel;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.profile_ui.notification.presentation.view.NotificationPreferencesView;
import com.evtetec.wdpro.ref_unify_messaging.MessagingTestApp;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingImpl;
import com.evtetec.wdpro.ref_unify_messaging.ShadowPlayServices;
import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;
import com.evtetec.wdpro.service.business.StubSession;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.squareup.otto.StickyEventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * P17: the notification preferences presenter with the interactors and the messaging entry point
 * as the profile module joins them, against the stand-in messaging service, for a guest that is
 * not signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MessagingTestApp.class, shadows = ShadowPlayServices.class)
public class NotificationPreferencesPresenterTest {

	private final MessagingTestApp app = (MessagingTestApp) RuntimeEnvironment.getApplication();
	private final StubSession session;
	private RefUnifyMessagingImpl messaging;
	private final RecordingView view = new RecordingView();

	public NotificationPreferencesPresenterTest() throws Exception {
		session = new StubSession();
	}

	@After
	public void tearDown() {
		session.stop();
	}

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

	private static <T> T offMain(Callable<T> call) throws Exception {
		Future<T> future = Executors.newSingleThreadExecutor().submit(call);
		await(future::isDone);
		return future.get();
	}

	/** Whether the service has the list on for the guest. */
	private boolean enabledOnServer(String listId) throws Exception {
		for (SubscriptionList list : offMain(() -> messaging.fetchAllListDataByTag(null, "public"))) {
			if (list.id.equals(listId)) {
				return list.enabled;
			}
		}
		throw new AssertionError(listId);
	}

	private NotificationPreferencesPresenter presenter() {
		final StickyEventBus bus = new StickyEventBus();
		final Handler main = new Handler(Looper.getMainLooper());
		ProxyFactory proxyFactory = new ProxyFactory(new InvocationCallableFactory(new StickyEventPoster() {
			@Override
			public void postEvent(final Object event, final Set<String> idsSet) {
				main.post(() -> bus.postSticky(event, idsSet));
			}

			@Override
			public Set<String> getStickyListenerIds(Class clazz) {
				return bus.getInstanceEventListerIds(clazz);
			}
		}, new InvocationCache(new SimpleInvocationCacheLoader(), new CacheSpec("maximumSize=100,expireAfterWrite=5m"))),
				new UIThreadEnforcer());
		ProfileUIModule module = new ProfileUIModule();
		RefUnifyMessaging proxied = ProfileUIModule_ProvideRefUnifyMessagingFactory.create(module, () -> proxyFactory,
				() -> messaging).get();
		// as the app starts it, so the library keeps its data with the app's
		AdobeAnalyticsHelper analytics = new AdobeAnalyticsHelper((AnalyticsEnvironment) Proxy.newProxyInstance(
				AnalyticsEnvironment.class.getClassLoader(), new Class<?>[] {AnalyticsEnvironment.class},
				(proxy, method, args) -> method.getName()), new CrashHelper() {
					public void init() {
					}

					public void logHandledException(Throwable e) {
					}

					public void sendBreadcrumb(String label) {
					}

					public boolean recordCustomEvent(String eventType, String name, Map<String, Object> attributes) {
						return true;
					}

					public void shutDown() {
					}
				});
		analytics.init(app);
		NotificationPreferencesPresenter presenter = new NotificationPreferencesPresenter(
				ProfileUIModule_ProvideFetchNotificationPreferencesByTagInteractorFactory.create(module, () -> proxyFactory,
						() -> new FetchNotificationPreferencesByTagInteractorImpl(proxied, session.authManager)).get(),
				ProfileUIModule_ProvideEnableSubscriptionListInteractorFactory.create(module, () -> proxyFactory,
						() -> new EnableSubscriptionListInteractorImpl(proxied, session.authManager)).get(),
				ProfileUIModule_ProvideDisableSubscriptionListInteractorFactory.create(module, () -> proxyFactory,
						() -> new DisableSubscriptionListInteractorImpl(proxied, session.authManager)).get(),
				bus, new NotificationPreferencesAnalyticsManager(analytics));
		presenter.attachView(view);
		bus.register(presenter);
		return presenter;
	}

	@Test
	public void listsOfTheTagAreShownAndSwitchedOffAndOn() throws Exception {
		messaging = app.refUnifyMessaging();
		messaging.subscribeToAllRecipientLists("en", "public");
		await(() -> {
			try {
				return enabledOnServer("shows");
			} catch (java.util.concurrent.ExecutionException notYet) {
				return false;
			}
		});
		NotificationPreferencesPresenter presenter = presenter();

		presenter.fetchNotificationPreferences();
		assertTrue(view.loading);
		await(() -> view.lists != null);
		assertFalse(view.loading);
		UISubscriptionList shows = null;
		for (UISubscriptionList list : view.lists) {
			assertTrue(list.id, list.enabled);
			shows = list.id.equals("shows") ? list : shows;
		}
		assertEquals(3, view.lists.size());
		assertEquals("Shows and parades", shows.name);
		assertFalse(shows.properties.isEmpty());

		presenter.toggleSubscriptionList(shows, false);
		assertTrue(view.changed.get(0).loading);
		await(() -> view.changed.size() == 2);
		assertFalse(view.changed.get(1).loading || view.changed.get(1).enabled);
		assertFalse(enabledOnServer("shows"));
		assertTrue(enabledOnServer("offers"));

		presenter.toggleSubscriptionList(view.changed.get(1), true);
		await(() -> view.changed.size() == 4);
		assertTrue(view.changed.get(3).enabled && !view.changed.get(3).loading);
		assertTrue(enabledOnServer("shows"));
		assertNull(view.error);
	}

	/** Records what the presenter renders. */
	private static final class RecordingView implements NotificationPreferencesView {
		boolean loading;
		Collection<UISubscriptionList> lists;
		final List<UISubscriptionList> changed = new ArrayList<>();
		ErrorModel error;

		@Override
		public void render(Collection<UISubscriptionList> uiSubscriptionList) {
			lists = uiSubscriptionList;
		}

		@Override
		public void render(UISubscriptionList uiSubscriptionList) {
			changed.add(uiSubscriptionList);
		}

		@Override
		public void render(ErrorModel errorModel, ErrorBannerFragment.ErrorBannerListener listener) {
			error = errorModel;
		}

		@Override
		public void renderLoading() {
			loading = true;
		}

		@Override
		public void hideLoading() {
			loading = false;
		}

		@Override
		public ErrorBannerFragment.ErrorBannerListener getSubscriptionErrorListener() {
			return null;
		}

		@Override
		public String getSubscriptionErrorMessage() {
			return "toggle failed";
		}

		@Override
		public String getNotificationPreferencesTag() {
			return "public";
		}

		@Override
		public String getErrorMessage() {
			return "fetch failed";
		}

		@Override
		public String getErrorTitle() {
			return "error";
		}

		@Override
		public ErrorBannerFragment.ErrorBannerListener getErrorListener() {
			return null;
		}
	}
}
