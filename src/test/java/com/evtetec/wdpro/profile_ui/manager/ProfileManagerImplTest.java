/*
 * Checks the profile manager's sign-in, registration, password recovery, sign-out, profile and
 * settings edits, subscriptions, avatar and memberships against the StubSession server. setUp
 * builds a ProfileManagerImpl by hand with a recording messaging proxy, an SSOHelper that gives no
 * intents and a LocationMonitor with no location. It then wraps the implementation with the
 * module's factory, so each call returns null at once and posts its event to the shared queue.
 * next checks that null and takes the event. Tests that change state read it back, or sign in
 * again to prove the change.
 */
package com.evtetec.wdpro.profile_ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideProfileManagerFactory;
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.evtetec.wdpro.profile_ui.sso.SSOHelper;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.service.business.StubSession;
import com.evtetec.wdpro.service.business.WithStubSession;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.Phone;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityAnswers.SecurityAnswer;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.service.model.Subscription;
import com.evtetec.wdpro.service.model.UserMinimumProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The profile manager as the app joins it: behind the caching proxy, its events posted from the
 * background, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProfileManagerImplTest extends WithStubSession {

	private static final String ALICE = "alice.martin@example.com";
	/**
	 * A mobile number that the stub server accepts as a sign-in value, like an email.
	 */
	private static final String ALICE_MOBILE = "0611223344";
	private static final String ALICE_PASSWORD = "Sunrise-2024";

	/**
	 * Events posted by the proxied manager and its proxied async calls; each test reads them in
	 * the order of its calls.
	 */
	private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
	/**
	 * Each messaging call, recorded as the method name, a space and its first argument, for
	 * example subscribeToSwidRecipientLists followed by the SWID.
	 */
	private final List<String> messagingCalls = new ArrayList<>();
	private ProfileManager manager;

	@Before
	public void setUp() throws Exception {
		// The same cache goes to the proxy factory and to ProfileManagerImpl, so the manager and
		// its proxy share one cache.
		InvocationCache cache = StubSession.cache();
		ProxyFactory proxyFactory = StubSession.proxies(cache, events);
		// Records each call instead of sending anything. The handler reads args[0], so it serves
		// only methods that take at least one argument.
		RefUnifyMessaging messaging = (RefUnifyMessaging) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { RefUnifyMessaging.class }, (proxy, method, args) -> {
					messagingCalls.add(method.getName() + " " + args[0]);
					return null;
				});
		// Built over the session's authManager, with each intent method returning null, so none of
		// these calls asks for an SSO screen.
		SSOHelper ssoHelper = new SSOHelper(session.authManager, null) {
			@Override
			public Intent ssoLoginSuccessIntent(Activity act) {
				return null;
			}

			@Override
			public Intent ssoLoginErrorIntent(Activity act) {
				return null;
			}

			@Override
			public Intent ssoLogoutIntent(Activity act) {
				return null;
			}
		};
		// A monitor with no location whose bounds check is always false, so the manager never sees
		// the user inside any bounds.
		LocationMonitor outOfThePark = new LocationMonitor() {
			@Override
			public void scheduleSingleLocationUpdate(boolean ignoreDistanceThreshold) {
			}

			@Override
			public Location getLastKnownLocation(boolean ignoreDistanceThreshold) {
				return null;
			}

			@Override
			public boolean isLastKnownLocationInBounds(LatitudeLongitudeBounds bounds) {
				return false;
			}
		};
		ProfileUIModule module = new ProfileUIModule();
		// The async API calls get their own proxy from the same factory, so the events they post
		// reach the same queue.
		ProfileManagerAsyncApiCalls asyncCalls = ProfileUIModule_ProvideProfileManagerAsyncApiCallsFactory.create(module,
				() -> proxyFactory, () -> new ProfileManagerAsyncApiCallsImpl(session.users, session.payments, () -> "dlp;entityType=destination")).get();
		// The manager receives the proxied asyncCalls, the session's services, cache and the
		// session itself, the same destination id supplier as the async calls, and a supplier that
		// returns null.
		ProfileManagerImpl impl = new ProfileManagerImpl(asyncCalls, session.users, session.payments, session.authManager,
				cache, session, new Time(), () -> "dlp;entityType=destination", () -> null, outOfThePark, messaging, ssoHelper);
		// Wrapping impl in the module's proxy makes each call return null and report through an
		// event; next checks both.
		manager = ProfileUIModule_ProvideProfileManagerFactory.create(module, () -> proxyFactory,
				() -> impl).get();
	}

	/** The event of the call just made through the proxy, which returns null at once. */
	@SuppressWarnings("unchecked")
	private <T> T next(Object direct, Class<T> type) throws InterruptedException {
		// The proxied call must return null; its result comes only through the event.
		assertNull(direct);
		// Waits up to ten seconds. On timeout the event is null and the assertion message is null;
		// an event of another type fails with its own string.
		Object event = events.poll(10, TimeUnit.SECONDS);
		assertTrue(String.valueOf(event), type.isInstance(event));
		return (T) event;
	}

	/**
	 * loginValue may be an email or a phone number, as ALICE_MOBILE shows.
	 */
	private ProfileManager.LoginDataEvent login(String loginValue, String password) throws InterruptedException {
		return next(manager.loginUser(loginValue, password), ProfileManager.LoginDataEvent.class);
	}

	/**
	 * month is zero-based, as the Calendar constants are, and clear zeroes seconds and
	 * milliseconds. noonUtc(1986, Calendar.MAY, 14) is therefore exactly 12:00 UTC on that day,
	 * which is the same calendar date in any zone within twelve hours of UTC.
	 */
	private static Date noonUtc(int year, int month, int day) {
		Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		calendar.clear();
		calendar.set(year, month, day, 12, 0);
		return calendar.getTime();
	}

	@Test
	public void signInStoresTheSessionAndReportsEachRefusal() throws Exception {
		// A successful sign-in stores the SWID, the minimum profile and the authenticated flag on
		// authManager, and subscribes messaging to that SWID's recipient lists.
		ProfileManager.LoginDataEvent event = login(ALICE, ALICE_PASSWORD);
		assertTrue(event.isSuccess());
		assertEquals(event.payload, session.authManager.getUserSwid());
		assertTrue(session.authManager.isUserAuthenticated());
		assertEquals("Alice", ((UserMinimumProfile) session.authManager.getUserData()).getFirstName());
		assertFalse(event.loginRequisites.isIncRegistrationRequired());
		assertTrue(messagingCalls.contains("subscribeToSwidRecipientLists " + event.payload));

		// This account signs in, but its requisites ask for a password upgrade, report a missing
		// birthdate and require incremental registration.
		ProfileManager.LoginDataEvent upgrade = login("bruno.petit@example.com", "Harbor-2024");
		assertTrue(upgrade.loginRequisites.isPasswordUpgradeNeeded());
		assertTrue(upgrade.loginRequisites.isMissing("BIRTHDATE_MISSING"));
		assertTrue(upgrade.loginRequisites.isIncRegistrationRequired());

		// Each refusal sets its own flag: a wrong password, a locked account and a security lock.
		// An age-gated account does not succeed.
		ProfileManager.LoginDataEvent wrong = login(ALICE, "Sunset-2024");
		assertTrue(!wrong.isSuccess() && wrong.wrongCredentials && !wrong.accountLocked);
		assertTrue(login("chloe.durand@example.com", "Meadow-2024").accountLocked);
		assertTrue(login("david.roux@example.com", "Canyon-2024").accountSecurityLocked);
		ProfileManager.LoginDataEvent underAge = login("emma.leroy@example.com", "Willow-2024");
		assertTrue(underAge.gatedAgeBand && !underAge.isSuccess());
	}

	@Test
	public void registrationCreatesAnAccountThatIsSignedIn() throws Exception {
		Address billing = new Address(null, "75011", null, "8 rue Oberkampf", null, null, "BILLING", "FR", "Paris");
		// Registration also signs the new account in: its SWID becomes the stored user SWID, and
		// the billing city is saved on its profile.
		ProfileManager.CreateAccountDataEvent created = next(manager.createNewAccount("Nina", "Bernard", "Garden-77",
				new GregorianCalendar(1990, Calendar.MARCH, 4), "FR", "nina.bernard@example.com",
				Collections.singletonMap("PARK_NEWS", true), Arrays.asList("SITE_TOU", "PRIVACY_POLICY"), billing),
				ProfileManager.CreateAccountDataEvent.class);
		assertTrue(created.isSuccess());
		assertEquals(created.payload, session.authManager.getUserSwid());
		assertEquals("Paris", session.users.getProfile(created.payload).getBillingAddress().getCity());
		assertTrue(login("nina.bernard@example.com", "Garden-77").isSuccess());

		// Reusing an existing email is reported as alreadyTaken. A password made from the user's
		// name and birth year is reported as invalidPasswordUsingProfileInformation.
		ProfileManager.CreateAccountDataEvent taken = next(manager.createNewAccount("Nina", "Bernard", "Garden-77",
				new GregorianCalendar(1990, Calendar.MARCH, 4), "FR", ALICE, Collections.<String, Boolean>emptyMap(),
				Collections.singletonList("SITE_TOU"), null), ProfileManager.CreateAccountDataEvent.class);
		assertTrue(taken.alreadyTaken && !taken.isSuccess());
		ProfileManager.CreateAccountDataEvent weak = next(manager.createNewAccount("Nina", "Bernard", "Nina-1990",
				new GregorianCalendar(1990, Calendar.MARCH, 4), "FR", "nina.b@example.com", Collections.<String, Boolean>emptyMap(),
				Collections.singletonList("SITE_TOU"), null), ProfileManager.CreateAccountDataEvent.class);
		assertTrue(weak.invalidPasswordUsingProfileInformation);
	}

	@Test
	public void passwordIsRecoveredByTheMailedLink() throws Exception {
		// A birthday that does not match the account is refused as wrong credentials. With no
		// birthday given, the request succeeds.
		ProfileManager.ResetPasswordEvent wrongBirthday = next(manager.resetPasswordViaEmail(ALICE,
				noonUtc(1990, Calendar.JANUARY, 1), "fr", "fr"), ProfileManager.ResetPasswordEvent.class);
		assertTrue(wrongBirthday.wrongUserCredentials);
		assertTrue(next(manager.resetPasswordViaEmail(ALICE, null, "fr", "fr"),
				ProfileManager.ResetPasswordEvent.class).isSuccess());
		// lastCode reads the code the stub server issued for the account's SWID, as the mailed
		// link would carry it.
		String code = session.server.profile.lastCode(session.server.auth.find(ALICE).swid);

		// The cast picks the resetPassword overload that takes a RedeemResponse. Redeeming the
		// code sets the new password, and a second redemption of the same code fails with
		// redeemTokenInvalid.
		assertTrue(next(manager.resetPassword(code, "Harbour-31", (com.evtetec.wdpro.service.model.RedeemResponse) null),
				ProfileManager.ResetPasswordEvent.class).isSuccess());
		assertTrue(login(ALICE, "Harbour-31").isSuccess());
		ProfileManager.ResetPasswordEvent reused = next(manager.resetPassword(code, "Harbour-32",
				(com.evtetec.wdpro.service.model.RedeemResponse) null), ProfileManager.ResetPasswordEvent.class);
		assertTrue(reused.redeemTokenInvalid);
	}

	@Test
	public void passwordIsRecoveredBySecurityQuestions() throws Exception {
		// The account has two security questions; LinkedHashMap keeps the answers in question
		// order.
		List<SecurityQuestion> questions = next(manager.fetchSelectedSecurityQuestions(ALICE),
				ProfileManager.FetchSecurityQuestionsEvent.class).payload;
		assertEquals(2, questions.size());
		Map<SecurityQuestion, String> answers = new LinkedHashMap<>();
		answers.put(questions.get(0), "Biscuit");
		answers.put(questions.get(1), "Lyon");
		assertTrue(next(manager.verifySecurityQuestionsResponses(ALICE, answers),
				ProfileManager.VerifySecurityQuestionsResponsesEvent.class).isSuccess());

		// One wrong answer of the two fails the reset with wrongSecurityQuestionAnswer. The right
		// pair then sets the password used for the next sign-in.
		ProfileManager.ResetPasswordEvent wrong = next(manager.resetPassword(new SecurityAnswer(questions.get(0), "Biscuit"),
				new SecurityAnswer(questions.get(1), "Paris"), ALICE, "Meadow-99"), ProfileManager.ResetPasswordEvent.class);
		assertTrue(wrong.wrongSecurityQuestionAnswer);
		assertTrue(next(manager.resetPassword(new SecurityAnswer(questions.get(0), "Biscuit"),
				new SecurityAnswer(questions.get(1), "Lyon"), ALICE, "Meadow-99"),
				ProfileManager.ResetPasswordEvent.class).isSuccess());
		assertTrue(login(ALICE, "Meadow-99").isSuccess());
	}

	@Test
	public void passwordIsRecoveredByTheTextedPin() throws Exception {
		Date birthday = noonUtc(1986, Calendar.MAY, 14);
		assertTrue(next(manager.resetPasswordViaEmail(ALICE_MOBILE, birthday, "fr", "fr"),
				ProfileManager.ResetPasswordEvent.class).isSuccess());
		String swid = session.server.auth.find(ALICE_MOBILE).swid;
		String pin = session.server.profile.lastCode(swid);

		// Picks a PIN sure to differ from the issued one: 111111 if the issued PIN is 000000, else
		// 000000. The manager reports this wrong PIN through pinCodeExpired.
		assertTrue(next(manager.verifyCode(ALICE_MOBILE, "000000".equals(pin) ? "111111" : "000000", birthday),
				ProfileManager.VerifyCodeEvent.class).pinCodeExpired);
		ProfileManager.VerifyCodeEvent verified = next(manager.verifyCode(ALICE_MOBILE, pin, birthday),
				ProfileManager.VerifyCodeEvent.class);
		assertEquals(swid, verified.payload.getSwid());
		// The PIN reset takes the SWID without its braces: {abc} becomes abc.
		String bareSwid = swid.replace("{", "").replace("}", "");
		assertTrue(next(manager.resetPassword(pin, "Orchard-56", bareSwid, "fr", "fr"),
				ProfileManager.ResetPasswordEvent.class).isSuccess());
		assertTrue(login(ALICE_MOBILE, "Orchard-56").isSuccess());
	}

	@Test
	public void signOutClearsTheSession() throws Exception {
		String swid = login(ALICE, ALICE_PASSWORD).payload;

		// Sign-out clears the SWID, the user data and the authenticated flag. It unsubscribes that
		// SWID and subscribes to all recipient lists with en.
		assertTrue(next(manager.logoutUser(), ProfileManager.LogoutDataEvent.class).isSuccess());

		assertFalse(session.authManager.isUserAuthenticated());
		assertNull(session.authManager.getUserSwid());
		assertNull(session.authManager.getUserData());
		assertTrue(messagingCalls.contains("unsubscribeSwid " + swid));
		assertTrue(messagingCalls.contains("subscribeToAllRecipientLists en"));
	}

	/**
	 * Fetches the profile through the proxy and fails the test unless the event succeeds.
	 */
	private Profile profile(String swid) throws InterruptedException {
		ProfileManager.ProfileDataEvent event = next(manager.fetchProfile(swid), ProfileManager.ProfileDataEvent.class);
		assertTrue(event.isSuccess());
		return event.payload;
	}

	@Test
	public void nameAndContactChangesAreReadBack() throws Exception {
		String swid = login(ALICE, ALICE_PASSWORD).payload;
		Profile before = profile(swid);

		// updateProfile changes the title and the names, and the new first name is also copied
		// into the signed-in user data.
		assertTrue(next(manager.updateProfile(before, swid, "Dr.", "Alicia", "Jeanne", "Martin", null),
				ProfileManager.UpdateProfileEvent.class).isSuccess());
		Profile renamed = profile(swid);
		assertEquals("Alicia", renamed.getName().getFirstName().get());
		assertEquals("Jeanne", renamed.getName().getMiddleName().get());
		assertEquals("Dr.", renamed.getName().getTitle().get());
		assertEquals("Alicia", ((UserMinimumProfile) session.authManager.getUserData()).getFirstName());

		// The billing address and the mobile keep the ids of the stored address and first phone;
		// the night phone is new, with a null id.
		Address billing = new Address(before.getBillingAddress().getId(), "75004", null, "3 rue de Rivoli", null, null,
				"BILLING", "FR", "Paris");
		Phone mobile = new Phone(before.getPhones().get(0).getId(), "0699887766", "MOBILE", Boolean.TRUE);
		assertTrue(next(manager.updateAccountRequest(renamed, swid, null, billing, mobile,
				new Phone(null, "0144556677", "NIGHT", Boolean.FALSE), null), ProfileManager.UpdateAccountEvent.class).isSuccess());
		Profile moved = profile(swid);
		assertEquals("Paris", moved.getBillingAddress().getCity());
		assertEquals("3 rue de Rivoli", moved.getBillingAddress().getLine1());
		assertEquals("Alicia", moved.getName().getFirstName().get());
		List<String> numbers = new ArrayList<>();
		for (Phone phone : moved.getPhones()) {
			numbers.add(phone.getType() + " " + phone.getNumber());
		}
		assertTrue(numbers.toString(), numbers.contains("MOBILE 0699887766") && numbers.contains("NIGHT 0144556677"));

		// Passing an email that another account already uses fails with existingAccount.
		ProfileManager.UpdateAccountEvent taken = next(manager.updateAccountRequest(moved, swid, null, billing, mobile,
				moved.getPhones().get(1), "bruno.petit@example.com"), ProfileManager.UpdateAccountEvent.class);
		assertTrue(taken.existingAccount && !taken.isSuccess());
	}

	@Test
	public void accountSettingsChangeTheEmailPasswordAndQuestions() throws Exception {
		String swid = login(ALICE, ALICE_PASSWORD).payload;
		Profile profile = profile(swid);
		List<SecurityQuestion> approved = next(manager.fetchSecurityQuestionsList(),
				ProfileManager.SecurityQuestionsEvent.class).payload;

		// Each settings change is first tried on its own: a wrong old password, two answers equal
		// apart from case, and an email already in use each fail with their own flag.
		ProfileManager.UpdateAccountSettingsEvent wrongPassword = next(manager.updateAccountSettings(swid, profile, null,
				"Sunset-2024", "Horizon-88", null), ProfileManager.UpdateAccountSettingsEvent.class);
		assertTrue(wrongPassword.invalidOldPassword && !wrongPassword.isSuccess());
		ProfileManager.UpdateAccountSettingsEvent sameAnswers = next(manager.updateAccountSettings(swid, profile, null, null,
				null, new SecurityAnswers(new SecurityAnswer(approved.get(2), "Jules Ferry"),
						new SecurityAnswer(approved.get(3), "jules ferry"))), ProfileManager.UpdateAccountSettingsEvent.class);
		assertTrue(sameAnswers.sameAnswers && !sameAnswers.isSuccess());
		ProfileManager.UpdateAccountSettingsEvent usedEmail = next(manager.updateAccountSettings(swid, profile,
				"bruno.petit@example.com", null, null, null), ProfileManager.UpdateAccountSettingsEvent.class);
		assertTrue(usedEmail.emailAlreadyUsed && !usedEmail.isSuccess());

		// All changes made together succeed: the email, the password, and questions 2 and 3 of the
		// approved list. subList(2, 4) is exactly those two, which the compact profile now lists.
		assertTrue(next(manager.updateAccountSettings(swid, profile, "alice.m@example.com", ALICE_PASSWORD, "Horizon-88",
				new SecurityAnswers(new SecurityAnswer(approved.get(2), "Jules Ferry"),
						new SecurityAnswer(approved.get(3), "Captain Comet"))),
				ProfileManager.UpdateAccountSettingsEvent.class).isSuccess());
		assertEquals(approved.subList(2, 4), session.users.getCompactProfile(swid).getSecurityQuestions());
		// The old email no longer signs in, even with the new password; the new email gives back
		// the same SWID.
		assertTrue(login(ALICE, "Horizon-88").wrongCredentials);
		assertEquals(swid, login("alice.m@example.com", "Horizon-88").payload);
	}

	@Test
	public void marketingSubscriptionsAreUpdated() throws Exception {
		String swid = login(ALICE, ALICE_PASSWORD).payload;

		// Subscriptions are read back from a fresh profile fetch, mapped from code to subscribed
		// flag.
		assertTrue(next(manager.updateSubscriptions(swid, Arrays.asList(new Subscription("PARK_NEWS", false),
				new Subscription("PARTNER_OFFERS", true))), ProfileManager.UpdateSubscriptionsEvent.class).isSuccess());

		Map<String, Boolean> subscribed = new LinkedHashMap<>();
		for (Subscription subscription : profile(swid).getSubscriptions()) {
			subscribed.put(subscription.getCode(), subscription.isSubscribed());
		}
		assertEquals(Boolean.FALSE, subscribed.get("PARK_NEWS"));
		assertEquals(Boolean.TRUE, subscribed.get("PARTNER_OFFERS"));
	}

	@Test
	public void chosenAvatarIsKeptOnTheUserData() throws Exception {
		String swid = login(ALICE, ALICE_PASSWORD).payload;
		List<UiAvatar> avatars = next(manager.fetchAllAvatars(), ProfileManager.FetchAllAvatarsEvent.class).payload;
		// The last avatar is chosen. After the update the user data holds its id and URL, and a
		// fresh sign-in still gives that id, so the choice outlives the session.
		UiAvatar chosen = avatars.get(avatars.size() - 1);

		assertTrue(next(manager.updateAvatar(swid, chosen), ProfileManager.UpdateAvatarEvent.class).isSuccess());

		assertEquals(chosen.id, ((UserMinimumProfile) session.authManager.getUserData()).getAvatar().getId());
		assertEquals(chosen.avatarUrl, ((UserMinimumProfile) session.authManager.getUserData()).getAvatar().getImageAvatar());
		login(ALICE, ALICE_PASSWORD);
		assertEquals(chosen.id, ((UserMinimumProfile) session.authManager.getUserData()).getAvatar().getId());
	}

	@Test
	public void membershipsOfTheGuestAndTheManagedGuestsAreListed() throws Exception {
		String swid = login(ALICE, ALICE_PASSWORD).payload;

		// One event carries the guest's own affiliations, those of the managed guests and the
		// avatar list; here one managed guest holds one pass.
		ProfileManager.AffiliationsEvent event = next(manager.loadUserAffiliationsData(swid),
				ProfileManager.AffiliationsEvent.class);

		assertTrue(event.isSuccess());
		List<String> passes = new ArrayList<>();
		for (com.evtetec.wdpro.service.model.Affiliations.Affiliation affiliation : event.userAffiliations.getAffiliationsList()) {
			passes.add(affiliation.getPassName());
		}
		assertTrue(passes.toString(), passes.contains("Magic Plus Annual Pass"));
		assertEquals(1, event.guestAffiliations.size());
		assertEquals("Lucas", event.guestAffiliations.get(0).getProfile().getManagedGuestProfileName().getFirstName());
		assertEquals("Discovery Annual Pass", event.guestAffiliations.get(0).getAffiliations().get(0).getPassName());
		assertFalse(event.avatarList.isEmpty());
	}
}
