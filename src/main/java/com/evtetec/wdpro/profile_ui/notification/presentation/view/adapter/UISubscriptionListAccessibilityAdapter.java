/*
 * Gives each subscription list row a spoken description and routes TalkBack clicks to the toggle
 * listener. onBindViewHolderAccessibility casts the holder and item to the subscription list types
 * and builds the content description from the row's name, description and switch state. It then
 * installs a delegate that intercepts click events. On a click the delegate asks the listener to
 * flip the subscription, announces the result, and after a delay taken from a resource moves
 * accessibility focus back to the row.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.evtetec.wdpro.commons.adapter.AccessibilityDelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

/**
 * This element will cover all the accessibility specifications for the UISubscriptionListDelegateAdapter.
 **/
public final class UISubscriptionListAccessibilityAdapter implements AccessibilityDelegateAdapter {

    private final UISubscriptionListDelegateAdapter.UISubscriptionListToggledListener subscriptionListToggledListener;

    public UISubscriptionListAccessibilityAdapter(final UISubscriptionListDelegateAdapter.UISubscriptionListToggledListener subscriptionListToggleListener) {
        this.subscriptionListToggledListener = subscriptionListToggleListener;
    }

    @Override
    public void onBindViewHolderAccessibility(final RecyclerView.ViewHolder holder, final RecyclerViewType item) {
        // The casts assume this adapter is only used for subscription list rows; any other holder
        // or item type throws ClassCastException.
        final UISubscriptionListDelegateAdapter.UISubscriptionListViewHolder viewHolder = (UISubscriptionListDelegateAdapter.UISubscriptionListViewHolder) holder;
        final UISubscriptionList uiSubscriptionList = (UISubscriptionList) item;
        final Context context = viewHolder.itemView.getContext();
        ContentDescriptionBuilder descriptionBuilder = new ContentDescriptionBuilder(context);
        descriptionBuilder.appendWithSeparator(viewHolder.subscriptionListName.getText().toString());
        descriptionBuilder.appendWithSeparator(viewHolder.subscriptionListDescription.getText().toString());
        // The spoken state is read from the switch's checked state at bind time, not from the
        // model.
        descriptionBuilder.appendWithSeparator(viewHolder.aSwitch.isChecked()
                ? R.string.profile_accessibility_subscription_list_subscribed
                : R.string.profile_accessibility_subscription_list_unsubscribed);
        descriptionBuilder.appendWithSeparator(R.string.accessibility_button_suffix);
        viewHolder.itemView.setContentDescription(descriptionBuilder.toString());

        // Setting a listener makes the row clickable, and a click on a View sends a
        // TYPE_VIEW_CLICKED accessibility event, which the delegate below intercepts.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //disable onClick listener for TalkBack
            }
        });

        viewHolder.itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEventUnchecked(final View host, final AccessibilityEvent event) {
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {

                    // The listener receives the opposite of the switch's current state; for
                    // example, a checked switch (true) requests false, which means unsubscribing.
                    boolean toggled = viewHolder.aSwitch.isChecked();
                    subscriptionListToggledListener.onUISubscriptionListToggled(uiSubscriptionList, !toggled);

                    // The switch is read again after the listener call: if it is still unchecked
                    // the announcement says subscribed, otherwise it says unsubscribed.
                    sendAccessibilityAnnouncement(context, !viewHolder.aSwitch.isChecked()
                            ? context.getString(R.string.profile_accessibility_subscription_list_subscribed)
                            : context.getString(R.string.profile_accessibility_subscription_list_unsubscribed));


                    final View hostView = host;
                    // After the delay from accessibility_delay_to_focus_subscription_item, focus
                    // is requested on the row again, so TalkBack returns to the item that was
                    // toggled.
                    hostView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (hostView != null) {
                                hostView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                            }
                        }
                    }, host.getResources().getInteger(R.integer.accessibility_delay_to_focus_subscription_item));
                }
                // Every event, whether a click or not, is still passed on to the default handling.
                super.sendAccessibilityEventUnchecked(host, event);
            }
        });
    }

    private void sendAccessibilityAnnouncement(final Context context, String msg) {
        AccessibilityManager myAccessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        // Nothing is sent unless an accessibility service is enabled, so users without one get no
        // announcement event.
        if (myAccessibilityManager.isEnabled()) {
            AccessibilityEvent myEvent = AccessibilityEvent.obtain();
            myEvent.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            myEvent.setClassName(getClass().getName());
            myEvent.setPackageName(context.getPackageName());
            myEvent.getText().add(msg);
            myAccessibilityManager.sendAccessibilityEvent(myEvent);
        }
    }
}
