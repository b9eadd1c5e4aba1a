/*
 * Handles the splash transition animation through the shared mediator. When it starts, it shows
 * the tap area and prompt if the intro is in its welcome-screen state. When it ends, it hides the
 * sponsor view and notifies the mediator's listener.
 */
package com.evtetec.wdpro.park.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class SplashTransitionListener extends AnimatorListenerAdapter {

    final SplashAnimMediator mediator;

    public SplashTransitionListener(SplashAnimMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (mediator.dashboardIntroState.welcomeScreen) {
            mediator.transparentTapView.setVisibility(View.VISIBLE);
            mediator.tapToExploreTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The sponsor view may be missing from the layout, so it is hidden only when it was found.
        if (mediator.splashSponsorView != null) {
            mediator.splashSponsorView.setVisibility(View.GONE);
        }

        if (mediator.splashAnimMediatorListener != null) {
            mediator.splashAnimMediatorListener.onAnimationEnd();
        }
    }
}
