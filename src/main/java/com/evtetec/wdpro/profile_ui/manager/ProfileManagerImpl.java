/*
 * Turns profile and account operations into event objects. Most public methods make blocking calls
 * on the user API client or the authentication manager, catch checked failures, and record either
 * a result or the exception, plus outcome flags, on a new event instead of throwing. Login paths
 * fetch the profile, build login requisites, set the swid result, subscribe the swid to messaging
 * lists and refresh SSO state, in that order. Logout paths undo this: they unsubscribe the swid,
 * log out, clear the invocation cache and resubscribe to the general lists. Password rule failures
 * from several methods go through one handler that maps each exception subclass to a flag.
 */
package com.evtetec.wdpro.profile_ui.manager;

import android.accounts.AuthenticatorException;

import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.evtetec.wdpro.httpclient.authentication.model.ServiceError;
import com.evtetec.wdpro.midichlorian.ExceptionAwareEvent;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.evtetec.wdpro.profile_ui.sso.SSOHelper;
import com.evtetec.wdpro.profile_ui.utils.AvatarUtils;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.UserApiClient;
import com.evtetec.wdpro.service.business.UserErrorHandler;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.Affiliations;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.service.model.ClientConfiguration;
import com.evtetec.wdpro.service.model.CompactProfile;
import com.evtetec.wdpro.service.model.GuestError;
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation;
import com.evtetec.wdpro.service.model.PersonName;
import com.evtetec.wdpro.service.model.Phone;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.service.model.ProfileGuestBody;
import com.evtetec.wdpro.service.model.ProfileResponse;
import com.evtetec.wdpro.service.model.RedeemResponse;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.service.model.Subscription;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.evtetec.wdpro.service.model.VerifyCodeResponse;
import com.google.common.base.Optional;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Implementation of {@link ProfileManager}
 */
public final class ProfileManagerImpl implements ProfileManager {
	/**
	 * Used only by loadUserAffiliationsData, which starts several requests as futures so they can
	 * be waited on together.
	 */
	private final ProfileManagerAsyncApiCalls profileManagerAsyncApiCalls;
	private final UserApiClient userApiClient;
	private final AuthenticationManager authenticationManager;
	private final PaymentApiClient paymentApiClient;
	/**
	 * Cleared by both logout methods so that cached results for the previous user are not served
	 * afterwards.
	 */
	private final InvocationCache cache;
	private final ProfileEnvironment profileEnvironment;
	/**
	 * Supplies the date formatter used to write the date of birth in incremental registration.
	 */
	private final Time time;
	/**
	 * Gives the destination that selects which avatars fetchAllAvatars requests.
	 */
	private final ProfileConfiguration profileConfiguration;
	/**
	 * Gives the destination property bounds that retrieveProfileAfterLogin checks the last known
	 * location against.
	 */
	private final CommonsMapConfiguration mapConfiguration;
	private final LocationMonitor locationMonitor;
	/**
	 * Subscribes and unsubscribes messaging recipient lists on login, account creation and logout.
	 */
	private final RefUnifyMessaging unifyMessaging;
	/**
	 * Told to update its state after a successful login and after a full logout, but not after
	 * logoutUserFromCurrentApp.
	 */
	private final SSOHelper ssoHelper;

	/**
	 * Dependencies are supplied through javax.inject and stored as given; the constructor does no
	 * work of its own.
	 */
	@Inject
	public ProfileManagerImpl(ProfileManagerAsyncApiCalls profileManagerAsyncApiCalls, UserApiClient userApiClient,
			PaymentApiClient paymentApiClient, AuthenticationManager authenticationManager, InvocationCache cache,
			ProfileEnvironment profileEnvironment, Time time, ProfileConfiguration profileConfiguration,
			CommonsMapConfiguration commonsMapConfiguration, LocationMonitor locationMonitor,
			RefUnifyMessaging unifyMessaging, SSOHelper ssoHelper) {
		this.profileManagerAsyncApiCalls = profileManagerAsyncApiCalls;
		this.userApiClient = userApiClient;
		this.authenticationManager = authenticationManager;
		this.paymentApiClient = paymentApiClient;
		this.cache = cache;
		this.profileEnvironment = profileEnvironment;
		this.time = time;
		this.profileConfiguration = profileConfiguration;
		mapConfiguration = commonsMapConfiguration;
		this.locationMonitor = locationMonitor;
		this.unifyMessaging = unifyMessaging;
		this.ssoHelper = ssoHelper;
	}

	@Override
	public ProfileDataEvent fetchProfile(String swid) {
		ProfileDataEvent state = new ProfileDataEvent();
		try {
			// A null swid skips the request, so the returned event has neither a result nor an
			// exception set here.
			if (swid != null) {
				Profile data = userApiClient.getProfile(swid);
				state.setResult(data);
			}
		} catch (IOException e) {
			// Only IOException is caught; the event carries it in place of a profile.
			state.setException(e);
		}

		return state;
	}

