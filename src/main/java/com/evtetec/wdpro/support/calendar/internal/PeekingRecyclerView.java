/*
 * Lays pages out in a horizontal line with a fixed peek, so that neighbouring pages show at the
 * sides, and snaps scrolling to a page. Subclasses name the peek dimension resource; it is read
 * once during construction and then drives page size, margins, measuring, the scroll offset and
 * which small snaps are ignored. Child focus requests are swallowed, and the list reports itself
 * as the focus.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * This is for a horizontal RecyclerView that is centers and has fixed width
 * Logic can be broken down into a more generic LayoutManager with ScrollView or vertical RecyclerView
 */
abstract class PeekingRecyclerView extends RecyclerView implements PeekingLayoutParamsBuilder {

    /**
     * Get the dimention reference
     */
    public abstract int getPeekDimension();

    /**
     * This is set before subclass constructors run, so getPeekDimension must not depend on
     * subclass fields.
     */
    private final int peek = getResources().getDimensionPixelSize(getPeekDimension());

    public PeekingRecyclerView(Context context) {
        this(context, null);
    }

    public PeekingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PeekingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new PeekingLayoutManager(getContext()));
        LinearSnapHelper peekingSnapHelper = new LinearSnapHelper() {
            @Override
            public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
                int[] out = super.calculateDistanceToFinalSnap(layoutManager, targetView);
                if (null != out) {
                    //Ignore horizontal snaps no longer than a third of the peek
                    if (Math.abs(out[0]) <= (peek/3)) {
                        // For example, with a 90 px peek, snaps of up to 30 px are dropped and
                        // larger ones are kept.
                        out[0] = 0;
                    }
                }
                return out;
            }
        };
        peekingSnapHelper.attachToRecyclerView(this);
    }

    @Override
    public MarginLayoutParams getMarginLayoutParams(int width, int height) {
        // For example, a 1000 px width with a 100 px peek gives a 900 px page with a 50 px right
        // margin.
        MarginLayoutParams params = new MarginLayoutParams(width - peek, height);
        params.setMargins(0, 0, peek / 2, 0);
        return params;
    }

    @Override
    public View findFocus() {
        //Always report this view as the focused one
        return this;
    }

    private final class PeekingLayoutManager extends LinearLayoutManager {

        PeekingLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        public final void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            int additionalSpace;
            // Inner pages are measured with a full peek taken off the width, and the first and
            // last pages with half a peek.
            if (getChildAdapterPosition(child) != 0 && getChildAdapterPosition(child) != getAdapter().getItemCount() - 1) {
                additionalSpace = widthUsed + peek;
            } else {
                additionalSpace = widthUsed + peek / 2;
            }
            super.measureChildWithMargins(child, additionalSpace, heightUsed);
        }

        @Override
        public final void scrollToPosition(int position) {
            // The target lands half a peek from the left edge.
            int offsetLeft = peek / 2;
            scrollToPositionWithOffset(position, offsetLeft);
        }

        /**
         * Returning true marks the request as handled, so focusing a child does not scroll the
         * list.
         */
        @Override
        public final boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
            // Ignore focus requests coming from the children
            return true;
        }
    }
}
