/*
 * Draws one cached header view from HeaderViewCache over the top of the list, chosen by the
 * adapter position of the first visible child. The header sits at the list top from
 * headerPositionCalculator plus margins, and moves up when the first row not hidden by it has a
 * different header whose top would overlap it.
 */
package com.evtetec.wdpro.support.sticky_header;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the header of the first visible row over the top of the list. A row that is itself the
 * header stays in place while it is fully below the list top, and a row with another header pushes
 * the drawn header up as it arrives.
 */
public final class StickyHeadersItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadersAdapter adapter;

    public final HeaderViewCache headerProvider;

    private final HeaderPositionCalculator headerPositionCalculator;

    public StickyHeadersItemDecoration(StickyHeadersAdapter adapter) {
        this.adapter = adapter;
        this.headerProvider = new HeaderViewCache(adapter);
        this.headerPositionCalculator = new HeaderPositionCalculator(adapter, headerProvider);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (parent.getChildCount() == 0 || adapter.getItemCount() == 0) {
            return;
        }
        View firstChild = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(firstChild);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        View header = headerProvider.getHeader(parent, position);
        if (header == null) {
            return;
        }
        int listTop = headerPositionCalculator.getListTop(parent);
        // A first row that is itself the header and sits at or below the list top already shows
        // the header, so no copy is drawn.
        if (adapter.isHeader(position) && firstChild.getTop() >= listTop) {
            return;
        }
        Rect margins = DimensionCalculator.getMargins(header);
        int top = listTop + margins.top + headerPositionCalculator.marginTop;

        // Header views are cached one per header type, so a different view means a different
        // header. Example: top 0, height 40, next row top 25, bottom margin 5: nextTop 20 < 40, so
        // top becomes -20.
        View next = headerPositionCalculator.getFirstViewUnObscuredByHeader(parent, header);
        if (next != null) {
            int nextPosition = parent.getChildAdapterPosition(next);
            if (nextPosition != RecyclerView.NO_POSITION) {
                View nextHeader = headerProvider.getHeader(parent, nextPosition);
                int nextTop = next.getTop() - margins.bottom;
                if (nextHeader != null && nextHeader != header && nextTop < top + header.getHeight()) {
                    top = nextTop - header.getHeight();
                }
            }
        }

        canvas.save();
        canvas.translate(parent.getPaddingLeft() + margins.left, top);
        header.draw(canvas);
        canvas.restore();
    }
}