	@Override
	public AffiliationsEvent loadUserAffiliationsData(String swid) {
		AffiliationsEvent state = new AffiliationsEvent();

		// All three futures are started before any get(), so the requests can overlap instead of
		// running one after another.
		Future<Affiliations> futureUserAffiliations = profileManagerAsyncApiCalls.getAffiliations(swid, "ALL");
		Future<List<ManagedGuestAffiliation>> futureManagedGuestsAffiliations = profileManagerAsyncApiCalls
				.getManagedGuestsAffiliations(swid, "ALL");
		Future<List<Avatar>> futureAvatars = profileManagerAsyncApiCalls.getAllAvatars();

		// Each future is awaited in its own try block, so a failure in one part is stored in that
		// part's error field and the remaining parts are still read.
		try {
			state.userAffiliations = futureUserAffiliations.get();
		} catch (InterruptedException e) {
			state.errorUserAffiliations = e; 
		} catch (ExecutionException ee) {
			// ExecutionException is unwrapped, so the error field holds the request's own failure
			// rather than the wrapper.
			state.errorUserAffiliations = ee.getCause();
		}

		try {
			state.guestAffiliations = futureManagedGuestsAffiliations.get();
		} catch (InterruptedException e) {
			state.errorGuestAffiliations = e;
		} catch (ExecutionException ee) {
			state.errorGuestAffiliations = ee.getCause();
		}

		try {
			state.avatarList = futureAvatars.get();
		} catch (InterruptedException e) {
			// An interruption is stored as the exception itself, the same way as for the other two
			// parts.
			state.errorAvatarList = e;
		} catch (ExecutionException ee) {
			state.errorAvatarList = ee.getCause();
		}

		return state;
	}

	@Override
	public LoginDataEvent loginUser(String username, String password) {
		LoginDataEvent state = new LoginDataEvent();

		try {
			LoginResponse loginResponse = authenticationManager.login(username, password);

			// On success the profile is fetched before the result is set, so an IOException from
			// that fetch leaves the event with the exception only, and the subscription and SSO
			// update do not run.
			if (loginResponse.isAuthenticated()) {
				String swid = loginResponse.getSwid();
				retrieveProfileAfterLogin(state, loginResponse, swid);
				state.setResult(swid);
				unifyMessaging.subscribeToSwidRecipientLists(swid);
				ssoHelper.updateState();
			} else {
				// On a failed login the four reasons are copied from the response; each flag is
				// independent, so more than one can be true.
				state.accountLocked = loginResponse.isAccountLocked();
				state.wrongCredentials = loginResponse.hasWrongCredentials();
				state.gatedAgeBand = loginResponse.isGatedAgeBand();
				state.accountSecurityLocked = loginResponse.isAccountSecurityLocked();
			}
		} catch (JSONException jsonException) {
			state.setException(jsonException);
		} catch (IOException ioException) {
			state.setException(ioException);
		} catch (AuthenticatorException authenticatorException) {
			state.setException(authenticatorException);
		}

		return state;
	}

	@Override
	public ProfileManager.SSOLoginDataEvent checkSSOAuthentication() {

		// A refresh-token login is attempted only when the authentication manager reports that SSO
		// authentication is required; otherwise the event is returned with only the constructor
		// flag set.
		boolean notAuthenticated = authenticationManager.isSSOAuthenticationRequired();

		// The flag passed to the constructor records whether an SSO login was attempted at all.
		SSOLoginDataEvent state = new SSOLoginDataEvent(notAuthenticated);

		if (notAuthenticated) {
			try {
				LoginResponse loginResponse = authenticationManager.loginWithRefreshToken();
				if (loginResponse.isAuthenticated()) {
					String swid = loginResponse.getSwid();

					// An IOException from this compact profile request ends the attempt through
					// the catch below, before any result is set.
					CompactProfile compactProfile = userApiClient.getCompactProfile(swid);

					boolean retrieveProfileAfterLoginNeeded = false;

					// Unlike loginUser, the full profile and login requisites are fetched only
					// when the response says mandatory fields are missing.
					if (loginResponse.areMandatoryFieldsMissing()) {
						retrieveProfileAfterLoginNeeded = true;
					}

					if (retrieveProfileAfterLoginNeeded) {
						// The state is passed as a LoginDataEvent, so SSOLoginDataEvent must be a
						// subtype of it for this call to compile.
						retrieveProfileAfterLogin(state, loginResponse, swid);
					}

					state.setResult(swid);
					unifyMessaging.subscribeToSwidRecipientLists(swid);
					ssoHelper.updateState();
				} else {
					state.accountLocked = loginResponse.isAccountLocked();
					state.wrongCredentials = loginResponse.hasWrongCredentials();
					state.gatedAgeBand = loginResponse.isGatedAgeBand();
					state.accountSecurityLocked = loginResponse.isAccountSecurityLocked();

					// A refresh-token login that fails for any of these four reasons also ends the
					// authentication manager session. A failure with none of the flags set leaves
					// the session as it is.
					if (state.accountLocked || state.wrongCredentials || state.gatedAgeBand
							|| state.accountSecurityLocked) {
						// If we got to one of these states, logout Authentication Manager.
						authenticationManager.logout();
					}
				}
			} catch (JSONException jsonException) {
				state.setException(jsonException);
			} catch (IOException ioException) {
				state.setException(ioException);
			} catch (AuthenticatorException authenticatorException) {
				state.setException(authenticatorException);
			}
		}

		return state;
	}

