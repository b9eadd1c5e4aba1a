/*
 * Locates sticky headers in a RecyclerView by finding the first child not hidden under the current
 * header and the top line that headers stick to. Header lookups go through the shared
 * HeaderProvider, and margins come from DimensionCalculator.
 */
package com.evtetec.wdpro.support.sticky_header;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class HeaderPositionCalculator {
    final StickyHeadersAdapter adapter;
    final HeaderProvider headerProvider;
    int marginTop;
    private View topView;
    private int topViewOffset;

    public HeaderPositionCalculator(StickyHeadersAdapter adapter, HeaderProvider headerProvider) {
        this(adapter, headerProvider, (byte) 0);
    }

    private HeaderPositionCalculator(StickyHeadersAdapter adapter, HeaderProvider headerProvider, byte b) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.marginTop = 0;
    }

    /**
     * Scans children in layout order and returns the first one with no adapter position, a
     * different header, or a top below the header's bottom plus its vertical margins; returns null
     * when all are obscured.
     */
    final View getFirstViewUnObscuredByHeader(RecyclerView parent, View firstHeader) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect headerMargins = DimensionCalculator.getMargins(firstHeader);
            int adapterPosition = parent.getChildAdapterPosition(child);
            // Subtracting the top margin compares the outer edge of the child's slot.
            int top = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            // A child is obscured when it belongs to this header and starts above the header's bottom edge
            if (!(adapterPosition != -1 && this.headerProvider.getHeader(parent, adapterPosition) == firstHeader && top <= firstHeader.getBottom() + headerMargins.bottom + headerMargins.top)) {
                return child;
            }
        }
        return null;
    }

    /**
     * The top view's bottom is height plus y minus topViewOffset, e.g. 100 + 20 - 30 = 90; with
     * clip-to-padding and padding 8 it becomes 98.
     */
    final int getListTop(RecyclerView parent) {
        int listPadding;
        int topViewBottom = 0;
        if (this.topView != null) {
            topViewBottom = (int) ((((float) this.topView.getHeight()) + this.topView.getY()) - ((float) this.topViewOffset));
        }
        if (parent.getLayoutManager().getClipToPadding()) {
            listPadding = topViewBottom + parent.getPaddingTop();
        } else {
            listPadding = topViewBottom;
        }
        // A top view scrolled above the list would give a negative value, so it is floored at 0.
        return Math.max(listPadding, 0);
    }
}
