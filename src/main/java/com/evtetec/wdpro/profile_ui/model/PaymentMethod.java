/*
 * Carries a payment method's type, method and id as a Parcelable. Builder fixes the type and
 * method at construction and lets the id be set afterwards. The parcel constructor reads id, type
 * and method in the same order writeToParcel writes them.
 */
package com.evtetec.wdpro.profile_ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMethod implements Parcelable {
    public final String paymentMethodType;
    public final String paymentMethod;
    /**
     * Public and non-final, so the id can still be changed after build.
     */
    public String paymentMethodId;

    private PaymentMethod(Builder builder) {
        this.paymentMethodId = builder.paymentMethodId;
        this.paymentMethod = builder.paymentMethod;
        this.paymentMethodType = builder.paymentMethodType;
    }

    protected PaymentMethod(Parcel in) {
        paymentMethodId = in.readString();
        paymentMethodType = in.readString();
        paymentMethod = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentMethodId);
        dest.writeString(paymentMethodType);
        dest.writeString(paymentMethod);
    }

    public static final class Builder {
        final String paymentMethodType;
        final String paymentMethod;
        /**
         * Set directly after construction, as CardInformation.extractCard does; if it is never
         * set, the built PaymentMethod has a null id.
         */
        public String paymentMethodId;

        public Builder(String paymentMethodType, String paymentMethod) {
            this.paymentMethodType = paymentMethodType;
            this.paymentMethod = paymentMethod;
        }

        public PaymentMethod build() {
            return new PaymentMethod(this);
        }
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
}