	/**
	 * Declares IOException instead of catching it, so each caller's own catch records the failure
	 * on its event.
	 */
	private void retrieveProfileAfterLogin(LoginDataEvent state, LoginResponse loginResponse, String swid)
			throws IOException {
		Profile userData = userApiClient.getProfile(swid);
		// The in-park check uses the last known location, not a fresh fix, tested against the
		// destination property bounds from the map configuration.
		boolean isUserInPark = locationMonitor.isLastKnownLocationInBounds(mapConfiguration
				.getDestinationPropertyBounds());
		LoginRequisites loginRequisites = new LoginRequisites(userData, loginResponse, isUserInPark);
		// The requisites bundle the full profile, the login response and the in-park flag for the
		// caller to read after login.
		state.loginRequisites = loginRequisites;
	}

	@Override
	public CreateAccountDataEvent createNewAccount(String firstName, String lastName, String password,
			Calendar birthdayCalendar, String country, String email, Map<String, Boolean> emailCheckings,
			List<String> legalCodes, Address billingAddress) {
		CreateAccountDataEvent state = new CreateAccountDataEvent();

		try {
			List<Address> addresses = null;

			// With a billing address, two addresses are sent in the order billing, shipping. The
			// shipping copy differs only in type "SHIPPING". Without one, a null address list is
			// passed.
			if (billingAddress != null) {
				Address.AddressBuilder shippingAddressBuilder = new Address.AddressBuilder(billingAddress);
				shippingAddressBuilder.setType("SHIPPING");
				Address shippingAddress = new Address(shippingAddressBuilder);
				addresses = ImmutableList.of(billingAddress, shippingAddress);
			}

			LoginResponse loginResponse = userApiClient.createNewAccount(firstName, lastName, password,
					birthdayCalendar, country, email, emailCheckings, legalCodes, addresses);
			// Credentials from the creation response are stored so the new user is logged in
			// before the swid result is set and messaging is subscribed.
			authenticationManager.storeCredentials(loginResponse);
			state.setResult(loginResponse.getSwid());
			unifyMessaging.subscribeToSwidRecipientLists(loginResponse.getSwid());
		} catch (IOException ioException) {
			state.setException(ioException);
		} catch (UserErrorHandler.UserAlreadyExistException userAlreadyExistException) {
			state.setException(userAlreadyExistException);
			state.alreadyTaken = true;
		} catch (UserErrorHandler.InvalidAddressException invalidAddressException) {
			state.setException(invalidAddressException);
			state.invalidAddress = true;
		} catch (UserErrorHandler.InvalidValueFilthyException invalidValueFilthyException) {
			state.setException(invalidValueFilthyException);
			state.invalidValueFilthy = true;
		} catch (JSONException jsonException) {
			// For a JSONException only errorLoggingIn is set; the exception itself is not stored
			// on the event.
			state.errorLoggingIn = true;
		} catch (UserErrorHandler.CredentialsException credentialsException) {
			// Password rule failures are turned into specific flags by
			// credentialsExceptionHandler.
			credentialsExceptionHandler(credentialsException, state);
		} catch (AuthenticatorException authenticatorException) {
			state.setException(authenticatorException);
		}

		return state;
	}

	@Override
	public ResetPasswordEvent resetPasswordViaEmail(String username, Date birthdate, String languageDomain,
			String languageCode) {
		ResetPasswordEvent state = new ResetPasswordEvent();

		try {
			userApiClient.sendForgotPasswordEmail(username, birthdate, languageDomain, languageCode);
			// success is set only after the email request returns without throwing.
			state.success = true;
		} catch (UserErrorHandler.WrongUserCredentialsException wrongUserCredentials) {
			state.setException(wrongUserCredentials);
			state.wrongUserCredentials = true;
		} catch (UserErrorHandler.InvalidEmailException invalidEmailException) {
			state.setException(invalidEmailException);
			state.invalidEmail = true;
		} catch (IOException ioException) {
			state.setException(ioException);
		} catch (UserErrorHandler.CredentialsException credentialsException) {
			credentialsExceptionHandler(credentialsException, state);
		}
		return state;
	}

	@Override
	public FetchSecurityQuestionsEvent fetchSelectedSecurityQuestions(String username) {
		FetchSecurityQuestionsEvent state = new FetchSecurityQuestionsEvent();

		try {
			// The questions are looked up by username, so this step works before the user is
			// logged in.
			List<SecurityQuestion> securityQuestions = userApiClient.getUserSelectedSecurityQuestions(username);
			state.setResult(securityQuestions);
		} catch (IOException ioException) {
			state.setException(ioException);
		}

		return state;
	}

