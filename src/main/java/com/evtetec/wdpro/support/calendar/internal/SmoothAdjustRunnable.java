/*
 * Animates the month list's height to its first child's height, using position 0, so only pages 0
 * and 1 resize along with the list and its parent.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.view.View;

public final class SmoothAdjustRunnable implements Runnable {

    final MonthModeRecyclerView recyclerView;

    public SmoothAdjustRunnable(MonthModeRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        View currentView = recyclerView.getChildAt(0);
        recyclerView.smoothAdjustComponentHeight(currentView, 0);
    }
}
