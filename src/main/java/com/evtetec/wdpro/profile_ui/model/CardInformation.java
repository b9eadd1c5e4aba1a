/*
 * Holds one payment card's details for the profile screens and carries them between Android
 * components as a Parcelable. Instances come from Builder in two ways. extractCard and
 * transformFromCardPaymentMethodFunction convert a service CardPaymentMethod.
 * createCardInformation builds a card being created with a given payment method and reference. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them, and each card
 * reports a fixed view type for RecyclerView lists.
 */
package com.evtetec.wdpro.profile_ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.service.model.BillingAddress;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.payment.CardPaymentMethod;
import com.evtetec.wdpro.service.model.payment.PaymentReference;
import com.evtetec.wdpro.service.util.CreditCardUtils;
import com.google.common.base.Function;

public final class CardInformation implements Parcelable, RecyclerViewType {
    public final String chargeAccountId;
    public final String cardNumber;
    public final String cardHolderName;
    /**
     * visibleDigits, brandName and retrievalReference stay public and mutable, unlike the card
     * fields around them; extractCard fills visibleDigits from the card's last four digits.
     */
    public String visibleDigits;
    public final String expirationMonth;
    public final String expirationYear;
    public final PaymentMethod paymentMethod;
    public final String cvv2;
    public final BillingAddress address;
    public CreditCardUtils.BrandName brandName;
    /**
     * active and cardStatus are private: they come from the Builder or a parcel and are only
     * written back out in writeToParcel.
     */
    private String active;
    private String cardStatus;
    public PaymentReference retrievalReference;


    private CardInformation(Builder builder) {
        this.chargeAccountId = builder.chargeAccountId;
        this.cardNumber = builder.cardNumber;
        this.cardHolderName = builder.cardHolderName;
        this.expirationMonth = builder.expirationMonth;
        this.expirationYear = builder.expirationYear;
        this.paymentMethod = builder.paymentMethod;
        this.cvv2 = builder.cvv2;
        this.address = builder.address;
        this.visibleDigits = builder.visibleDigits;
        this.active = builder.active;
        this.cardStatus = builder.cardStatus;
        // A missing brand falls back to GENERIC, so brandName is non-null right after construction
        // from a Builder; writeToParcel relies on this when it reads brandName.value.
        if (builder.brandName != null) {
            this.brandName = builder.brandName;
        } else {
            this.brandName = CreditCardUtils.BrandName.GENERIC;
        }
        this.retrievalReference = builder.retrievalReference;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Adding, removing or reordering a
     * field in one method but not the other shifts every later read.
     */
    protected CardInformation(Parcel in) {
        chargeAccountId = in.readString();
        cardNumber = in.readString();
        cardHolderName = in.readString();
        visibleDigits = in.readString();
        active = in.readString();
        cardStatus = in.readString();
        // Enum valueOf throws IllegalArgumentException when the string matches no BrandName
        // constant name.
        brandName = CreditCardUtils.BrandName.valueOf(in.readString());
        expirationMonth = in.readString();
        expirationYear = in.readString();
        // Reads paymentMethod with PaymentMethod's class loader so that its CREATOR can be found.
        paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        cvv2 = in.readString();
        // address and retrievalReference travel as Serializable and are cast back to their types
        // on read.
        address = (BillingAddress) in.readSerializable();
        retrievalReference = (PaymentReference) in.readSerializable();
    }

    public static final Creator<CardInformation> CREATOR = new Creator<CardInformation>() {
        @Override
        public CardInformation createFromParcel(Parcel in) {
            return new CardInformation(in);
        }

        @Override
        public CardInformation[] newArray(int size) {
            return new CardInformation[size];
        }
    };

    @Override
    public int getViewType() {
        // Returns the same constant for every card, which identifies card rows to a RecyclerView
        // adapter.
        return 10;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chargeAccountId);
        dest.writeString(cardNumber);
        dest.writeString(cardHolderName);
        dest.writeString(visibleDigits);
        dest.writeString(active);
        dest.writeString(cardStatus);
        dest.writeString(brandName.value);
        dest.writeString(expirationMonth);
        dest.writeString(expirationYear);
        dest.writeParcelable(paymentMethod, flags);
        dest.writeString(cvv2);
        dest.writeSerializable(address);
        dest.writeSerializable(retrievalReference);
    }