	@Override
	public VerifySecurityQuestionsResponsesEvent verifySecurityQuestionsResponses(String username,
			Map<SecurityQuestion, String> responses) {
		VerifySecurityQuestionsResponsesEvent state = new VerifySecurityQuestionsResponsesEvent();

		try {
			// The change code returned here is the value the changeCode-based resetPassword later
			// redeems.
			String changeCode = userApiClient.verifySecurityQuestionsResponses(username, responses);
			state.setResult(changeCode);
		} catch (IOException ioException) {
			state.setException(ioException);
		}

		return state;
	}

	@Override
	public ResetPasswordEvent resetPassword(String changeCode, String newPassword, RedeemResponse redeemResponse) {
		ResetPasswordEvent state = new ResetPasswordEvent();

		RedeemResponse response;

		// A redeem response passed in skips the redeem request, so the code is not redeemed a
		// second time.
		if (redeemResponse != null) {
			response = redeemResponse;
		} else {
			try {
				response = userApiClient.redeemCode(changeCode);
			} catch (UserErrorHandler.InvalidRedeemTokenException invalidRedeemTokenException) {
				state.setException(invalidRedeemTokenException);
				state.redeemTokenInvalid = true;
				// A redeem failure returns at once, so changePassword is never tried with a
				// missing response.
				return state;
			} catch (IOException ioException) {
				state.setException(ioException);
				return state;
			}
		}

		try {
			// The redeem response is stored before the change attempt, so it is on the event even
			// when the change fails and can be passed back into a later call.
			state.redeemResponse = response;
			// The password change uses the access token and login value from the redeem response
			// rather than the change code.
			userApiClient.changePassword(response.getAccessToken(), response.getLoginValue(), newPassword);
			state.success = true;
		} catch (IOException ioException) {
			state.setException(ioException);
		} catch (UserErrorHandler.CredentialsException credentialsException) {
			credentialsExceptionHandler(credentialsException, state);
		}

		return state;
	}

	@Override
	public ResetPasswordEvent resetPassword(SecurityAnswers.SecurityAnswer securityAnswer1,
			SecurityAnswers.SecurityAnswer securityAnswer2, String lookupValue, String newPassword) {
		ResetPasswordEvent state = new ResetPasswordEvent();

		try {
			userApiClient.resetPassword(securityAnswer1, securityAnswer2, lookupValue, newPassword);
			state.success = true;
		} catch (UnSuccessStatusException unSuccessStatusException) {
			// The error payload is cast to GuestError. The wrong-answer flag is true only when
			// that payload exists and contains the code
			// GRX_SUBMITTED_ANSWERS_DID_NOT_MATCH_STORED_ANSWERS.
			GuestError guestError = (GuestError) unSuccessStatusException.error;
			state.wrongSecurityQuestionAnswer = (guestError != null && guestError
					.getErrorByCode("GRX_SUBMITTED_ANSWERS_DID_NOT_MATCH_STORED_ANSWERS") != null);
			state.setException(unSuccessStatusException);
		} catch (IOException ioException) {
			state.setException(ioException);
		} catch (UserErrorHandler.CredentialsException credentialsException) {
			credentialsExceptionHandler(credentialsException, state);
		}
		return state;
	}

	@Override
	public ResetPasswordEvent resetPassword(String changeCode, String newPassword, String swid,
			String languageDomain, String languageCode) {
		ResetPasswordEvent state = new ResetPasswordEvent();

		try {
			// This overload sends the change code straight to the reset request with the swid and
			// language settings; no redeem step is involved.
			userApiClient.resetPassword(changeCode, newPassword, swid, languageDomain, languageCode);
			state.success = true;
		} catch (IOException ioException) {
			state.setException(ioException);
		} catch (UserErrorHandler.PinCodeExpireException expire) {
			// An expired pin code gets its own flag so the caller can tell it apart from other
			// failures.
			state.isPinCodeExpired = true;
			state.setException(expire);
		} catch (UserErrorHandler.InvalidValueFilthyException invalidValueFilthyExcetion) {
			state.setException(invalidValueFilthyExcetion);
			state.invalidValueFilthy = true;
		} catch (UserErrorHandler.CredentialsException credentialsException) {
			credentialsExceptionHandler(credentialsException, state);
		}

		return state;
	}

	@Override
	public UpdatePasswordEvent updatePassword(String swid, String oldPassword, String newPassword) {
		UpdatePasswordEvent state = new UpdatePasswordEvent();

		try {
			userApiClient.updatePassword(swid, oldPassword, newPassword);
			// success is set only when the update returns without throwing; every failure leaves
			// it at its default.
			state.success = true;
		} catch (UserErrorHandler.InvalidValueFilthyException invalidValueFilthyException) {
			state.setException(invalidValueFilthyException);
			state.invalidValueFilthy = true;
		} catch (IOException ioException) {
			state.setException(ioException);
		} catch (UserErrorHandler.CredentialsException credentialsException) {
			credentialsExceptionHandler(credentialsException, state);
		}

		return state;
	}

