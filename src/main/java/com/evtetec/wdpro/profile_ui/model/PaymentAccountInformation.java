/*
 * Converts service PaymentAccount records into parcelable account objects holding a charge account
 * id, its cards and whether a PIN is set. transformFromPaymentAccountFunction maps each charge
 * method through CardInformation's function, using the account's id. containsCardsPredicate lets
 * callers keep only accounts with at least one card.
 */
package com.evtetec.wdpro.profile_ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtetec.wdpro.service.model.payment.PaymentAccount;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * PaymentAccountInformation contains the chargeAccountId and the list of payment method. A payment account is an
 * abstraction of profile payment as they are able to contain many cards, it is not as one-to-one relationship to a
 * card.
 */
public final class PaymentAccountInformation implements Parcelable {
    public final String chargeAccountId;
    public final List<CardInformation> cards;
    public final boolean pinSet;

    public PaymentAccountInformation(String chargeAccountId, List<CardInformation> cards, boolean pinSet) {

        this.chargeAccountId = chargeAccountId;
        this.cards = cards;
        this.pinSet = pinSet;
    }

    /**
     * Reads back in writeToParcel's order: the id, then the typed card list, then pinSet as one
     * byte, where any nonzero value means true.
     */
    protected PaymentAccountInformation(Parcel in) {
        chargeAccountId = in.readString();
        cards = in.createTypedArrayList(CardInformation.CREATOR);
        pinSet = in.readByte() != 0;
    }

    public static final Creator<PaymentAccountInformation> CREATOR = new Creator<PaymentAccountInformation>() {
        @Override
        public PaymentAccountInformation createFromParcel(Parcel in) {
            return new PaymentAccountInformation(in);
        }

        @Override
        public PaymentAccountInformation[] newArray(int size) {
            return new PaymentAccountInformation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chargeAccountId);
        dest.writeTypedList(cards);
        // Stores the boolean as a byte, 1 for true and 0 for false.
        dest.writeByte((byte) (pinSet ? 1 : 0));
    }

    public static Function<? super PaymentAccount, PaymentAccountInformation> transformFromPaymentAccountFunction() {
        return new Function<PaymentAccount, PaymentAccountInformation>() {
            @Override
            public PaymentAccountInformation apply(PaymentAccount paymentAccount) {

                final String chargeAccountId = paymentAccount.getChargeAccountId();
                // A null charge-method list becomes an empty mutable ArrayList. Otherwise the
                // transformed cards are copied into an ImmutableList, so whether cards can be
                // modified depends on which branch ran.
                List<CardInformation> cards = paymentAccount.getChargeMethods() != null ?
                        ImmutableList.copyOf(FluentIterable.from(paymentAccount.getChargeMethods())
                                .transform(CardInformation.transformFromCardPaymentMethodFunction(chargeAccountId))) : new ArrayList<CardInformation>();
                final boolean hasPinSet = paymentAccount.isPinSet();

                return new PaymentAccountInformation(chargeAccountId, cards, hasPinSet);
            }
        };
    }

    public static Predicate<? super PaymentAccountInformation> containsCardsPredicate() {
        return new Predicate<PaymentAccountInformation>() {
            @Override
            public boolean apply(PaymentAccountInformation paymentAccount) {

                // False for a null or empty card list, true otherwise.
                return (paymentAccount.cards != null && !paymentAccount.cards.isEmpty());
            }
        };
    }
}
