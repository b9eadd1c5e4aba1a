/*
 * Defines what sticky-header code needs from an adapter: item count, header positions and types,
 * and creating and binding header holders.
 */
package com.evtetec.wdpro.support.sticky_header;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    int getHeaderType(int i);

    int getItemCount();

    boolean isHeader(int i);

    void onBindHeaderViewHolder(VH vh);

    void onBindStickyHeaderViewHolder(VH vh, int i);

    VH onCreateViewHolder(ViewGroup viewGroup, int i);
}
