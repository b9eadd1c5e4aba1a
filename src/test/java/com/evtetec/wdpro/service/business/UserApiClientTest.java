/*
 * Runs the user client against the stub server through sign-in, registration, profile and password
 * updates, security questions and token checks. Each test starts from the server's seeded guests.
 * signIn returns the swid, which the client calls then take as the guest to act on. The last test
 * only decodes JSON, with no server call.
 */
package com.evtetec.wdpro.service.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.GuestError;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.ProfileGuestBody;
import com.evtetec.wdpro.service.model.ProfileResponse;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityAnswers.SecurityAnswer;
import com.evtetec.wdpro.service.model.SecurityQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserApiClientTest extends WithStubSession {

	private static final String ALICE = "alice.martin@example.com";
	private static final String ALICE_PASSWORD = "Sunrise-2024";

	/**
	 * Fails the test unless the login is authenticated, and returns the signed-in guest's swid.
	 */
	private String signIn(String loginValue, String password) throws Exception {
		assertTrue(session.authManager.login(loginValue, password).isAuthenticated());
		return session.authManager.getUserSwid();
	}

	@SuppressWarnings("deprecation")
	private LoginResponse register(String email, String password) throws Exception {
		Address billing = new Address(null, "75011", null, "8 rue Oberkampf", null, null, "BILLING", "FR", "Paris");
		return session.users.createNewAccount("Nina", "Bernard", password, new GregorianCalendar(1990, Calendar.MARCH, 4),
				"FR", email, Collections.singletonMap("PARK_NEWS", true), Arrays.asList("SITE_TOU", "PRIVACY_POLICY"),
				Collections.singletonList(billing));
	}

	@Test
	public void registeredAccountReadsBackAndSignsIn() throws Exception {
		LoginResponse registered = register("nina.bernard@example.com", "Garden-77");
		// Stores the new credentials so that the profile read below is made as the new guest.
		session.authManager.storeCredentials(registered);

		Profile profile = session.users.getProfile(registered.getSwid());
		assertEquals("Bernard", profile.getName().getLastName().get());
		assertEquals("1990-03-04", profile.getDateOfBirth());
		assertEquals("Paris", profile.getBillingAddress().getCity());
		// The adult flag is derived from the date of birth given in register.
		assertTrue(profile.isAdult());
		assertEquals(registered.getSwid(), signIn("nina.bernard@example.com", "Garden-77"));

		try {
			// ALICE is already a seeded guest, so a second account with that email is refused.
			register(ALICE, "Garden-77");
			fail("a second account for one email");
		} catch (UserErrorHandler.UserAlreadyExistException expected) {
		}
		try {
			// This password contains the first name given in register.
			register("nina.b@example.com", "Nina-1990");
			fail("a password made of the name");
		} catch (UserErrorHandler.InvalidPasswordUsingProfileInformationException expected) {
		}
	}

	@Test
	public void updatedNameIsReadBackAndSignedInWith() throws Exception {
		String swid = signIn(ALICE, ALICE_PASSWORD);
		Profile before = session.users.getProfile(swid);

		// The builder copies the profile it is given, so only the first name changes. The phone
		// check below confirms the other fields are kept.
		session.users.updateProfile(swid, new ProfileGuestBody.ProfileGuestBodyBuilder(before).setFirstName("Alicia").build());

		Profile after = session.users.getProfile(swid);
		assertEquals("Alicia", after.getName().getFirstName().get());
		assertEquals("Martin", after.getName().getLastName().get());
		assertEquals(before.getPhones().get(0).getNumber(), after.getPhones().get(0).getNumber());
		// A fresh login returns the updated first name, so sign-in reads the profile from the
		// server.
		assertEquals("Alicia", session.authManager.login(ALICE, ALICE_PASSWORD).getProfile().getFirstName());
		try {
			session.users.updateProfile(swid,
					new ProfileGuestBody.ProfileGuestBodyBuilder(after).setEmail("bruno.petit@example.com").build());
			fail("another guest's email");
		} catch (UserErrorHandler.UserAlreadyExistException expected) {
		}
	}

	@Test
	public void changedPasswordIsTheOneThatSignsIn() throws Exception {
		String swid = signIn(ALICE, ALICE_PASSWORD);
		try {
			// A wrong current password and a new password that is too short each raise their own
			// exception.
			session.users.updatePassword(swid, "Wrong-2024", "Horizon-88");
			fail("a wrong current password");
		} catch (UserErrorHandler.InvalidOldPasswordException expected) {
		}
		try {
			session.users.updatePassword(swid, ALICE_PASSWORD, "Hz-8");
			fail("a short password");
		} catch (UserErrorHandler.InvalidPasswordSizeException expected) {
		}

		session.users.updatePassword(swid, ALICE_PASSWORD, "Horizon-88");

		// The old password now gives a login marked as wrong credentials, not an exception.
		assertTrue(session.authManager.login(ALICE, ALICE_PASSWORD).hasWrongCredentials());
		signIn(ALICE, "Horizon-88");
	}

	@Test
	public void passwordIsRecoveredBySecurityQuestions() throws Exception {
		List<SecurityQuestion> questions = session.users.getUserSelectedSecurityQuestions(ALICE);
		assertEquals(Arrays.asList("FIRST_PET", "BIRTH_CITY"),
				Arrays.asList(questions.get(0).getQuestionCode(), questions.get(1).getQuestionCode()));
		Map<SecurityQuestion, String> answers = new LinkedHashMap<>();
		// The first answer has different case and a trailing space, yet it passes once the second
		// answer is right. So matching ignores both.
		answers.put(questions.get(0), "biscuit ");
		answers.put(questions.get(1), "Paris");
		try {
			session.users.verifySecurityQuestionsResponses(ALICE, answers);
			fail("a wrong answer");
		} catch (UnSuccessStatusException expected) {
		}
		answers.put(questions.get(1), "Lyon");
		assertNotNull(session.users.verifySecurityQuestionsResponses(ALICE, answers));

		SecurityAnswer pet = new SecurityAnswer(questions.get(0), "Biscuit");
		try {
			session.users.resetPassword(pet, new SecurityAnswer(questions.get(1), "Paris"), ALICE, "Meadow-99");
			fail("a wrong answer");
		} catch (UnSuccessStatusException e) {
			// A failed reset carries the guest error code for answers that do not match.
			assertNotNull(((GuestError) e.error).getErrorByCode("GRX_SUBMITTED_ANSWERS_DID_NOT_MATCH_STORED_ANSWERS"));
		}
		session.users.resetPassword(pet, new SecurityAnswer(questions.get(1), "Lyon"), ALICE, "Meadow-99");

		signIn(ALICE, "Meadow-99");
	}

	@Test
	public void securityAnswersMustDifferAndReplaceTheQuestions() throws Exception {
		String swid = signIn(ALICE, ALICE_PASSWORD);
		assertEquals(2, session.users.getCompactProfile(swid).getSecurityQuestions().size());
		List<SecurityQuestion> approved = session.users.getAllSecurityQuestions();
		try {
			// The two answers differ only in case, and this is still rejected as the same answer.
			session.users.updateSecurityQuestions(swid, new SecurityAnswers(new SecurityAnswer(approved.get(2), "Jules Ferry"),
					new SecurityAnswer(approved.get(3), "jules ferry")));
			fail("one answer for two questions");
		} catch (UserErrorHandler.SameAnswerException expected) {
		}

		session.users.updateSecurityQuestions(swid, new SecurityAnswers(new SecurityAnswer(approved.get(2), "Jules Ferry"),
				new SecurityAnswer(approved.get(3), "Captain Comet")));

		// The new pair replaces the old questions rather than being added to them.
		assertEquals(approved.subList(2, 4), session.users.getCompactProfile(swid).getSecurityQuestions());
	}

	@Test
	public void unknownOrOtherGuestsTokensAreRejected() throws Exception {
		String alice = signIn(ALICE, ALICE_PASSWORD);
		UserBaseProfile profile = new UserBaseProfile.Builder<>().swid(alice).build();
		try {
			// The token is checked by the server, which answers 401 for one it does not know.
			new UserMinimumProfileProvider(session.httpApiClient, session).provideUserData(profile, "forged-token");
			fail("a forged token");
		} catch (UnSuccessStatusException e) {
			assertEquals(401, e.statusCode);
		}
		signIn("bruno.petit@example.com", "Harbor-2024");
		try {
			// noCache() makes the call reach the server instead of a cached answer. Reading
			// another guest's profile gives 403.
			session.users.noCache().getProfile(alice);
			fail("another guest's profile");
		} catch (UnSuccessStatusException e) {
			assertEquals(403, e.statusCode);
		}
	}

	@Test
	public void aProfileWithNoOrAnUnknownAgeBandReadsAsNoAdult() throws Exception {
		// The first pass leaves ageBand out of the JSON. The second gives a value the model does
		// not know. Both decode to a null age band and not adult.
		for (String ageBand : new String[] {"", ",\"ageBand\":\"SENIOR\""}) {
			ProfileResponse response = (ProfileResponse) new Decoder.GsonDecoder().decode(new ByteArrayInputStream(
					("{\"data\":{\"profile\":{\"swid\":\"{S1}\"" + ageBand + "}}}").getBytes("UTF-8")), ProfileResponse.class);
			assertNull(response.getAgeBand());
			assertFalse(response.toUserBaseProfile().isAdult());
		}
	}
}
