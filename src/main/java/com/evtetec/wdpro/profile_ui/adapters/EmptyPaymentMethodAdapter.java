/*
 * Shows a single message row for the empty payment method state. EmptyPaymentMethodType carries
 * the message text and reports view type 7. onBindViewHolder copies that text into the TextView
 * that the holder looks up once from layout_add_payment_method.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;

/**
 * Adapter for empty payment method error message.
 */
public final class EmptyPaymentMethodAdapter implements DelegateAdapter {

    public static final class EmptyPaymentMethodType implements RecyclerViewType {

        /**
         * Package-private so the enclosing adapter can read it when binding.
         */
        String emptyPaymentMethodMessage;

        public EmptyPaymentMethodType(String emptyPaymentMethodMessage) {
            this.emptyPaymentMethodMessage = emptyPaymentMethodMessage;
        }

        @Override
        public int getViewType() {
            return 7;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        EmptyPaymentMethodHolder emptyPaymentMethodHolder = (EmptyPaymentMethodHolder) holder;
        EmptyPaymentMethodType viewType = (EmptyPaymentMethodType) item;
        // The message is passed straight to setText, so a null message shows empty text.
        emptyPaymentMethodHolder.emptyPaymentMethodTextView.setText(viewType.emptyPaymentMethodMessage);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new EmptyPaymentMethodHolder(parent);
    }

    /**
     * {@link android.support.v7.widget.RecyclerView.ViewHolder} of {@link EmptyPaymentMethodType}
     */
    public final class EmptyPaymentMethodHolder extends RecyclerView.ViewHolder {

        private TextView emptyPaymentMethodTextView;

        public EmptyPaymentMethodHolder(final ViewGroup parentView) {
            super(LayoutInflater.from(parentView.getContext())
                    .inflate(R.layout.layout_add_payment_method, parentView, false));
            // Looked up once per holder, so binding only sets the text.
            emptyPaymentMethodTextView = (TextView) itemView.findViewById(R.id.empty_payment_method_message);
        }
    }
}