    /**
     * Takes the eight core card fields in its constructor. paymentMethod, visibleDigits, active,
     * cardStatus, brandName and retrievalReference stay package-visible and non-final, so the
     * static helpers below can set them before build().
     */
    public static final class Builder {
        final String chargeAccountId;
        final String cardNumber;
        final String cardHolderName;
        final String expirationMonth;
        final String expirationYear;
        PaymentMethod paymentMethod;
        final String cvv2;
        final BillingAddress address;
        String visibleDigits;
        String active;
        String cardStatus;
        PaymentReference retrievalReference;

        CreditCardUtils.BrandName brandName;

        public Builder(String chargeAccountId, String cardNumber, String cardHolderName,
                       String expirationMonth, String expirationYear, PaymentMethod paymentMethod,
                       String cvv2, BillingAddress address) {
            this.chargeAccountId = chargeAccountId;
            this.cardNumber = cardNumber;
            this.cardHolderName = cardHolderName;
            this.expirationMonth = expirationMonth;
            this.expirationYear = expirationYear;
            this.paymentMethod = paymentMethod;
            this.cvv2 = cvv2;
            this.address = address;

        }

        public CardInformation build() {
            return new CardInformation(this);
        }
    }

    /**
     * Returns a Guava Function that maps a service card payment method to a CardInformation under
     * the given charge account. It starts from extractCard, then copies active, card status, brand
     * name and payment reference onto the builder.
     */
    public static Function<CardPaymentMethod, CardInformation> transformFromCardPaymentMethodFunction(final String chargeAccountId) {
        return new Function<CardPaymentMethod, CardInformation>() {
            @Override
            public CardInformation apply(CardPaymentMethod cardPaymentMethod) {
                CardInformation.Builder builder = extractCard(chargeAccountId,
                        cardPaymentMethod.getPaymentMethodId(), cardPaymentMethod.getCard());
                builder.active = cardPaymentMethod.getActive();
                builder.cardStatus = cardPaymentMethod.getCardStatus();
                builder.brandName = cardPaymentMethod.getBrandName();
                builder.retrievalReference = cardPaymentMethod.getPaymentReference();
                return builder.build();
            }
        };
    }

    /**
     * This creates a CardInformation builder so we can  add additional data
     */
    public static CardInformation.Builder extractCard(String chargeAccountId,
                                                      String paymentMethodId, Card card) {

        // The nested PaymentMethod takes its type and card type from the card, but its id comes
        // from the paymentMethodId argument.
        PaymentMethod.Builder paymethodBuilder = new PaymentMethod.Builder(card.getPaymentMethodType(),
                card.getCardType());
        paymethodBuilder.paymentMethodId = paymentMethodId;

        CardInformation.Builder builder = new CardInformation.Builder(chargeAccountId, card.getCardNumber(),
                card.getCardHolderName(), card.getExpirationMonth(), card.getExpirationYear(),
                paymethodBuilder.build(), card.getCvv2(), card.getBillingAddress());

        builder.visibleDigits = card.getCardNumberLastFourDigits();

        return builder;
    }

    /**
     * To create a card for creation
     */
    public static CardInformation createCardInformation(Card card, String chargeAccountId,
                                                        PaymentMethod paymentMethod, PaymentReference paymentReference) {

        // Passes null for the payment method to the constructor and sets the supplied one just
        // after. brandName is left unset, so the built card gets GENERIC, and visibleDigits stays
        // null.
        CardInformation.Builder cardInfoBuilder = new CardInformation.Builder(chargeAccountId, card.getCardNumber(),
                card.getCardHolderName(), card.getExpirationMonth(), card.getExpirationYear(),
                null, card.getCvv2(), card.getBillingAddress());
        cardInfoBuilder.paymentMethod = paymentMethod;
        cardInfoBuilder.retrievalReference = paymentReference;
        return cardInfoBuilder.build();
    }
}
