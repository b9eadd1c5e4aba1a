/*
 * Delegate for rows whose content is a fixed layout: each holder inflates the layout id given to
 * the constructor, and binding changes nothing.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

/**
 * A generic layout implementation of {@link DelegateAdapter}
 */

public final class GenericLayoutAdapter implements DelegateAdapter {

    final int layoutId;

    public GenericLayoutAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * There is nothing item-specific to show, so recycled holders need no reset.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        // do nothing
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new GenericLayoutViewHolder(parent);
    }

    public final class GenericLayoutViewHolder extends RecyclerView.ViewHolder {

        public GenericLayoutViewHolder(ViewGroup parent) {
            // Reads layoutId from the enclosing adapter instance, which is why the holder is an
            // inner class.
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
    }
}
