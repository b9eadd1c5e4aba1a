package com.evtetec.wdpro.commons.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of {@link RecyclerViewType} items. Each view type is created and bound by
 * the {@link DelegateAdapter} registered for it in delegateAdapters, which subclasses fill, and
 * gets its accessibility details from the optional accessibilityDelegateAdapters.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected SparseArrayCompat<DelegateAdapter> delegateAdapters;

    protected SparseArrayCompat<AccessibilityDelegateAdapter> accessibilityDelegateAdapters;

    protected List<RecyclerViewType> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateAdapters.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewType item = items.get(position);
        delegateAdapters.get(item.getViewType()).onBindViewHolder(holder, item);
        AccessibilityDelegateAdapter accessibilityDelegateAdapter =
                accessibilityDelegateAdapters != null ? accessibilityDelegateAdapters.get(item.getViewType()) : null;
        if (accessibilityDelegateAdapter != null) {
            accessibilityDelegateAdapter.onBindViewHolderAccessibility(holder, item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends the item unless the list holds it already.
     */
    public void addViewTypeOnceAndNotify(RecyclerViewType item) {
        if (!items.contains(item)) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    public void clearItemsAndNotify() {
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void removeViewTypeAndNotify(RecyclerViewType item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
