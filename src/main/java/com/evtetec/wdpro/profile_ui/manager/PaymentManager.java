/*
 * Declares the payment operations the UI can trigger, namely adding, replacing, deleting and
 * listing stored cards plus adding one-time cards, each returning a ResponseEvent subtype that
 * carries the result or the failure.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.profile_ui.model.CardInformation;
import com.evtetec.wdpro.profile_ui.model.PaymentAccountInformation;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.payment.AddCardResult;
import com.evtetec.wdpro.service.model.payment.PaymentReference;

import java.util.List;

public interface PaymentManager {
    @UIEvent
    AddCardEvent addCard(String chargeAccountId, Card card);

    @UIEvent
    AddCardOneTimeEvent addOneTimeCard(Card card);

    @UIEvent
    AddCardEvent createChargeAccountAndAddCard(String swid, Card card);

    @UIEvent
    DeleteCardEvent deleteCard(String chargeAccountId, String paymentMethodId);

    /**
     * This deleteCard overload takes the whole CardInformation and returns an event holding it, so
     * the receiver knows which card the outcome refers to.
     */
    @UIEvent
    DeleteCardInformationEvent deleteCard(CardInformation cardInformation);

    @UIEvent
    AddCardEvent editCard(CardInformation cardInformation, Card newCard);

    @UIEvent
    LoadPaymentAccountsEvent loadPaymentAccounts(String swid, boolean refresh);

    public static final class AddCardEvent extends ResponseEvent<AddCardResult> {}

    public static final class AddCardOneTimeEvent extends ResponseEvent<PaymentReference> {}

    /**
     * With a Void result, success for deletions is reported through the event's success flag
     * rather than a result value.
     */
    public static final class DeleteCardEvent extends ResponseEvent<Void> {}

    public static final class DeleteCardInformationEvent extends ResponseEvent<Void> {
        public final CardInformation cardInformation;

        public DeleteCardInformationEvent(CardInformation cardInformation) {
            this.cardInformation = cardInformation;
        }
    }

    public static final class LoadPaymentAccountsEvent extends ResponseEvent<List<PaymentAccountInformation>> {}
}