	@Override
	public UpdateSubscriptionsEvent updateSubscriptions(String swid, List<Subscription> subscriptions) {
		UpdateSubscriptionsEvent state = new UpdateSubscriptionsEvent();

		try {
			// Success means the update request returned. The pending flag then reports what the
			// server answered, not what was sent.
			ProfileResponse profileResponse = userApiClient.updateSubscriptions(swid, subscriptions);
			boolean isSubscriptionPending = false;
			// The loop keeps going after a match, but the result is the same: true if any returned
			// subscription is PENDING. For example, three subscriptions with one PENDING give
			// true, and an empty list gives false.
			for (Subscription subscription : profileResponse.getSubscriptions()) {
				if (Subscription.SubscriptionStatus.PENDING.equals(subscription.getStatus())) {
					isSubscriptionPending = true;
				}
			}
			state.isSubscriptionPending = isSubscriptionPending;
			state.success = true;
		} catch (IOException ioException) {
			state.setException(ioException);
		}

		return state;
	}

	@Override
	public LogoutDataEvent logoutUser() {
		LogoutDataEvent event = new LogoutDataEvent();

		// The swid is read from the authentication manager before logout, while the session still
		// holds it.
		unifyMessaging.unsubscribeSwid(authenticationManager.getUserSwid());
		authenticationManager.logout();
		cache.invalidateAll();
		// After logout the device is resubscribed to all recipient lists using the English
		// language code "en".
		unifyMessaging.subscribeToAllRecipientLists(Locale.ENGLISH.getLanguage());
		ssoHelper.updateState();

		// success is set unconditionally, because no step here catches a failure.
		event.success = true;

		return event;
	}
	
	@Override
	public ProfileManager.LogoutDataEvent logoutUserFromCurrentApp() {
		LogoutDataEvent event = new LogoutDataEvent();

		unifyMessaging.unsubscribeSwid(authenticationManager.getUserSwid());
		// Ends only this app's session. Cache clearing and resubscription are the same as
		// logoutUser, but SSO state is not updated.
		authenticationManager.logoutCurrentApp();
		cache.invalidateAll();
		unifyMessaging.subscribeToAllRecipientLists(Locale.ENGLISH.getLanguage());

		event.success = true;

		return event;
	}

	@Override
	public UpdateProfileEvent updateProfile(Profile profileData, String swid, String title, String firstName,
			String middleName, String lastName, String suffix) {
		UpdateProfileEvent state = new UpdateProfileEvent();

		try {
			// The builder starts from the current profile, so fields not overridden here are sent
			// with their existing values.
			ProfileGuestBody.ProfileGuestBodyBuilder builder = new ProfileGuestBody.ProfileGuestBodyBuilder(profileData)
					.setTitle(title).setFirstName(firstName).setMiddleName(middleName).setLastName(lastName)
					.setSuffix(suffix);

			ProfileResponse profileResponse = userApiClient.updateProfile(swid, builder.build());

			// The server's response is converted and pushed into the authentication manager so
			// locally held user data matches the updated name.
			authenticationManager.refreshUserData(profileResponse.toUserBaseProfile());

			state.success = true;

		} catch (UserErrorHandler.InvalidValueFilthyException invalidValueFilthyException) {
			state.setException(invalidValueFilthyException);
			state.invalidValueFilthy = true;
		} catch (IOException ioException) {
			state.setException(ioException);
		} catch (AuthenticatorException authenticatorException) {
			state.setException(authenticatorException);
		} catch (UserErrorHandler.InvalidAddressException invalidAddressException) {
			state.setException(invalidAddressException);
		} catch (UserErrorHandler.UserAlreadyExistException userAlreadyExistException) {
			state.setException(userAlreadyExistException);
		} catch (UserErrorHandler.IncrementalRegistrationKidException kidUserException) {
			state.setException(kidUserException);
		}

		return state;
	}

	@Override
	public UpdateAccountEvent updateAccountRequest(Profile profileData, String swid, Address shippingAddress,
			Address billingAddress, Phone mobilePhone, Phone landLine, String email) {

		UpdateAccountEvent state = new UpdateAccountEvent();

		try {
			// Only non-null addresses are sent, shipping before billing, so the list may hold
			// zero, one or two entries.
			List<Address> addresses = new ArrayList<Address>();
			if (shippingAddress != null) {
				addresses.add(shippingAddress);
			}
			if (billingAddress != null) {
				addresses.add(billingAddress);
			}

			// Both phones are added even when null, so the list always has two entries: mobile
			// first, then land line.
			List<Phone> phones = new ArrayList<Phone>();
			phones.add(mobilePhone);
			phones.add(landLine);

			ProfileGuestBody.ProfileGuestBodyBuilder builder = new ProfileGuestBody.ProfileGuestBodyBuilder(profileData)
					.setAddresses(addresses).setPhones(phones);

			// A null email leaves the builder's email untouched.
			if (email != null) {
				builder.setEmail(email);
			}

			userApiClient.updateProfile(swid, builder.build());
			state.success = true;
		} catch (UserErrorHandler.InvalidAddressException invalidAddressException) {
			// The billing and shipping checks are separate, so one error can set both flags.
			if (invalidAddressException.isBillingAddressError()) {
				state.invalidBillingAddress = true;
			}

			if (invalidAddressException.isShippingAddressError()) {
				state.invalidShippingAddress = true;
			}
			state.setException(invalidAddressException);
		} catch (UserErrorHandler.InvalidValueFilthyException invalidValueFilthyException) {
			state.setException(invalidValueFilthyException);
			state.invalidValueFilthy = true;
		} catch (UserErrorHandler.UserAlreadyExistException userAlreadyExistException) {
			state.setException(userAlreadyExistException);
			state.existingAccount = true;
		} catch (IOException ioException) {
			state.setException(ioException);
		} catch (UserErrorHandler.IncrementalRegistrationKidException kidUserException) {
			state.setException(kidUserException);
		}

		return state;
	}

