/*
 * Adds to a delegate adapter a hook that binds an item of type T into the holder shown as the
 * pinned header.
 */
package com.evtetec.wdpro.support.sticky_header;

import android.support.v7.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public interface StickyHeaderDelegateAdapter<VH extends RecyclerView.ViewHolder, T extends RecyclerViewType> extends DelegateAdapter<VH, T> {
    void onBindStickyHeaderViewHolder(VH vh, T t);
}
