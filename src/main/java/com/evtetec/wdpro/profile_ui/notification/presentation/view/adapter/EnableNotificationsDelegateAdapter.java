/*
 * Supplies the recycler row that asks the user to turn on app notifications. onCreateViewHolder
 * inflates the form and wires its button to the listener given at construction, so a click reaches
 * that listener directly. Binding does nothing because the row carries no data of its own to show.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;

/**
 * Delegate adapter showing the enable notifications section
 *
 */
public final class EnableNotificationsDelegateAdapter implements DelegateAdapter {

    final EnableNotificationsListener listener;

    public EnableNotificationsDelegateAdapter(EnableNotificationsListener enableNotificationsAdapterListener) {
        listener = enableNotificationsAdapterListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new EnableNotificationsViewHolder(parent);
    }

    /**
     * Left empty because the section's content is fixed by the layout and its click handler is set
     * once, when the holder is created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {

    }

    /**
     * native android view holder
     */
    private final class EnableNotificationsViewHolder extends RecyclerView.ViewHolder {
        private EnableNotificationsViewHolder(ViewGroup itemView) {
            super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.form_enable_notifications, itemView, false));
            View enableNotificationButton = this.itemView.findViewById(R.id.enable_notifications_btn);
            enableNotificationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The constructor does not check the listener, so it may be null; in that case
                    // the click is ignored.
                    if (listener != null) {
                        listener.enableNotifications();
                    }
                }
            });

        }
    }

    public interface EnableNotificationsListener {
        void enableNotifications();
    }
}
