package com.evtetec.wdpro.park.dashboard.commons;

import android.view.animation.Animation;

public final class SwipeableAdapter$2 implements Animation.AnimationListener {
    final SwipeableAdapter adapter;
    final int restorePosition;

    public SwipeableAdapter$2(SwipeableAdapter adapter, int restorePosition) {
        this.adapter = adapter;
        this.restorePosition = restorePosition;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    /**
     * The flag is cleared before the callback, so the listener already sees the restore as
     * finished.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        adapter.restoringSwipedItem = false;
        adapter.listener.restoreSwipedItemEnded();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
