/*
 * Copies a card payment method into a private snapshot of card and billing address fields, keeps
 * its payment reference, and rebuilds a fresh Card on request. The constructor reads the method's
 * card and billing address once and stores plain values. getPaymentCard later turns that snapshot
 * back into BillingAddress and Card objects through their builders. Changes made afterwards to the
 * source card therefore do not reach this object.
 */
package com.evtetec.wdpro.service.model.payment;

import com.evtetec.wdpro.service.model.BillingAddress;
import com.evtetec.wdpro.service.model.Card;

public class PaymentReferenceResult {

    private PaymentCard paymentCard;
    private PaymentReference paymentReference;

    /**
     * The card and its billing address are dereferenced without checks, so a method whose card or
     * billing address is null throws NullPointerException here.
     */
    public PaymentReferenceResult(CardPaymentMethod method) {

        paymentCard = new PaymentCard();
        Card card = method.getCard();

        paymentCard.cardholderName = card.getCardHolderName();
        paymentCard.cardType = card.getPaymentMethodType();
        paymentCard.cardSubType = card.getCardType();
        paymentCard.maskedCardNumber = card.getCardNumberMasked();
        // Integer.parseInt throws NumberFormatException for a null or non-numeric month or year; a
        // month of "07" is stored as the int 7.
        paymentCard.expirationMonth = Integer.parseInt(card.getExpirationMonth());
        paymentCard.expirationYear = Integer.parseInt(card.getExpirationYear());

        // Billing address
        paymentCard.billingAddress = new PaymentBillingAddress();
        BillingAddress address = card.getBillingAddress();
        paymentCard.billingAddress.line1 = address.getAddressLine1();
        paymentCard.billingAddress.line2 = address.getAddressLine2();
        paymentCard.billingAddress.stateOrProvince = address.getState();
        paymentCard.billingAddress.city = address.getCity();
        paymentCard.billingAddress.country = address.getCountry();
        paymentCard.billingAddress.postalCode = address.getPostalCode();

        // The payment reference object is kept as returned by the method and handed back unchanged
        // by getPaymentReference.
        paymentReference = method.getPaymentReference();
    }

    public PaymentReference getPaymentReference() {
        return paymentReference;
    }

    /**
     * Builds a new Card on every call from the stored snapshot. The stored masked number goes into
     * the builder's card number slot, and the expiration ints become strings again, so a stored
     * month of 7 comes back as "7", not "07".
     */
    public Card getPaymentCard() {
        // Get the billing address
        PaymentBillingAddress billAdress = this.paymentCard.billingAddress;
        BillingAddress.BillingAddressBuilder baBuilder = new BillingAddress.BillingAddressBuilder();
        baBuilder.setCountry(billAdress.country);
        baBuilder.setCity(billAdress.city);
        baBuilder.setStateOrProvince(billAdress.stateOrProvince);
        baBuilder.setPostalCode(billAdress.postalCode);
        baBuilder.setAddressLine1(billAdress.line1);
        baBuilder.setAddressLine2(billAdress.line2);
        BillingAddress billingAddress = new BillingAddress(baBuilder);

        // Get the expiration date
        String expirationYear = String.valueOf(this.paymentCard.expirationYear);
        String expirationMonth = String.valueOf(this.paymentCard.expirationMonth);

        // Populate the Card object.
        Card.CardBuilder builder = new Card.CardBuilder();
        builder.setCardholderName(this.paymentCard.cardholderName);
        builder.setBillingAddress(billingAddress);
        builder.setCardNumber(this.paymentCard.maskedCardNumber);
        builder.setExpirationMonth(expirationMonth);
        builder.setExpirationYear(expirationYear);
        builder.setPaymentMethodType(this.paymentCard.cardType);
        builder.setCardType(this.paymentCard.cardSubType);

        return new Card(builder);
    }

    // Holds the card data copied from the payment method.
    private static class PaymentCard {

        String cardType;
        String cardSubType;
        String maskedCardNumber;

        String cardholderName;
        int expirationMonth;
        int expirationYear;

        PaymentBillingAddress billingAddress;
    }

    private static class PaymentBillingAddress {

        String line1;
        String line2;
        String city;
        String stateOrProvince;
        String postalCode;
        String country;
    }

}
