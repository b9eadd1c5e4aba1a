/*
 * Finishes the intro animation for a visitor who is not signed in. The avatar is shown as soon as
 * the grow animation starts. When it ends, the elapsed time is recorded, the shared animation
 * state is marked finished, the panel is put at its first-launch anchor point and an analytics
 * action is logged.
 */
package com.evtetec.wdpro.park.dashboard;

import android.view.animation.Animation;

import com.google.common.collect.Maps;

public final class AnonymousDashboardAnimationListener implements Animation.AnimationListener {
    final DashboardIntroAnimMediator mediator;
    final DashboardIntroAnimMediator.DashboardIntroAnimMediatorListener listener;

    public AnonymousDashboardAnimationListener(DashboardIntroAnimMediator mediator) {
        this.mediator = mediator;
        // The only constructor leaves this null, so the notify step in onAnimationEnd never runs
        // for this listener.
        this.listener = null;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        mediator.slidingUpDashboard.setAvatarVisibility(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No-op
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Track animation time
        mediator.analyticsTimeTracker.trackTime();
        // Set flag on animation
        mediator.animationState.animationFinished = true;
        // Set first launch panel state
        mediator.slidingUpDashboard.setFirstLaunchState(mediator.animationState.anchorPoint);
        // Notify listener
        if (listener != null) {
            listener.onAnimationEnd();
        }

        // Tagged with the Anonymous screen value so this end event can be told apart from the
        // signed-in path, which logs the same action.
        mediator.analyticsHelper.trackAction("DashboardAnimationFinished",
                Maps.immutableEntry("DashboardScreen", "Anonymous"));
    }
}
