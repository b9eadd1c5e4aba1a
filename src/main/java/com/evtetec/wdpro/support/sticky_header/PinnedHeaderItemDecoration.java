/*
 * Draws a copy of the nearest header row at or above the first visible row over the top of a
 * RecyclerView whose adapter implements PinnedHeaderAdapter. onDrawOver finds that row with
 * findPinnedHeaderPosition and keeps one holder for the copy, binding, measuring and laying it out
 * only when the pinned position or view type changes. A data observer on the current adapter
 * clears pinnedPosition on every change so the next draw binds again.
 */
package com.evtetec.wdpro.support.sticky_header;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the last header row above the first visible row pinned to the top of the list. The adapter
 * says which view types are headers; the next header pushes the pinned one up as it arrives.
 */
public final class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private RecyclerView.ViewHolder pinnedHolder;
    /**
     * Adapter position last bound into pinnedHolder; NO_POSITION forces a fresh bind, measure and
     * layout on the next draw.
     */
    private int pinnedPosition = RecyclerView.NO_POSITION;
    private RecyclerView.Adapter observedAdapter;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Items at the same position may now hold other content, so the stored position no
            // longer proves the holder is current; each range callback delegates here.
            pinnedPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        // The observer is attached on the first draw with an adapter and moved when the list gets
        // a new one, so changes in the old adapter stop clearing the state.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
            pinnedPosition = RecyclerView.NO_POSITION;
        }
        // If the first child has no adapter position (-1), findPinnedHeaderPosition starts below
        // zero and returns NO_POSITION, so nothing is drawn.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = findPinnedHeaderPosition(adapter, firstPosition);
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int viewType = adapter.getItemViewType(headerPosition);
        if (pinnedHolder == null || pinnedHolder.getItemViewType() != viewType) {
            pinnedHolder = adapter.createViewHolder(parent, viewType);
            pinnedPosition = RecyclerView.NO_POSITION;
        }
        View header = pinnedHolder.itemView;
        if (pinnedPosition != headerPosition) {
            adapter.bindViewHolder(pinnedHolder, headerPosition);
            pinnedPosition = headerPosition;
            // Width is exactly the list's inner width; height is exact only for a positive fixed
            // layout height, while wrap_content and match_parent both measure unspecified.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }

        // Only the first header row below the first child counts; if it is closer to the top than
        // the copy's height, the copy moves up by the overlap. Example: padding top 0, height 50,
        // next header top 30 gives top -20.
        int top = parent.getPaddingTop();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION
                    && ((PinnedHeaderAdapter) adapter).isPinnedViewType(adapter.getItemViewType(position))) {
                if (child.getTop() < top + header.getHeight()) {
                    top = child.getTop() - header.getHeight();
                }
                break;
            }
        }

        canvas.save();
        canvas.translate(parent.getPaddingLeft(), top);
        header.draw(canvas);
        canvas.restore();
    }

    /**
     * @return the position of the nearest header at or above the given position, or
     * {@link RecyclerView#NO_POSITION} when there is none
     */
    static int findPinnedHeaderPosition(RecyclerView.Adapter adapter, int fromPosition) {
        // Clamped to the last item; an empty adapter or a start below zero skips the loop.
        for (int position = Math.min(fromPosition, adapter.getItemCount() - 1); position >= 0; position--) {
            if (((PinnedHeaderAdapter) adapter).isPinnedViewType(adapter.getItemViewType(position))) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Implemented by the adapter of a list that pins its header rows.
     */
    public interface PinnedHeaderAdapter {
        boolean isPinnedViewType(int viewType);
    }
}
