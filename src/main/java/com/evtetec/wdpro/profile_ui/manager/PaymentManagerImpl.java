/*
 * Implements PaymentManager over a PaymentApiClient: each method creates its event, makes its
 * client request, stores the returned value (or sets success for deletes) and records an
 * IOException as the event's exception instead of throwing it. editCard and the CardInformation
 * form of deleteCard pull their account and method ids out of a previously loaded CardInformation.
 * loadPaymentAccounts converts the raw accounts into PaymentAccountInformation objects.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.profile_ui.model.CardInformation;
import com.evtetec.wdpro.profile_ui.model.PaymentAccountInformation;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.payment.AddCardResult;
import com.evtetec.wdpro.service.model.payment.CardPaymentMethod;
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult;
import com.evtetec.wdpro.service.model.payment.PaymentReferenceResult;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class PaymentManagerImpl implements PaymentManager {
    private final PaymentApiClient paymentApiClient;

    @Inject
    public PaymentManagerImpl(PaymentApiClient paymentApiClient) {
        this.paymentApiClient = paymentApiClient;
    }

    @Override
    public final AddCardEvent createChargeAccountAndAddCard(String swid, Card card) {
        AddCardEvent addCardEvent = new AddCardEvent();
        try {
            AddCardResult result = this.paymentApiClient.createChargeAccountAndAddCard(swid, card);
            addCardEvent.setResult(result);
        } catch (IOException ex) {
            addCardEvent.setException(ex);
        }
        return addCardEvent;
    }

    @Override
    public final AddCardEvent addCard(String chargeAccountId, Card card) {
        AddCardEvent addCardEvent = new AddCardEvent();
        try {
            AddCardResult result = this.paymentApiClient.addCard(chargeAccountId, card);
            addCardEvent.setResult(result);
        } catch (IOException ex) {
            addCardEvent.setException(ex);
        }
        return addCardEvent;
    }

    @Override
    public final AddCardEvent editCard(CardInformation cardInformation, Card newCard) {
        AddCardEvent addCardEvent = new AddCardEvent();
        try {
            // The replacement card is sent alongside a CardPaymentMethod that pairs the new card
            // data with the existing paymentMethodId and the retrieval reference's key and id, so
            // the client can address the stored card being edited; cardInformation must have
            // paymentMethod and retrievalReference set, or this throws a NullPointerException that
            // is not caught.
            AddCardResult result = this.paymentApiClient.editCard(cardInformation.chargeAccountId, 
                    new CardPaymentMethod(newCard, cardInformation.paymentMethod.paymentMethodId, cardInformation.retrievalReference.getKey(), 
                            cardInformation.retrievalReference.getId()), newCard);
            addCardEvent.setResult(result);
        } catch (IOException ex) {
            addCardEvent.setException(ex);
        }
        return addCardEvent;
    }

    @Override
    public final DeleteCardEvent deleteCard(String chargeAccountId, String paymentMethodId) {
        DeleteCardEvent deleteCardEvent = new DeleteCardEvent();
        try {
            this.paymentApiClient.deleteCard(chargeAccountId, paymentMethodId);
            // deleteCard returns nothing, so reaching this line without an IOException is what
            // marks the event successful.
            deleteCardEvent.success = true;
        } catch (IOException ex) {
            deleteCardEvent.setException(ex);
        }
        return deleteCardEvent;
    }

    @Override
    public final DeleteCardInformationEvent deleteCard(CardInformation cardInformation) {
        // The event is built with the card before the call, so the caller gets the card back on
        // both success and failure.
        DeleteCardInformationEvent deleteInfoEvent = new DeleteCardInformationEvent(cardInformation);
        try {
            this.paymentApiClient.deleteCard(cardInformation.chargeAccountId, cardInformation.paymentMethod.paymentMethodId);
            deleteInfoEvent.success = true;
        } catch (IOException ex) {
            deleteInfoEvent.setException(ex);
        }
        return deleteInfoEvent;
    }

    @Override
    public final AddCardOneTimeEvent addOneTimeCard(Card card) {
        AddCardOneTimeEvent addCardEvent = new AddCardOneTimeEvent();
        try {
            PaymentReferenceResult result = this.paymentApiClient.addOneTimeCard(card);
            // Only the PaymentReference inside the result is kept on the event; the wrapper is
            // discarded.
            addCardEvent.setResult(result.getPaymentReference());
        } catch (IOException ex) {
            addCardEvent.setException(ex);
        }
        return addCardEvent;
    }

    @Override
    public final LoadPaymentAccountsEvent loadPaymentAccounts(String swid, boolean fromServer) {
        LoadPaymentAccountsEvent event = new LoadPaymentAccountsEvent();
        try {
            // Bypass the cached response when a refresh is requested
            PaymentApiClient client = this.paymentApiClient;
            if (fromServer) {
                client = this.paymentApiClient.noCache();
            }
            PaymentAccountsResult result = client.getPaymentAccounts(swid);
            List<PaymentAccountInformation> paymentAccounts;
            if (result != null) {
                // Each raw payment account is mapped through the transform function, copied into
                // an ImmutableList (which rejects null elements) and then into a mutable
                // ArrayList. A null result yields an empty list, so success with zero accounts and
                // success with no response look the same to callers. Example: a result with two
                // accounts gives a two-element list.
                paymentAccounts = Lists.newArrayList(ImmutableList.copyOf(FluentIterable.from(result.getPaymentAccounts())
                        .transform(PaymentAccountInformation.transformFromPaymentAccountFunction())));
            } else {
                paymentAccounts = new ArrayList<>();
            }
            event.setResult(paymentAccounts);
        } catch (IOException ex) {
            event.setException(ex);
        }
        return event;
    }
}