	@Override
	public SecurityQuestionsEvent fetchSecurityQuestionsList() {
		SecurityQuestionsEvent state = new SecurityQuestionsEvent();

		try {
			state.setResult(userApiClient.getAllSecurityQuestions());
		} catch (IOException ioException) {
			state.setException(ioException);
		}

		return state;
	}

	@Override
	public UpdateAvatarEvent updateAvatar(String guestId, UiAvatar avatar) {
		UpdateAvatarEvent state = new UpdateAvatarEvent();

		try {
			userApiClient.updateAvatar(guestId, avatar.id);
			// The stored user data is cast to UserMinimumProfile; any other type would raise a
			// ClassCastException here.
			UserMinimumProfile userMinimumProfile = (UserMinimumProfile) authenticationManager.getUserData();
			// The local copy is changed only after the server update succeeds, so a failed request
			// leaves the stored avatar as it was.
			userMinimumProfile.setAvatar(AvatarUtils.transformUiAvatarToAvatar().apply(avatar));
			authenticationManager.updateUserData(userMinimumProfile);

			state.success = true;
		} catch (JSONException jsonException) {
			state.setException(jsonException);
		} catch (IOException ioException) {
			state.setException(ioException);
		}

		return state;
	}

	@Override
	public UpdateAccountSettingsEvent updateAccountSettings(String guestId, Profile profileData,
			String emailaddress, String oldPassword, String newPassword, SecurityAnswers securityAnswers) {
		UpdateAccountSettingsEvent state = new UpdateAccountSettingsEvent();

		// success starts true. A call with no email, no password pair and no security answers
		// makes no request and reports success.
		state.success = true;

		// The email, password and security-question steps are independent, so a failure in one
		// does not skip the later steps.
		if (emailaddress != null) {
			try {

				ProfileGuestBody.ProfileGuestBodyBuilder builder = new ProfileGuestBody.ProfileGuestBodyBuilder(
						profileData).setEmail(emailaddress);

				ProfileResponse profileResponse = userApiClient.updateProfile(guestId, builder.build());

				authenticationManager.refreshUserData(profileResponse.toUserBaseProfile());

				state.success = true;
			} catch (UnSuccessStatusException invalidEmailException) {
				state.invalidEmail = true;
				state.setException(invalidEmailException);

				// The error payload is cast to GuestError. When it is present, the message shown
				// is the developer message of the first error entry.
				GuestError guestError = (GuestError) invalidEmailException.error;

				if (guestError != null) {
					List<ServiceError.ErrorEntry> errorEntryList = guestError.getErrorData().getErrors();
					state.errorDescription = errorEntryList.get(0).getDeveloperMessage();
				}
			} catch (AuthenticatorException authenticatorException) {
				state.invalidEmail = true;
				state.setException(authenticatorException);
			} catch (UserErrorHandler.InvalidAddressException invalidAddressException) {
				state.setException(invalidAddressException);
				state.setErrorEmail(invalidAddressException);
			} catch (UserErrorHandler.InvalidValueFilthyException invalidValueFilthyException) {
				state.setException(invalidValueFilthyException);
				state.invalidValueFilthy = true;
			} catch (UserErrorHandler.UserAlreadyExistException userAlreadyExistException) {
				state.invalidEmail = true;
				state.emailAlreadyUsed = true;
				state.setException(userAlreadyExistException);
			} catch (IOException ioException) {
				// In the email step an IOException marks the email invalid but leaves success
				// true; only the later two steps clear success on IOException.
				state.invalidEmail = true;
				state.setException(ioException);
			} catch (UserErrorHandler.IncrementalRegistrationKidException kidUserException) {
				state.setException(kidUserException);
				state.setErrorEmail(kidUserException);
			}
		}

		// The password is changed only when both old and new values are given.
		if ((newPassword != null) && (oldPassword != null)) {
			try {
				userApiClient.updatePassword(guestId, oldPassword, newPassword);
			} catch (UserErrorHandler.InvalidValueFilthyException invalidValueFilthyException) {
				state.setException(invalidValueFilthyException);
				state.invalidValueFilthy = true;
			} catch (IOException ioException) {
				state.success = false;
				// The IOException goes into errorPassword instead of the general exception, so the
				// caller can tell which step failed.
				state.errorPassword = ioException;
			} catch (UserErrorHandler.CredentialsException credentialsException) {
				credentialsExceptionHandler(credentialsException, state);
			}
		}

		if (securityAnswers != null) {
			try {
				userApiClient.updateSecurityQuestions(guestId, securityAnswers);
			} catch (UserErrorHandler.SameAnswerException sameAnswerException) {
				state.setException(sameAnswerException);
				state.sameAnswers = true;
			} catch (IOException e) {
				state.success = false;
				// As with the password step, an IOException here clears success and is kept in its
				// own field.
				state.errorQuestions = e;
			}
		}

		return state;
	}

