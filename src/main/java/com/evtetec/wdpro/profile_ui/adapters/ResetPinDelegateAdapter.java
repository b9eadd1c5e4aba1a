/*
 * Draws the PIN row of the payments list from a ResetPinItem: the button label, a formatted status
 * line and the visibility of the PIN number all follow the item's pinSet flag. The view holder
 * gives the status line a not-set default when it is created, and each bind overwrites it.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.adapter_items.ResetPinItem;
import com.evtetec.wdpro.profile_ui.utils.StringUtils;

public final class ResetPinDelegateAdapter implements DelegateAdapter {

    public interface ResetPinClickListener {
    }

    ResetPinClickListener resetPinClickListener;

    public ResetPinDelegateAdapter(ResetPinClickListener resetPinClickListener) {
        this.resetPinClickListener = resetPinClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        ResetPinViewHolder resetPinViewHolder = (ResetPinViewHolder) holder;
        ResetPinItem resetPinItem = (ResetPinItem) item;

        // Button Text set/reset
        int buttonTextResourceId = resetPinItem.pinSet ? R.string.payments_reset_button_label : R.string.payments_set_button_label;
        resetPinViewHolder.resetPinButton.setText(buttonTextResourceId);

        // The chosen status string is passed with the label format to
        // StringUtils.getFormattedText. After that, when no PIN is set, the PIN number is hidden
        // with INVISIBLE, which keeps its space.
        int pinStatusTextResourceId = resetPinItem.pinSet ? R.string.payments_pin_status_set: R.string.payments_pin_status_not_set;

        // pin status set/not set
        resetPinViewHolder.pinStatus.setText(StringUtils.getFormattedText(resetPinViewHolder.itemView.getContext(),
                R.string.payments_pin_status_label, pinStatusTextResourceId));

        // show/hide pin number
        resetPinViewHolder.pinNumber.setVisibility(resetPinItem.pinSet ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ResetPinViewHolder(parent);
    }

    /**
     * These fields are private, yet the enclosing adapter reads them in onBindViewHolder, which
     * Java allows for a nested class.
     */
    public final class ResetPinViewHolder extends RecyclerView.ViewHolder {
        private TextView pinStatus;
        private TextView pinNumber;
        private Button resetPinButton;

        public ResetPinViewHolder(ViewGroup parentView) {
            // The row is inflated without attaching it, since RecyclerView adds the row to the
            // list itself.
            super(LayoutInflater.from(parentView.getContext())
                    .inflate(R.layout.row_reset_pin, parentView, false));

            pinStatus = (TextView) itemView.findViewById(R.id.tv_pin_status_label);
            pinNumber = (TextView) itemView.findViewById(R.id.tv_pin_number);
            resetPinButton = (Button) itemView.findViewById(R.id.button_reset_pin);

            // The listener has no callback to invoke, so a click does nothing
            resetPinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Gives the status line its not-set text before the first bind.
            pinStatus.setText(StringUtils.getFormattedText(itemView.getContext(),
                    R.string.payments_pin_status_label, R.string.payments_pin_status_not_set));
        }
    }
}
