/*
 * Drives AuthenticationManager against a StubSession's server, with the session's account store,
 * HTTP client and manager shared within each test. Tokens are seeded into the account store so
 * that the server rejects them. The tests check that the manager fetches replacements, reports why
 * sign-ins are refused and renews the guest token from its refresh token. When renewal fails, it
 * must ask for sign-in on the main thread and fail the still-waiting request once pending requests
 * are removed. Each test gets a new session, stopped after it.
 */
package com.evtetec.wdpro.httpclient.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AuthenticatorException;
import android.os.Looper;

import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.Response;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.evtetec.wdpro.service.business.StubSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthenticationManagerTest {

	private static final String CLIENT = StubSession.CLIENT;
	private static final String EMAIL = "alice.martin@example.com";
	private static final String PASSWORD = "Sunrise-2024";

	private StubSession session;
	private DisneyAccountManager accounts;
	private HttpApiClient httpApiClient;
	private AuthenticationManager manager;
	/**
	 * Reaches zero once the manager asks for sign-in from the main thread; one call is enough.
	 */
	private final CountDownLatch signInShown = new CountDownLatch(1);

	@Before
	public void setUp() throws Exception {
		AuthenticatorListener listener = new AuthenticatorListener() {
			@Override
			public void onCreateAccount(Account account) {
			}

			@Override
			public void showSignIn() {
				// On the main thread, where the app's bus takes posts.
				if (Looper.myLooper() == Looper.getMainLooper()) {
					signInShown.countDown();
				}
			}
		};
		UserDataProvider<UserBaseProfile> userData = new UserDataProvider<UserBaseProfile>() {
			@Override
			public UserBaseProfile provideUserData(UserBaseProfile profile, String accessToken) {
				// Returns the profile unchanged, so getUserData gives back what the sign-in
				// response carried.
				return profile;
			}
		};
		session = new StubSession(listener, userData);
		accounts = session.accounts;
		httpApiClient = session.httpApiClient;
		manager = session.authManager;
	}

	@After
	public void stopServer() {
		session.stop();
	}

	@Test
	public void publicRequestIsSentAgainWithANewTokenAfterA401() throws Exception {
		// Seeds a public token the server will reject, so the first attempt is answered with 401.
		accounts.setToken(CLIENT, AuthenticationManager.PUBLIC, "expired-token");

		Response<Void> response = new OAuthApiClient(manager, httpApiClient, null)
				.post(session.server.getBaseUrl() + "/authz", Void.class).withPublicAuthentication()
				.appendEncodedPath("api-key").withParam("client_id", CLIENT).execute();

		// A 204 shows the request got through despite the seeded token, and the stored public
		// token must no longer be the seeded one.
		assertEquals(204, response.statusCode);
		assertNotEquals("expired-token", manager.peekAuthToken(CLIENT, AuthenticationManager.PUBLIC).get());
	}

	@Test
	public void signInFetchesANewApiKeyWhenTheStoredOneIsRejected() throws Exception {
		accounts.setToken(CLIENT, AuthenticationManager.API_KEY, "revoked-key");

		// Sign-in must cope with the seeded key being rejected: it succeeds, stores a different
		// key, and fills the manager's id, profile and email from the response.
		LoginResponse response = manager.login(EMAIL, PASSWORD);

		assertTrue(response.isAuthenticated());
		assertNotEquals("revoked-key", manager.peekAuthToken(CLIENT, AuthenticationManager.API_KEY).get());
		assertTrue(manager.isUserAuthenticated());
		assertEquals(response.getSwid(), manager.getUserSwid());
		assertEquals("Alice", ((UserBaseProfile) manager.getUserData()).getFirstName());
		assertEquals(EMAIL, manager.getUserEmail());
	}

	@Test
	public void refusedSignInsTellWhy() throws Exception {
		// Each refused account gives its own reason flag, and none of them leaves the manager
		// signed in.
		assertTrue(manager.login(EMAIL, "wrong").hasWrongCredentials());
		assertTrue(manager.login("chloe.durand@example.com", "Meadow-2024").isAccountLocked());
		assertTrue(manager.login("emma.leroy@example.com", "Willow-2024").isGatedAgeBand());
		assertFalse(manager.isUserAuthenticated());

		// A phone number as login: the sign-in counts as authenticated, yet the response still
		// flags the profile steps left to complete.
		LoginResponse incomplete = manager.login("0622334455", "Harbor-2024");
		assertTrue(incomplete.isAuthenticated());
		assertTrue(incomplete.isPasswordUpgradeNeeded() && incomplete.isDOBMissing() && incomplete.isBillingAddressMissing());
		assertFalse(incomplete.isFirstNameMissing());
	}

	@Test
	public void expiredGuestTokenIsRenewedFromTheRefreshToken() throws Exception {
		manager.login(EMAIL, PASSWORD);
		String accessToken = manager.peekAuthToken(CLIENT, AuthenticationManager.GUEST).get();
		String refreshToken = manager.peekAuthToken(CLIENT, AuthenticationManager.GUEST_REFRESH).get();

		// With only the access token dropped, getAuthToken must renew it from the stored refresh
		// token; both the access and the refresh token come back changed.
		manager.invalidateAuthToken(AuthenticationManager.GUEST);
		String renewed = manager.getAuthToken(AuthenticationManager.GUEST, null, false);

		assertNotEquals(accessToken, renewed);
		assertNotEquals(refreshToken, manager.peekAuthToken(CLIENT, AuthenticationManager.GUEST_REFRESH).get());
		assertTrue(manager.isUserAuthenticated());
	}

	@Test
	public void failedRenewalShowsTheSignInAndFailsTheWaitingRequestWhenItIsCancelled() throws Exception {
		manager.login(EMAIL, PASSWORD);
		// A revoked refresh token plus an invalidated access token leave no way to renew.
		accounts.setToken(CLIENT, AuthenticationManager.GUEST_REFRESH, "revoked-refresh-token");
		manager.invalidateAuthToken(AuthenticationManager.GUEST);

		ExecutorService executor = Executors.newSingleThreadExecutor();
		// Runs on a worker so the test thread can keep running the main looper, where the sign-in
		// request is delivered, while the worker's call stays waiting.
		Future<String> request = executor.submit(() -> manager.getAuthToken(AuthenticationManager.GUEST, null, true));
		// Up to 100 rounds of 100 ms, about ten seconds, each running what is queued on the main
		// looper; stops as soon as the latch reaches zero.
		for (int i = 0; i < 100 && signInShown.getCount() > 0; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0, signInShown.getCount());
		assertFalse(manager.isUserAuthenticated());

		// Removing the pending requests must make the waiting call throw. A returned token, or no
		// answer within ten seconds, fails the test.
		manager.removePendingRequests();
		try {
			request.get(10, TimeUnit.SECONDS);
			throw new AssertionError("a token without a session");
		} catch (java.util.concurrent.ExecutionException e) {
			assertTrue(e.getCause() instanceof AuthenticatorException);
		} finally {
			// Interrupts the worker whatever the outcome, so a call still blocked does not outlive
			// the test.
			executor.shutdownNow();
		}
	}
}
