package com.evtetec.wdpro.support.views;

import android.view.View;

/**
 * A {@link View.OnClickListener} that debounces multiple clicks posted in rapid succession.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {
    private DebounceClick debounceClick;

    /**
     * Constructor that allows specificy the interval for debouncing in milliseconds.
     */
    public DebouncedOnClickListener(long minimumMillisBetweenClicks) {
        debounceClick = new DebounceClick(minimumMillisBetweenClicks);
    }

    /**
     * Called when a click event is received that isn't being debounced by the internal mechanism.
     */
    public abstract void onDebouncedClick();

    @Override
    public void onClick(View view) {
        // DebounceClick decides per view whether this click is let through; only then is
        // onDebouncedClick called.
        if (debounceClick.debounceClick(view)) {
            onDebouncedClick();
        }
    }
}
