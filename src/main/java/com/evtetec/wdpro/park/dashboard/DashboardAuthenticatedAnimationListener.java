/*
 * Finishes the intro animation for a signed-in user. The avatar is shown as the grow animation
 * starts. At the end, the shared state is marked finished, the elapsed time is tracked, the map
 * controls are shown, the optional listener is notified and an analytics action is logged.
 */
package com.evtetec.wdpro.park.dashboard;

import android.view.animation.Animation;

import com.google.common.collect.Maps;

public final class DashboardAuthenticatedAnimationListener implements Animation.AnimationListener {
    final DashboardIntroAnimMediator mediator;
    final DashboardIntroAnimMediator.DashboardIntroAnimMediatorListener listener;

    public DashboardAuthenticatedAnimationListener(DashboardIntroAnimMediator mediator,
                                                   DashboardIntroAnimMediator.DashboardIntroAnimMediatorListener listener) {
        this.mediator = mediator;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        mediator.slidingUpDashboard.setAvatarVisibility(true);
    }

    /**
     * setControlsVisibility may skip the show when a controls animation is still running or the
     * controls are already displayed; the listener is notified either way.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Set flag on animation
        mediator.animationState.animationFinished = true;
        // Track animation time
        mediator.analyticsTimeTracker.trackTime();
        // Display map controls
        mediator.setControlsVisibility(true);
        // Notify listener
        if (listener != null) {
            listener.onAnimationEnd();
        }

        // Same action name as the visitor path, told apart by the Authenticated screen value.
        mediator.analyticsHelper.trackAction("DashboardAnimationFinished",
                Maps.immutableEntry("DashboardScreen", "Authenticated"));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