	@Override
	public FetchAllAvatarsEvent fetchAllAvatars() {
		FetchAllAvatarsEvent event = new FetchAllAvatarsEvent();

		try {

			// Avatars are requested for the configured destination and converted one by one into
			// UI models.
			List<Avatar> allAvatars = userApiClient.getAllAvatars(profileConfiguration.getDestination());
			List<UiAvatar> uiAvatarList = new ArrayList<UiAvatar>();

			// The transformed view is copied eagerly, so the conversion runs once and the result
			// list can be changed by the caller.
			uiAvatarList.addAll(ImmutableList.copyOf(FluentIterable.from(allAvatars).transform(
					AvatarUtils.transformAvatarToUiAvatar())));

			event.setResult(uiAvatarList);
		} catch (IOException ioException) {
			event.setException(ioException);
		}

		return event;
	}

	@SuppressWarnings("unused")
	@Override
	public IncrementalRegistrationEvent updateIncrementalRegistration(LoginRequisites requisites, Optional<PersonName> name, Optional<Calendar> dob, Optional<String> email,
			Optional<SecurityAnswers> secQuestions, Optional<Boolean> agreeToLegal, Optional<Map<String, Boolean>> marketingComms,
			Optional<Address> billingAddress, List<String> legalAssertions) {
		// The steps are: build profile changes from the present options, send security answers
		// first as their own request, then send the profile only if some profile field changed.
		IncrementalRegistrationEvent state = new IncrementalRegistrationEvent();

		String swid = requisites.getSwid();
		Profile userData = requisites.getProfile();

		//Whether the profile itself has to be sent to the server
		boolean isNecessaryFieldToUpdare = false;

		ProfileGuestBody.ProfileGuestBodyBuilder profileGuestBodyBuilder = new ProfileGuestBody.ProfileGuestBodyBuilder(userData);

		//Only update the name when a new one is present; missing parts become empty strings instead of null
		if (name.isPresent()) {
			PersonName currentName = name.get();
			// Because name is present at this point, or() returns it, so title and first name come
			// from the same new name as the other parts.
			PersonName ofGuest = name.or(userData.getName());
			profileGuestBodyBuilder.setTitle(ofGuest.getTitle().or("")).
					setFirstName(ofGuest.getFirstName().or("")).
					setMiddleName(currentName.getMiddleName().or("")).
					setLastName(currentName.getLastName().or("")).
					setSuffix(currentName.getSuffix().or(""));
			isNecessaryFieldToUpdare = true;
			// The email is applied only inside the name branch, so an email given without a name
			// is not sent.
			if (email.isPresent()) {
				profileGuestBodyBuilder.setEmail(email.get());
			}
		}

		//Don't update date of birth, if it is not present
		if (dob.isPresent()) {
			// The date of birth is formatted with the pattern yyyy-MM-dd; for example, 5 March
			// 1990 becomes "1990-03-05".
			profileGuestBodyBuilder.setDateOfBirth(time.createFormatter("yyyy-MM-dd")
					.format(dob.get().getTime()));
			isNecessaryFieldToUpdare = true;
		}

		//Don't update secQuestions, if it is not present.
		//updateSecurityQuestions and updateProfile are separate requests
		if (secQuestions.isPresent()) {
			try {
				// A failure here returns before the profile request, so none of the profile
				// changes are sent.
				userApiClient.updateSecurityQuestions(swid, secQuestions.get());
				// success set here stays true even if the later profile update fails; that failure
				// only adds an exception.
				state.success = true;
			} catch (UserErrorHandler.SameAnswerException sameAnswerException) {
				state.setException(sameAnswerException);
				state.sameAnswers = true;
				return state;
			} catch (IOException e) {
				state.setException(e);
				return state;
			}
		}

		if (marketingComms.isPresent()) {
			List<Subscription> newSubscriptionsList = new ArrayList<Subscription>();
			// Each map entry becomes one subscription from its key and boolean, in the map's
			// iteration order.
			for (Map.Entry<String, Boolean> entry : marketingComms.get().entrySet()) {
				newSubscriptionsList.add(new Subscription(entry.getKey(), entry.getValue()));
			}

			profileGuestBodyBuilder.setSubscriptions(newSubscriptionsList);
			isNecessaryFieldToUpdare = true;
		}

		// Only the presence of agreeToLegal matters; its boolean value is not read, and the
		// legalAssertions list is what gets sent.
		if (agreeToLegal.isPresent()) {
			profileGuestBodyBuilder.setLegalAssertions(legalAssertions);
			isNecessaryFieldToUpdare = true;
		}

		//Set the billing address, and copy it as shipping address when the profile has none
		if (billingAddress.isPresent()) {
			List<Address> addressList;
			// A shipping copy typed "SHIPPING" is added only when the profile has no shipping
			// address, giving the list the order billing, shipping.
			if (userData.getShippingAddress() == null) {
				final String shippingType = "SHIPPING";
				Address.AddressBuilder shippingBuilder = new Address.AddressBuilder(billingAddress.get());
				shippingBuilder.setType(shippingType);
				Address shippingAddress = new Address(shippingBuilder);
				addressList = ImmutableList.of(billingAddress.get(), shippingAddress);
			} else {
				addressList = ImmutableList.of(billingAddress.get());
			}
			profileGuestBodyBuilder.setAddresses(addressList);
			isNecessaryFieldToUpdare = true;

		} else {
			//No new address available, so the previous addresses are sent
			profileGuestBodyBuilder.setAddresses(userData.getAddresses());
		}

		// When only security answers were given, no profile request is made and success comes from
		// that earlier step.
		if (isNecessaryFieldToUpdare) {
			try {
				userApiClient.updateProfile(swid, profileGuestBodyBuilder.build());
				state.success = true;
			} catch (UserErrorHandler.InvalidValueFilthyException invalidValueFilthyException) {
				state.setException(invalidValueFilthyException);
			} catch (IOException ioException) {
				state.setException(ioException);
			} catch (UserErrorHandler.InvalidAddressException invalidAddressException) {
				state.setException(invalidAddressException);
				// Only a billing address error gets a flag here, since billing is the only address
				// this method supplies directly.
				if (invalidAddressException.isBillingAddressError()) {
					state.invalidBillingAddress = true;
				}
			} catch (UserErrorHandler.UserAlreadyExistException userAlreadyExistException) {
				state.setException(userAlreadyExistException);
			} catch (UserErrorHandler.IncrementalRegistrationKidException kidUserException) {
				state.setException(kidUserException);
				// A kid account rejection gets its own flag; the other profile failures are
				// reported through the stored exception alone.
				state.incrementalRegistrationKidUser = true;
			}
		}

		return state;
	}

