/*
 * List item that can measure how far a view lies below its enclosing RecyclerView; LoginItem
 * extends it.
 */
package com.evtetec.wdpro.park.dashboard.models;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public class AnchorPointItem implements RecyclerViewType {

    public Float anchorPoint;

    @Override
    public int getViewType() {
        return 15019;
    }

    /**
     * Sums getTop up the parent chain until it reaches a direct child of a RecyclerView: a view at
     * top 10 inside a layout at top 40 gives 50. The view must be nested in a RecyclerView, or the
     * walk runs past the view tree and fails.
     */
    public final Float getRelativeTop(View view) {
        Float relativeTop;

        if (view.getParent() instanceof RecyclerView) {
            relativeTop = (float) view.getTop();
        } else {
            relativeTop = (float) view.getTop() + getRelativeTop((View) view.getParent());
        }

        return relativeTop;
    }
}
