package com.evtetec.wdpro.park.dashboard.commons;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * Custom {@link RecyclerView.ItemAnimator} in order to better control the animations for
 * removal or addition of cards. This duration can be defined by cards, otherwise default time is set.
 * If a card needs to control the duration time for its animation, should implement
 * {@link com.evtetec.wdpro.park.dashboard.commons.DashboardItemAnimator.ItemAnimationDuration}
 */
public final class DashboardItemAnimator extends DefaultItemAnimator {

    /**
     * Field initializers run after the base constructor, so these hold its durations before any
     * holder changes them.
     */
    private final long defaultAddAnimationTime = getAddDuration();
    private final long defaultRemoveAnimationTime = getRemoveDuration();

    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder holder) {
        setAnimationDurationForHolder(holder);
        return super.animateRemove(holder);
    }

    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        setAnimationDurationForHolder(holder);
        return super.animateAdd(holder);
    }

    /**
     * The durations are shared fields, so every call resets them; otherwise one holder's custom
     * time would carry over to later cards.
     */
    private void setAnimationDurationForHolder(RecyclerView.ViewHolder holder) {
        // Holders that provide their own duration override it; the rest fall back to the defaults
        if (holder instanceof ItemAnimationDuration) {
            // One value is used for both add and remove.
            setRemoveDuration(((ItemAnimationDuration) holder).getAnimationDuration());
            setAddDuration(((ItemAnimationDuration) holder).getAnimationDuration());
        } else {
            setRemoveDuration(defaultRemoveAnimationTime);
            setAddDuration(defaultAddAnimationTime);
        }
    }

    /**
     * Implemented by view holders that set their own duration, in milliseconds like the base
     * animator.
     */
    public interface ItemAnimationDuration {
        long getAnimationDuration();
    }
}
