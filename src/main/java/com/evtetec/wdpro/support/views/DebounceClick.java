package com.evtetec.wdpro.support.views;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lets a click through only when the same view had no click let through within the minimum
 * interval.
 */
public final class DebounceClick {

    private final long minimumInterval;
    private final Map<View, Long> lastClicks = new WeakHashMap<>();

    public DebounceClick(long minimumInterval) {
        this.minimumInterval = minimumInterval;
    }

    /**
     * Returns true when the click on this view is to be handled.
     */
    public boolean debounceClick(View view) {
        long now = SystemClock.uptimeMillis();
        Long last = lastClicks.get(view);
        if (last != null && now - last < minimumInterval) {
            return false;
        }
        lastClicks.put(view, now);
        return true;
    }
}
