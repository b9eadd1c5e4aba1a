/*
 * Runs the payment and address clients of a signed-in guest against the stub server of the
 * session. A card is added, read back and deleted, and a bad card number and a bad zip code are
 * each rejected.
 */
package com.evtetec.wdpro.service.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.AddressValidationResponse;
import com.evtetec.wdpro.service.model.payment.AddCardResult;
import com.evtetec.wdpro.service.model.payment.CardPaymentMethod;
import com.evtetec.wdpro.service.model.payment.PaymentAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentApiClientTest extends WithStubSession {

	@Test
	public void cardAddedToANewChargeAccountIsListedThenDeleted() throws Exception {
		assertTrue(session.authManager.login("alice.martin@example.com", "Sunrise-2024").isAuthenticated());
		String swid = session.authManager.getUserSwid();

		// Creates the charge account and its first card in one call. The test expects exactly one
		// account afterward.
		AddCardResult added = session.payments.createChargeAccountAndAddCard(swid, StubSession.card("4111 1111 1111 1111"));

		List<PaymentAccount> accounts = session.payments.getPaymentAccounts(swid).getPaymentAccounts();
		assertEquals(1, accounts.size());
		assertEquals(added.getChargeAccountId(), accounts.get(0).getChargeAccountId());
		CardPaymentMethod method = accounts.get(0).getChargeMethods().get(0);
		// The number is read back masked down to its last four digits, and the card type is
		// derived from the number.
		assertEquals("xxxxxxxxxxxx1111", method.getCard().getCardNumber());
		assertEquals("Visa", method.getCard().getCardType());
		assertEquals("Lyon", method.getCard().getBillingAddress().getCity());
		try {
			// The number differs only in its last digit, which breaks the check digit. The server
			// answers 400.
			session.payments.addCard(added.getChargeAccountId(), StubSession.card("4111 1111 1111 1112"));
			fail("a number that fails its check digit");
		} catch (UnSuccessStatusException expected) {
			assertEquals(400, expected.statusCode);
		}

		session.payments.deleteCard(added.getChargeAccountId(), method.getPaymentMethodId());

		// Deleting the card leaves the charge account in place with no charge methods.
		assertTrue(session.payments.getPaymentAccounts(swid).getPaymentAccounts().get(0).getChargeMethods().isEmpty());
	}

	@Test
	@SuppressWarnings("deprecation")
	public void addressThatFailsValidationIsReported() throws Exception {
		AddressValidationResponse wrongZip = session.addresses.validateAddressUS(
				new Address(null, "1011", "NY", "350 Fifth Avenue", null, null, "BILLING", "US", "New York"));
		assertFalse(wrongZip.isValidAddress());
		assertEquals("E_INVALID_ZIP", wrongZip.getResponseValidationCode());

		// Lowercase state and a doubled space still validate. The server address comes back
		// uppercased and with a single space.
		AddressValidationResponse valid = session.addresses.validateAddressUS(
				new Address(null, "10118", "ny", "350  Fifth Avenue", null, null, "BILLING", "US", "New York"));
		assertTrue(valid.isValidAddress());
		assertEquals("NY", valid.getServerAddress().getStateOrProvince());
		assertEquals("350 Fifth Avenue", valid.getServerAddress().getLine1());
	}
}
