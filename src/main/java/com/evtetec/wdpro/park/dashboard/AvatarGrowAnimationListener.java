/*
 * Last step of the avatar swap after a sign-in: when the grow animation on the avatar image ends,
 * it asks the mediator to expand the panel after the mediator's 500 ms delay and notifies the
 * optional listener.
 */
package com.evtetec.wdpro.park.dashboard;

import android.view.animation.Animation;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

final class AvatarGrowAnimationListener implements Animation.AnimationListener {
    final DashboardIntroAnimMediator mediator;
    final DashboardIntroAnimMediator.DashboardIntroAnimMediatorListener listener;

    AvatarGrowAnimationListener(DashboardIntroAnimMediator mediator,
                                DashboardIntroAnimMediator.DashboardIntroAnimMediatorListener listener) {
        this.mediator = mediator;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // No-op
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Expand panel with delay
        mediator.setPanelStateWithDelay(SlidingUpPanelLayout.PanelState.EXPANDED);

        // Notify listener
        if (listener != null) {
            // Runs at once, before the delayed expansion happens, so the listener cannot assume
            // the panel is already expanded.
            listener.onAnimationEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No-op
    }
}
