package com.evtetec.wdpro.park.distinctly;

import com.evtetec.wdpro.support.views.AnimatedViewHolder;

/**
 * Defines the interface for play Distinctly card animations.
 */
public interface DistinctlyDashboardAnimationRules {

    boolean animate(final AnimatedViewHolder animatedViewHolder);

    /**
     * Posted on the bus by the default rules when an animation finishes; it carries no data.
     */
    final class DashboardAnimationEnded {

    }
}
