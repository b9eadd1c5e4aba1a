package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.midichlorian.CacheContextModifier;
import com.evtetec.wdpro.midichlorian.annotations.CacheEvict;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.payment.AddCardResult;
import com.evtetec.wdpro.service.model.payment.CardPaymentMethod;
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult;
import com.evtetec.wdpro.service.model.payment.PaymentReferenceResult;

import java.io.IOException;

/**
 * Represents the methods to access payment service.
 * <p/>
 * Calls to this API are cached, all mutation operation that this API provides are decorated with @CacheEvict
 */
public interface PaymentApiClient extends CacheContextModifier<PaymentApiClient> {

    /**
     * Creates a chargeaccount and add the input card and returns the AddCardResult, which is a wrapper
     * around the PaymentReferenceResult and the charge account id.
     *
     * @param swid id for the guest
     * @param card to add
     * @return AddCardResult, which is a wrapper around the PaymentReferenceResult and the charge account id
     * @throws IOException
     */
    @CacheEvict
    AddCardResult createChargeAccountAndAddCard(String swid, Card card) throws IOException;

    /**
     * Creates a payment reference for the card and adds the card to the given charge account.
     *
     * @param chargeAccountId id of the charge account
     * @param card to add
     * @return AddCardResult
     * @throws IOException
     */
    @CacheEvict
    AddCardResult addCard(String chargeAccountId, Card card) throws IOException;

    /**
     * Creates a payment reference and returns the PaymentReferenceResult, which is a wrapper
     * around PaymentReference and Card.
     *
     * @param card card to add.
     * @return PaymentReferenceResult
     * @throws IOException
     */
    @CacheEvict
    PaymentReferenceResult addOneTimeCard(Card card) throws IOException;

    /**
     * Retrieves all payment accounts for the guest
     *
     * @return {@link PaymentAccountsResult}
     * @throws IOException
     */

    @Cacheable
    PaymentAccountsResult getPaymentAccounts(String swid) throws IOException;


    /**
     * Updates the chargeAccount with the new information.
     * <p/>
     * If a new card number is provided a new payment reference will be fetched. If masked card number is provided
     * previous payment reference will be used.
     * <p/>
     * Any other change to the chargeAccount information will be treated the same way, deleting the old one and adding
     * the new one. This method will take care of it.
     *
     * @param chargeAccountId   Id of the charge account being edited
     * @param oldPaymentMethod  Old payment method being substituted
     * @param newValues         New payment method that will substitute the old one
     * @throws IOException  Checked exception indicating that something went wrong in trying to edit the card
     */
    @CacheEvict
    AddCardResult editCard(String chargeAccountId, CardPaymentMethod oldPaymentMethod, Card newValues) throws IOException;

    /**
     * Deletes a card payment method from the chargeAccount
     * <p/>
     *
     * @param chargeAccountId   Id of the charge account being edited
     * @param paymentMethodId   Payment method id from the charge account being deleted
     * @throws IOException  Checked exception indicating that something went wrong in trying to delete the card
     */
    @CacheEvict
    void deleteCard(String chargeAccountId, String paymentMethodId) throws IOException;
}
