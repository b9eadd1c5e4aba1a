/*
 * A GridLayoutManager whose two scroll checks both return false, so a RecyclerView laid out with
 * it never scrolls in either direction; the constructors only pass their arguments on to
 * GridLayoutManager.
 */
package com.evtetec.wdpro.support.monthview_calendar.custom_view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

/**
 *
 * Grid layout manager that never scrolls.
 */
@Deprecated
public class ScrollDisabledGridLayoutManager extends GridLayoutManager {

    public ScrollDisabledGridLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr,
                                           final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ScrollDisabledGridLayoutManager(final Context context, final int spanCount, final int orientation, final boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public ScrollDisabledGridLayoutManager(final Context context, final int spanCount) {
        super(context, spanCount);
    }

    /**
     * Both overrides are final, so a subclass cannot turn scrolling back on.
     */
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }
}
