/*
 * Shows payment methods in a RecyclerView in one of three states: a loading row, an empty-message
 * row, or the cards of the payment accounts. Each show method first empties the list through
 * clearNonResetPinItems, then inserts its rows at the top and sends a matching insert
 * notification. Four delegate adapters registered in the constructor draw the rows. The loading
 * and empty items are created once and reused, so a message stored by showEmptyLayoutWithMessage
 * is kept for later calls.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;

import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.CardInformation;
import com.evtetec.wdpro.profile_ui.model.PaymentAccountInformation;
import com.evtetec.wdpro.profile_ui.model.adapter_items.ResetPinItem;
import com.google.common.base.Strings;

import java.util.List;

/**
 * This adapter is to create list and display available payment types to user.
 */
public final class PaymentMethodAdapter extends BaseRecyclerViewAdapter {

    private final boolean resetPinAvailable = false;

    private final LoadingAdapter.LoadingViewType loaderViewType;

    private final EmptyPaymentMethodAdapter.EmptyPaymentMethodType emptyPaymentMethods;

    private ResetPinItem resetPinItem;

    public PaymentMethodAdapter(Context context,
            CardInformationAdapter.CardInformationAdapterListener cardActionlistener,
            ResetPinDelegateAdapter.ResetPinClickListener resetPinClickListener) {
        // Both placeholder items take their default text from string resources once, when the
        // adapter is built.
        loaderViewType = new LoadingAdapter.LoadingViewType(context.getString(R.string.payments_loading_label));
        emptyPaymentMethods = new EmptyPaymentMethodAdapter.EmptyPaymentMethodType(context.getString(R.string.payments_empty_message));
        resetPinItem = new ResetPinItem();

        // Delegates are stored under int keys in a sparse array sized for the four registered
        // below; the card and reset-pin delegates receive the listeners passed to this
        // constructor.
        delegateAdapters = new SparseArrayCompat<>(4);

        delegateAdapters.put(7, new EmptyPaymentMethodAdapter());
        delegateAdapters.put(9, new LoadingAdapter<>());
        delegateAdapters.put(10, new CardInformationAdapter(cardActionlistener));
        delegateAdapters.put(8, new ResetPinDelegateAdapter(resetPinClickListener));
    }

    private void clearNonResetPinItems() {
        if (resetPinAvailable) {
            int sizeToRemove = items.size() - 1;
            items.clear();
            items.add(resetPinItem);
            notifyItemRangeRemoved(0, sizeToRemove);
        } else {
            clearItemsAndNotify();
        }
    }

    public void showLoading() {
        clearNonResetPinItems();
        items.add(0, loaderViewType);
        notifyItemInserted(0);
    }

    public void showEmptyLayoutWithMessage(String message) {
        // A null or empty message keeps the current text, which is the resource default until a
        // non-empty message has been stored.
        if (!Strings.isNullOrEmpty(message)) {
            emptyPaymentMethods.emptyPaymentMethodMessage = message;
        }
        clearNonResetPinItems();
        items.add(0, emptyPaymentMethods);
        notifyItemInserted(0);
    }

    public void showPaymentMethods(List<PaymentAccountInformation> paymentAccounts) {
        removeViewTypeAndNotify(loaderViewType);
        clearNonResetPinItems();

        // Each account's cards are inserted at index 0, so accounts appear in reverse order while
        // each keeps its own card order: accounts [a1, a2] then [b1] give [b1, a1, a2]. An empty
        // account list leaves the list empty after the clear.
        for (PaymentAccountInformation paymentAccountInformation : paymentAccounts) {
            List<CardInformation> cardInformations = paymentAccountInformation.cards;
            //Make sure we show credit/debit card first
            items.addAll(0, cardInformations);
            notifyItemRangeInserted(0, cardInformations.size());
        }
    }

    public void showPinStatus(boolean isPinSet) {
        if (resetPinAvailable) {
            // The shared ResetPinItem is changed in place, and its row is redrawn at whatever
            // index it now holds.
            resetPinItem.pinSet = isPinSet;
            notifyItemChanged(items.indexOf(resetPinItem));
        }
    }
}
