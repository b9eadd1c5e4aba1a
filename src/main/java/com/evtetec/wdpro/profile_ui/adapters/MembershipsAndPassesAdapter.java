/*
 * Drives the memberships and passes list through three states: loading, empty, and a filled list
 * of member affiliation rows. Four delegates are registered by view type: the empty-state layout
 * under 1, affiliation rows under 5, the loader under 9 and the link MEP row under 11. When
 * linkMepAvailable is true, both the empty and the filled states start with the link MEP item.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;

import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.commons.adapter.EmptyRecyclerViewType;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.adapter_items.LinkMEPItem;
import com.evtetec.wdpro.profile_ui.model.adapter_items.MembershipsAndPassesItem;

import java.util.List;

/**
 * {@link BaseRecyclerViewAdapter} that shows the user's memberships and passes,
 * optionally preceded by the link MEP item.
 */
public final class MembershipsAndPassesAdapter extends BaseRecyclerViewAdapter {

    private final RecyclerViewType emptyListViewType;

    private final LoadingAdapter.LoadingViewType loaderViewType;

    /**
     * Fixed at construction, so whether the link row appears cannot change for the lifetime of
     * this adapter.
     */
    private final boolean linkMepAvailable;

    /**
     * Instantiates the memberships and passes adapter.
     */
    public MembershipsAndPassesAdapter(Context context, boolean linkMepAvailable,
                                       LinkMEPDelegateAdapter.OnLinkMEPClickListener onLinkMEPClickListener) {
        this.linkMepAvailable = linkMepAvailable;
        loaderViewType = new LoadingAdapter.LoadingViewType(context
                .getString(R.string.memberships_passes_loading_message));
        // Uses 1, the same key under which the empty-memberships layout delegate is registered
        // below.
        emptyListViewType = new EmptyRecyclerViewType(1);

        delegateAdapters = new SparseArrayCompat<>(4);
        delegateAdapters.put(1,
            new GenericLayoutAdapter(R.layout.layout_empty_memberships_and_passes));
        delegateAdapters.put(5, new AffiliationRowDelegateAdapter(context));
        delegateAdapters.put(9, new LoadingAdapter());
        delegateAdapters.put(11, new LinkMEPDelegateAdapter(onLinkMEPClickListener));
    }

    /**
     * Shows the loading screen.
     */
    public void showLoadingScreen() {
        clearItemsAndNotify();
        addViewTypeOnceAndNotify(loaderViewType);
    }

    /**
     * Add screen with the empty state.
     */
    public void showEmptyScreen(final LinkMEPItem linkMEPItem) {
        // The link row is added first so it sits above the empty placeholder.
        clearItemsAndNotify();
        if (linkMepAvailable) {
            addViewTypeOnceAndNotify(linkMEPItem);
        }
        addViewTypeOnceAndNotify(emptyListViewType);
    }

    /**
     * Sets the user's affiliations list
     *
     * @param linkMEPItem the link MEP item shown when linking is available
     */
    public void setUserAffiliations(List<MembershipsAndPassesItem> associatedAffiliations,
                                    final LinkMEPItem linkMEPItem) {
        // An empty list falls through to showEmptyScreen, so the same linkMEPItem is shown in
        // either case.
        if (!associatedAffiliations.isEmpty()) {
            clearItemsAndNotify();
            if (linkMepAvailable) {
                // Added at index 0, ahead of the affiliation rows, and the range insert below
                // covers it; for example, one link item plus three affiliations inserts 4 rows.
                items.add(linkMEPItem);
            }
            items.addAll(associatedAffiliations);
            notifyItemRangeInserted(0, items.size());
        } else {
            showEmptyScreen(linkMEPItem);
        }
    }
}