	@Override
	public VerifyCodeEvent verifyCode(String phoneNumber, String pinCode, Date birthday) {
		VerifyCodeEvent state = new VerifyCodeEvent();

		try {
			// The pin code is checked together with the phone number and birthday in one request.
			VerifyCodeResponse verifyCodeResponse = userApiClient.verifyCode(phoneNumber, pinCode, birthday);
			state.setResult(verifyCodeResponse);
		} catch (UserErrorHandler.PinCodeExpireException pinCodeExpireExpcetion) {
			// An expired pin code is flagged separately from other verification failures.
			state.pinCodeExpired = true;
			state.setException(pinCodeExpireExpcetion);
		} catch (IOException ioException) {
			state.setException(ioException);
		}

		return state;
	}

	@Override
	public FetchClientConfigurationEvent getClientConfiguration(String countryCode) {
		FetchClientConfigurationEvent state = new FetchClientConfigurationEvent();

		try {
			// The configuration is requested per country code and returned unchanged as the
			// event's result.
			ClientConfiguration clientConfiguration = userApiClient.getClientConfiguration(countryCode);
			state.setResult(clientConfiguration);
		} catch (IOException ioException) {
			state.setException(ioException);
		}

		return state;
	}

	/*
	 * Utility methods
	 */

	/**
	 * Utility method for handling the different types of {@link UserErrorHandler.CredentialsException}
	 */
	private static void credentialsExceptionHandler(UserErrorHandler.CredentialsException credentialsException,
			InvalidPasswordState state) {
		((ExceptionAwareEvent) state).setException(credentialsException);

		// The checks run in order and only the first matching subclass sets its flag. A
		// CredentialsException matching none of them leaves just the stored exception; the state
		// is cast to ExceptionAwareEvent to store it.
		if (credentialsException instanceof UserErrorHandler.InvalidPasswordException) {
			state.setInvalidPassword();
		} else if (credentialsException instanceof UserErrorHandler.PasswordSameAsOtherFieldsException) {
			state.setSameAsOtherField();
		} else if (credentialsException instanceof UserErrorHandler.InvalidPasswordUsingProfileInformationException) {
			state.setInvalidPasswordUsingProfileInformation();
		} else if (credentialsException instanceof UserErrorHandler.InvalidPasswordMissingExpectedCharsException) {
			state.setInvalidPasswordPasswordMissingExpectedChars();
		} else if (credentialsException instanceof UserErrorHandler.InvalidPasswordTooCommonsException) {
			state.setInvalidPasswordTooCommon();
		} else if (credentialsException instanceof UserErrorHandler.InvalidPasswordLikePhoneNumberException) {
			state.setInvalidPasswordLikePhoneNumber();
		} else if (credentialsException instanceof UserErrorHandler.InvalidPasswordSizeException) {
			state.setInvalidPasswordSize();
		} else if (credentialsException instanceof UserErrorHandler.InvalidOldPasswordException) {
			state.setInvalidOldPassword();
		}
	}
}
