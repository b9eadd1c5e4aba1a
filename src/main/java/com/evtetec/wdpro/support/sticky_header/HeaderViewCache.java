package com.evtetec.wdpro.support.sticky_header;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Creates, binds and lays out one header view per header type and keeps it for later draws.
 * Clearing headerViews makes the next draw build them again.
 */
public final class HeaderViewCache implements HeaderProvider {

    public final SparseArray<View> headerViews = new SparseArray<>();

    private final StickyHeadersAdapter adapter;

    public HeaderViewCache(StickyHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns null when the position has no header.
     */
    @Override
    @SuppressWarnings("unchecked")
    public View getHeader(RecyclerView parent, int position) {
        int headerType = adapter.getHeaderType(position);
        if (headerType == -1) {
            return null;
        }
        View header = headerViews.get(headerType);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, headerType);
            // Bound as the row in the list first, then adapted to its sticky role.
            adapter.onBindHeaderViewHolder(holder);
            adapter.onBindStickyHeaderViewHolder(holder, headerType);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerType, header);
        }
        return header;
    }
}
