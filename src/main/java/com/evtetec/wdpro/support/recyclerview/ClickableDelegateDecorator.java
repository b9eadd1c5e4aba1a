/*
 * Wraps another delegate adapter to make each bound row clickable: binding runs the wrapped
 * adapter first, then attaches a click handler that asks the navigation provider for an entry for
 * that item and hands it to the hosting Activity, followed by an analytics model when one is
 * available. The Builder collects the wrapped adapter and the two optional providers.
 */
package com.evtetec.wdpro.support.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsModel;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.support.views.DebouncedOnClickListener;

public final class ClickableDelegateDecorator extends DelegateAdapterDecorator {

    final RecyclerViewNavigationEntryProvider clickNavigationEntryProvider;

    final RecyclerViewAnalyticsModelProvider recyclerViewAnalyticsModelProvider;

    public ClickableDelegateDecorator(Builder builder) {
        super(builder.delegateAdapter);
        this.clickNavigationEntryProvider = builder.clickNavigationEntryProvider;
        this.recyclerViewAnalyticsModelProvider = builder.recyclerViewAnalyticsModelProvider;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final RecyclerViewType item) {
        super.onBindViewHolder(holder, item);
        // Holders are recycled, so the listener left from a previous item is cleared first; with
        // no navigation provider the row stays unclickable.
        holder.itemView.setOnClickListener(null);
        if (clickNavigationEntryProvider != null) {
            // Resolved at bind time, so an Activity that does not implement
            // RecyclerViewClickListener fails here with IllegalArgumentException rather than on
            // click.
            final RecyclerViewClickListener recyclerViewClickListener = RecyclerViewUtil.extractRecyclerViewClickListener(holder);
            holder.itemView.setOnClickListener(new DebouncedOnClickListener(200L) {
                @Override
                public final void onDebouncedClick() {
                    // The entry is fetched on each click, not at bind; a null entry makes the
                    // click do nothing, and analytics are sent only after onItemClicked has run.
                    final NavigationEntry navigationEntry = clickNavigationEntryProvider.getNavigationEntry(item);
                    if (navigationEntry != null) {
                        recyclerViewClickListener.onItemClicked(navigationEntry);

                        if (recyclerViewAnalyticsModelProvider != null) {
                            AnalyticsModel analyticsModel = recyclerViewAnalyticsModelProvider.getCardAnalyticsModel(item);
                            if (analyticsModel != null) {
                                recyclerViewClickListener.onAnalyticsModelFired(analyticsModel);
                            }
                        }
                    }
                }
            });
        }
    }

    public static final class Builder {
        DelegateAdapter delegateAdapter;

        public RecyclerViewNavigationEntryProvider clickNavigationEntryProvider;

        public RecyclerViewAnalyticsModelProvider recyclerViewAnalyticsModelProvider;

        public Builder(DelegateAdapter delegateAdapter) {
            this.delegateAdapter = delegateAdapter;
        }

    }
}
