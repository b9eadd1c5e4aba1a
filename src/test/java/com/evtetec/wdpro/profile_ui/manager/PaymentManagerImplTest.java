/*
 * Checks the payment and address-validation managers as the ProfileUIModule factories build them
 * behind a ProxyFactory. Each call returns at once, and its result arrives later as an event on
 * the shared events queue. setUp builds both managers over the session's services and signs the
 * test account in, keeping the SWID that payment calls are made for. Each test makes a call, takes
 * the matching event with next and checks it; accounts wraps that load-and-wait step. The last
 * test starts the card scan with no camera, then with one, until the scan SDK's licence check
 * refuses it.
 */
package com.evtetec.wdpro.profile_ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.FragmentActivity;

import com.evtetec.wdpro.dlp.LaunchedApp;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvideAddressValidationManagerFactory;
import com.evtetec.wdpro.profile_ui.di.ProfileUIModule_ProvidePaymentManagerFactory;
import com.evtetec.wdpro.profile_ui.model.CardInformation;
import com.evtetec.wdpro.profile_ui.model.PaymentAccountInformation;
import com.evtetec.wdpro.profile_ui.utils.CreditCardScanUtil;
import com.evtetec.wdpro.service.business.StubSession;
import com.evtetec.wdpro.service.business.WithStubSession;
import com.evtetec.wdpro.service.model.Address;
import com.ixrerex.bam.BamActivity;
import com.ixrerex.bam.BamSDK;
import com.ixrerex.sdk.exception.IxrerexErrorCase;
import com.ixrerex.sdk.exception.IxrerexException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The payment manager as the app joins it: behind the caching proxy, its events posted from the
 * background, against the stand-in server; and a card scan as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentManagerImplTest extends WithStubSession {

	/**
	 * Receives every event the proxied managers post. Tests read it in call order, so an event
	 * left unread would be taken by the next wait.
	 */
	private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
	private PaymentManager payments;
	private AddressValidationManager addresses;
	/**
	 * SWID of the signed-in account, set in setUp; payment account loads and charge account
	 * creation are made for it.
	 */
	private String swid;

	@Before
	public void setUp() throws Exception {
		// One cache and one events queue are shared by the proxies of both managers, so both post
		// into the queue the tests read.
		ProxyFactory proxyFactory = StubSession.proxies(StubSession.cache(), events);
		ProfileUIModule module = new ProfileUIModule();
		// The factory's get hands the module the proxy factory and a fresh implementation; the
		// tests then call only what the module returns.
		payments = ProfileUIModule_ProvidePaymentManagerFactory.create(module, () -> proxyFactory,
				() -> new PaymentManagerImpl(session.payments)).get();
		addresses = ProfileUIModule_ProvideAddressValidationManagerFactory.create(module, () -> proxyFactory,
				() -> new AddressValidationManagerImpl(session.addresses)).get();
		// Sign-in comes first so payment calls run for an authenticated account; if the stub
		// server refuses the credentials, setUp fails here.
		assertTrue(session.authManager.login("alice.martin@example.com", "Sunrise-2024").isAuthenticated());
		swid = session.authManager.getUserSwid();
	}

	/**
	 * Waits up to ten seconds for the next queued event. A timeout fails with the expected event's
	 * simple name. An event of another class fails with a ClassCastException instead of being
	 * skipped.
	 */
	private <T extends ResponseEvent<?>> T next(Class<T> type) throws InterruptedException {
		Object event = events.poll(10, TimeUnit.SECONDS);
		assertNotNull("no " + type.getSimpleName(), event);
		return type.cast(event);
	}

	/**
	 * refresh goes straight to loadPaymentAccounts. A change made through the manager shows with
	 * false, as in the list after adding a card, and with true, as after deleting one.
	 */
	private List<PaymentAccountInformation> accounts(boolean refresh) throws InterruptedException {
		payments.loadPaymentAccounts(swid, refresh);
		PaymentManager.LoadPaymentAccountsEvent loaded = next(PaymentManager.LoadPaymentAccountsEvent.class);
		assertTrue(loaded.isSuccess());
		return loaded.payload;
	}

	@Test
	public void cardAddedWithANewChargeAccountIsListedThenDeleted() throws Exception {
		// A fresh session has no payment accounts, which the count of one below relies on.
		assertTrue(accounts(false).isEmpty());

		payments.createChargeAccountAndAddCard(swid, StubSession.card("4111 1111 1111 1111"));
		PaymentManager.AddCardEvent added = next(PaymentManager.AddCardEvent.class);
		assertTrue(added.isSuccess());

		List<PaymentAccountInformation> listed = accounts(false);
		assertEquals(1, listed.size());
		assertEquals(added.payload.getChargeAccountId(), listed.get(0).chargeAccountId);
		CardInformation card = listed.get(0).cards.get(0);
		// Only the last four digits stay visible: the card 4111 1111 1111 1111 shows 1111.
		assertEquals("1111", card.visibleDigits);

		payments.deleteCard(card);
		PaymentManager.DeleteCardInformationEvent deleted = next(PaymentManager.DeleteCardInformationEvent.class);
		assertTrue(deleted.isSuccess());
		// The delete event carries the same CardInformation instance that was passed in, so a
		// caller can match the event to its request by identity.
		assertSame(card, deleted.cardInformation);
		// Deleting the card leaves its charge account in place: the first account is still listed,
		// now with no cards.
		assertTrue(accounts(true).get(0).cards.isEmpty());
	}

	@Test
	public void editReplacesTheCardAndARefusedCardFailsTheEvent() throws Exception {
		payments.createChargeAccountAndAddCard(swid, StubSession.card("4111 1111 1111 1111"));
		String chargeAccountId = next(PaymentManager.AddCardEvent.class).payload.getChargeAccountId();
		CardInformation visa = accounts(true).get(0).cards.get(0);

		// editCard reports through AddCardEvent and replaces the card instead of adding a second
		// one, so one card remains, showing 4444.
		payments.editCard(visa, StubSession.card("5555 5555 5555 4444"));
		assertTrue(next(PaymentManager.AddCardEvent.class).isSuccess());
		List<CardInformation> cards = accounts(false).get(0).cards;
		assertEquals(1, cards.size());
		assertEquals("4444", cards.get(0).visibleDigits);

		// The server refuses this card on the existing charge account. The refusal arrives as an
		// unsuccessful AddCardEvent, and the account still holds one card.
		payments.addCard(chargeAccountId, StubSession.card("4111 1111 1111 1112"));
		PaymentManager.AddCardEvent refused = next(PaymentManager.AddCardEvent.class);
		assertFalse(refused.isSuccess());
		assertEquals(1, accounts(true).get(0).cards.size());
	}

	/** The add screen validates a US or Canadian billing address first and adds only a valid one. */
	@Test
	public void usAddressThatFailsValidationComesBackInvalid() throws Exception {
		// A US address goes through validation. The call itself succeeds, and the payload marks
		// the address invalid, so a failed validation is not a failed event.
		addresses.validateAddress(new Address(null, "1011", "NY", "350 Fifth Avenue", null, null, "BILLING", "US",
				"New York"));
		AddressValidationManager.AddressValidationEvent validated = next(AddressValidationManager.AddressValidationEvent.class);

		assertTrue(validated.isSuccess());
		assertFalse(validated.payload.isValidAddress());
	}

	@Test
	public void scanIsRefusedAtTheLicenceCheck() throws Exception {
		// the scan SDK keeps the first activity that created it, whichever test that was
		LaunchedApp.forget(BamSDK.class, "instance");
		// A plain FragmentActivity taken through create, start and resume is enough to start the
		// scan.
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		try {
			// With no camera registered, the util throws CreditCardScanningNotSupportedException
			// instead of starting a screen.
			CreditCardScanUtil.startCreditCardScanActivity(activity, null);
			fail("no camera");
		} catch (CreditCardScanUtil.CreditCardScanningNotSupportedException expected) {
		}
		// One camera plus the camera permission let the second start pass the util's checks and
		// launch the SDK screen for a result.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

		CreditCardScanUtil.startCreditCardScanActivity(activity, null);

		ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(CreditCardScanUtil.REQUEST_CODE, scan.requestCode);
		// Only create is run; that is enough for the SDK activity to finish itself with
		// RESULT_ERROR.
		BamActivity sdk = Robolectric.buildActivity(BamActivity.class, scan.intent).create().get();
		assertTrue(sdk.isFinishing());
		assertEquals(BamActivity.RESULT_ERROR, shadowOf(sdk).getResultCode());
		Intent result = shadowOf(sdk).getResultIntent();
		// The error extra holds an IxrerexException whose error case is MISSING_CREDENTIALS.
		assertEquals(IxrerexErrorCase.MISSING_CREDENTIALS,
				((IxrerexException) result.getSerializableExtra(BamActivity.EXTRA_ERROR)).mErrorCase);
		// extractCard gives null for this error result, so a failed scan leaves the caller with no
		// card.
		assertEquals(null, CreditCardScanUtil.extractCard(result));
	}
}
