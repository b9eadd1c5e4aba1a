/*
 * Binds subscription-list rows in a RecyclerView: onCreateViewHolder inflates a row with a name, a
 * description and a toggle switch, and onBindViewHolder fills that row from a UISubscriptionList
 * item. The position checker given to the constructor decides whether a row gets the larger top or
 * bottom margin kept for the first and last items; all other edges use the default margin. Each
 * holder keeps the item it was last bound to. When the user flips the switch, the holder reports
 * that item and the new checked state to the toggled listener.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.notification.presentation.model.UISubscriptionList;
import com.google.common.base.Strings;

public final class UISubscriptionListDelegateAdapter implements DelegateAdapter {

    /**
     * Decides for each item whether its row sits at either end of the list, because the adapter
     * itself tracks no positions.
     */
    private final UISubscriptionListPositionChecker subscriptionListPositionChecker;
    final UISubscriptionListToggledListener subscriptionListToggledListener;

    /**
     * Pixel sizes are read once in the constructor from dimension resources, so binding does no
     * resource lookups.
     */
    private final int firstElementMarginTop;
    private final int lastElementMarginBottom;
    private final int defaultMargin;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        UISubscriptionListViewHolder viewHolder = (UISubscriptionListViewHolder) holder;
        UISubscriptionList subscriptionList = (UISubscriptionList) item;
        // Stored before the switch listener is reattached, so a later toggle reports this item and
        // not the one the recycled holder showed before.
        viewHolder.item = subscriptionList;

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        // An item that is both first and last, as in a one-item list, gets the first-item top
        // margin and the last-item bottom margin.
        params.topMargin = subscriptionListPositionChecker.isFirstItem(subscriptionList) ? firstElementMarginTop : defaultMargin;
        params.bottomMargin = subscriptionListPositionChecker.isLastItem(subscriptionList) ? lastElementMarginBottom : defaultMargin;
        viewHolder.itemView.setLayoutParams(params);

        viewHolder.itemView.invalidate();

        String name = subscriptionList.name;
        // Falls back to the id only when the name is null; an empty name is shown as it is.
        viewHolder.subscriptionListName.setText(name != null ? name : subscriptionList.id);

        String description = subscriptionList.description;
        if (Strings.isNullOrEmpty(description)) {
            viewHolder.subscriptionListDescription.setVisibility(View.GONE);
        } else {
            viewHolder.subscriptionListDescription.setVisibility(View.VISIBLE);
            viewHolder.subscriptionListDescription.setText(description);
        }

        // While the item is loading, the switch ignores clicks and is drawn at half opacity, so
        // the user cannot toggle it again until loading ends.
        boolean enabled = !subscriptionList.loading;
        viewHolder.aSwitch.setClickable(enabled);
        float alpha = enabled ? 1 : 0.5f;
        viewHolder.aSwitch.setAlpha(alpha);

        // Detach the listener so that restoring the checked state does not report a toggle
        viewHolder.aSwitch.setOnCheckedChangeListener(null);
        viewHolder.aSwitch.setChecked(subscriptionList.enabled);
        viewHolder.aSwitch.setOnCheckedChangeListener(viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new UISubscriptionListViewHolder(parent);
    }

    public final class UISubscriptionListViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        protected final TextView subscriptionListName;
        protected final TextView subscriptionListDescription;
        protected final SwitchCompat aSwitch;

        protected UISubscriptionList item;

        public UISubscriptionListViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_list_item, parent, false));
            subscriptionListName = (TextView) itemView.findViewById(R.id.subscription_list_name);
            subscriptionListDescription = (TextView) itemView.findViewById(R.id.subscription_list_description);
            aSwitch = (SwitchCompat) itemView.findViewById(R.id.subscription_list_toggle);
            // The holder is its own listener; item stays null until the first bind, and every bind
            // detaches and reattaches this listener.
            aSwitch.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
            // Reports the item from the most recent bind; this adapter never changes item.enabled
            // itself.
            subscriptionListToggledListener.onUISubscriptionListToggled(item, isChecked);
        }

    }

    public UISubscriptionListDelegateAdapter(Context context,
                                             UISubscriptionListPositionChecker subscriptionListPositionChecker,
                                             UISubscriptionListToggledListener subscriptionListToggledListener) {
        this.subscriptionListPositionChecker = subscriptionListPositionChecker;
        this.subscriptionListToggledListener = subscriptionListToggledListener;

        // Top margin for the first row, bottom margin for the last row, and the shared margin for
        // every other edge, each converted to whole pixels.
        firstElementMarginTop = context.getResources().getDimensionPixelSize(R.dimen.margin_xxlarge);
        lastElementMarginBottom = context.getResources().getDimensionPixelSize(R.dimen.margin_xxxlarge);
        defaultMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_large);
    }

    public interface UISubscriptionListPositionChecker {
        boolean isFirstItem(UISubscriptionList subscriptionList);

        boolean isLastItem(UISubscriptionList subscriptionList);
    }

    public interface UISubscriptionListToggledListener {
        void onUISubscriptionListToggled(UISubscriptionList subscriptionList, boolean enabled);
    }

}
