/*
 * Payment card reference for a dining booking that combines a payment-reference id and key with
 * card display data and billing details. It is built either field by field, from a
 * PaymentReference plus a Card and a billing first and last name, or empty for reflective
 * population. The Gson SerializedName annotations rename two fields in JSON, so the Java names and
 * the wire names of the card fields differ.
 */
package com.evtetec.wdpro.service.model.dining;

import com.evtetec.wdpro.service.model.BillingAddress;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.payment.PaymentReference;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiningPaymentReference implements Serializable {

    /**
     * Private static nested holder for the billing first and last name. Only code inside this
     * class can create one.
     */
    private static class BillingName implements Serializable {

        private static final long serialVersionUID = 1L;

        private String firstName;
        private String lastName;

        public BillingName(final String firstName, final String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
        }

    }
    private static final long serialVersionUID = 1L;

    private String id;

    private String key;
    private String maskedCardNumber;
    private BillingName billingName;
    private String cardholderName;
    private BillingAddress billingAddress;
    private String expirationMonth;
    private String expirationYear;
    /**
     * In JSON, paymentMethodType is written to and read from the key "cardType".
     */
    @SerializedName("cardType")
    private String paymentMethodType;
    /**
     * In JSON, the Java field cardType maps to the key "cardSubType", not "cardType". Swapping
     * these annotations would cross the two values on the wire.
     */
    @SerializedName("cardSubType")
    private String cardType;

    /**
     * Assigns each argument to the matching field unchanged. The BillingName parameter type is
     * private, so only this class can supply a non-null value for it.
     */
    public DiningPaymentReference(final String id, final String key, final String maskedCardNumber,
                                  final BillingName billingName, final String cardholderName, final BillingAddress billingAddress,
                                  final String expirationMonth, final String expirationYear, final String paymentMethodType, final String cardType) {
        this.id = id;
        this.key = key;
        this.maskedCardNumber = maskedCardNumber;
        this.billingName = billingName;
        this.cardholderName = cardholderName;
        this.billingAddress = billingAddress;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.paymentMethodType = paymentMethodType;
        this.cardType = cardType;
    }


    /**
     * The id and key come from paymentReference, and every other card field comes from card. The
     * billing name is wrapped in a new BillingName. Both objects must be non-null.
     */
    public DiningPaymentReference(final PaymentReference paymentReference, final Card card, final String billingFirstName,
                                  final String billingLastName) {
        this.id = paymentReference.getId();
        this.key = paymentReference.getKey();
        this.billingName = new BillingName(billingFirstName, billingLastName);
        this.maskedCardNumber = card.getCardNumberMasked();
        this.cardholderName = card.getCardHolderName();
        this.billingAddress = card.getBillingAddress();
        this.expirationMonth = card.getExpirationMonth();
        this.expirationYear = card.getExpirationYear();
        this.paymentMethodType = card.getPaymentMethodType();
        this.cardType = card.getCardType();
    }

    /**
     * Leaves every field null, for code that fills them reflectively.
     */
    public DiningPaymentReference() {
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public BillingName getBillingName() {
        return billingName;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getCardType() {
        return cardType;
    }

}
