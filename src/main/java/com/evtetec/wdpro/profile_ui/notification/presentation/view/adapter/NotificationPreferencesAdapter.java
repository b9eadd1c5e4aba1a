/*
 * Holds the recycler items for the notification preferences screen and switches between a single
 * enable-notifications row and the full set of subscription lists. The constructor maps view types
 * 13 and 14 to their delegate adapters and registers the accessibility adapter for type 14 only.
 * It also answers the first and last item queries from the subscription delegate, and replaces one
 * changed list in place without resetting the rest.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;

import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.commons.adapter.EmptyRecyclerViewType;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;

import java.util.Collection;

/**
 * Sets the collection of {@link UISubscriptionList} in the Notification preferences recycler view. It provides
 * the mechanism to update each element on its position instead reset the complete data set.
 * {@link NotificationPreferencesFragment}
 *
 */
public final class NotificationPreferencesAdapter extends BaseRecyclerViewAdapter implements
        UISubscriptionListDelegateAdapter.UISubscriptionListPositionChecker {

    public NotificationPreferencesAdapter(Context context,
                                          final EnableNotificationsDelegateAdapter.EnableNotificationsListener enableNotificationsAdapterListener,
                                          final UISubscriptionListDelegateAdapter.UISubscriptionListToggledListener subscriptionListToggleListener) {
        delegateAdapters = new SparseArrayCompat<>();
        accessibilityDelegateAdapters = new SparseArrayCompat<>();
        // view types: 13 is the enable notifications section, 14 a subscription list
        delegateAdapters.put(13, new EnableNotificationsDelegateAdapter(enableNotificationsAdapterListener));
        delegateAdapters.put(14, new UISubscriptionListDelegateAdapter(context, this,
                subscriptionListToggleListener));
        accessibilityDelegateAdapters.put(14, new UISubscriptionListAccessibilityAdapter(subscriptionListToggleListener));
    }

    public void showEnableNotificationsSection() {
        clearItemsAndNotify();
        addViewTypeOnceAndNotify(new EmptyRecyclerViewType(13));
    }

    public void clearItems() {
        clearItemsAndNotify();
    }

    public void showUISubscriptionLists(final Collection<UISubscriptionList> uiSubscriptionList) {
        clearItemsAndNotify();
        // The items were just cleared, so items.size() equals the number inserted and the range
        // starts at 0.
        items.addAll(uiSubscriptionList);
        notifyItemRangeInserted(0, items.size());
    }

    @Override
    public boolean isFirstItem(final UISubscriptionList uiSubscriptionList) {
        // Uses reference identity, so only the exact instance held in items matches, not an equal
        // copy.
        return items.get(0) == uiSubscriptionList;
    }

    @Override
    public boolean isLastItem(final UISubscriptionList uiSubscriptionList) {
        return items.get(items.size() - 1) == uiSubscriptionList;
    }

    public void subscriptionListChanged(final UISubscriptionList subscriptionList) {
        // indexOf finds the old entry by equals. Removing it and inserting the new object at the
        // same index swaps in the new instance, so later identity checks in isFirstItem and
        // isLastItem match it. For example, a list at index 2 is put back at index 2 and only row
        // 2 is redrawn.
        int position = items.indexOf(subscriptionList);
        items.remove(subscriptionList);
        items.add(position, subscriptionList);
        notifyItemChanged(position);
    }
}
