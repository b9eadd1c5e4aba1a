/*
 * LinearLayoutManager whose scrolling can be turned off on both axes at once: an axis scrolls only
 * while scrollEnabled is true and the base manager's orientation allows it.
 */
package com.evtetec.wdpro.park.dashboard.commons;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class ScrollableLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollableLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public final boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
