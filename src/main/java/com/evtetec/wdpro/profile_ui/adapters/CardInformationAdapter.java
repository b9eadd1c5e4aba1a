/*
 * Binds a saved card row showing the masked number, the expiry date, a brand logo and an
 * accessibility summary, with edit and delete buttons. onBindViewHolder stores the bound
 * CardInformation on the CardViewHolder. The holder's click handlers, created once in its
 * constructor, pass that stored card to the listener. The card type is resolved from the payment
 * method string by short name, then by full name. A Visa with the Disney brand is switched to the
 * Disney Visa type and label, which drive both the logo and the spoken description.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import static com.evtetec.wdpro.service.util.CreditCardUtils.ensureTwoDigitYear;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.CardInformation;
import com.evtetec.wdpro.profile_ui.utils.CreditCardLogos;
import com.evtetec.wdpro.service.util.CreditCardUtils.BrandName;
import com.evtetec.wdpro.service.util.CreditCardUtils.CreditCardType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Adapter to render a CreditCard with editing actions.
 */

public final class CardInformationAdapter implements DelegateAdapter {

    /**
     * May be null; both click handlers check it before calling.
     */
    final CardInformationAdapterListener listener;

    public interface CardInformationAdapterListener {
        void editCard(CardInformation cardInformation);

        void deleteCard(CardInformation cardInformation);
    }

    public CardInformationAdapter(CardInformationAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        CardInformation cardInformation = (CardInformation) item;
        Context context = cardViewHolder.itemView.getContext();

        // Recycled holders keep the same click handlers, so this assignment is what makes edit and
        // delete act on the card now shown rather than an earlier one.
        cardViewHolder.cardInformation = cardInformation;
        cardViewHolder.cardNumber.setText(context.getString(R.string.card_number_last_digits,
                cardInformation.visibleDigits));
        // The month is parsed and zero-padded, so "3" becomes "03"; a month that is not numeric
        // throws NumberFormatException.
        cardViewHolder.cardExpirationDate.setText(
                context.getString(R.string.expires_information, String.format("%02d", Integer.parseInt
                                (cardInformation.expirationMonth)),
                        ensureTwoDigitYear(cardInformation.expirationYear)));
        String paymentMethodString = cardInformation.paymentMethod.paymentMethod;
        BrandName brandName = cardInformation.brandName;

        // The short name is tried first, with the full name as the fallback.
        CreditCardType creditCardType = CreditCardType.getFromShortName(paymentMethodString);
        if (creditCardType == null) {
            creditCardType = CreditCardType.getFromName(paymentMethodString);
        }
        // Clarifying between regular visa and disney visa and asigning constant value.
        if (creditCardType.equals(CreditCardType.VISA) && brandName != null && brandName
                .equals(BrandName.DISNEY)) {
            creditCardType = CreditCardType.VISA_DISNEY;
            // The label changes too, so the content description below reads Disney Visa instead of
            // the raw payment method string.
            paymentMethodString = "Disney Visa";
        }

        cardViewHolder.imageView.setImageResource(CreditCardLogos.getFromCreditCardType(creditCardType).iconResId);

        // Spoken expiration date, e.g. "March 2025"
        Calendar expirationDate = Calendar.getInstance();
        // The day is set to 1 before the month because Calendar is lenient: on the 31st, setting
        // April would otherwise roll the date into May.
        expirationDate.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are zero-based, so "3" becomes index 2, which is March.
        expirationDate.set(Calendar.MONTH, Integer.valueOf(cardInformation.expirationMonth) - 1);
        // The year is first reduced to two digits, e.g. "27" or "2027" becomes 2027.
        expirationDate.set(Calendar.YEAR, Integer.valueOf("20" + ensureTwoDigitYear(cardInformation.expirationYear)));
        // Locale.US keeps the month names in English whatever the device locale is.
        String expirationDateDescription = new SimpleDateFormat("MMMM yyyy", Locale.US)
                .format(expirationDate.getTime());

        cardViewHolder.cardInformationContainer.setContentDescription(context.getString(R.string
                        .payments_accessibility_card_information_content_description,
                paymentMethodString, cardInformation.visibleDigits,
                expirationDateDescription));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new CardViewHolder(parent);
    }


    /**
     * {@link android.support.v7.widget.RecyclerView.ViewHolder} of {@link CardInformation}
     */
    public final class CardViewHolder extends RecyclerView.ViewHolder {

        private CardInformation cardInformation;

        private final TextView cardNumber;

        private final TextView cardExpirationDate;

        private final ImageView imageView;

        private final ViewGroup cardInformationContainer;

        /**
         * The views are found once per holder; only cardInformation changes on each bind.
         */
        public CardViewHolder(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_card_information, parent, false));
            cardNumber = (TextView) itemView.findViewById(R.id.card_number);
            cardExpirationDate = (TextView) itemView.findViewById(R.id.card_expiration_date);
            imageView = (ImageView) itemView.findViewById(R.id.image_credit_card);
            cardInformationContainer = (ViewGroup) itemView.findViewById(R.id.card_information_container);
            itemView.findViewById(R.id.edit_card_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.editCard(cardInformation);
                    }
                }
            });
            itemView.findViewById(R.id.delete_card_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.deleteCard(cardInformation);
                    }
                }
            });
        }
    }

}
