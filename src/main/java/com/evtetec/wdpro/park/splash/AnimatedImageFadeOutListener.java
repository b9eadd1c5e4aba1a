/*
 * Handles the fade-out of the splash's animated image, reaching every view and flag through the
 * mediator held by the owning AnimatedImageListener. When the fade starts, it either shows the
 * welcome tap-to-explore state or hides the splash content. When the fade ends, it hides the image
 * and notifies the mediator's listener, if one is set.
 */
package com.evtetec.wdpro.park.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.evtetec.wdpro.park.R;

final class AnimatedImageFadeOutListener extends AnimatorListenerAdapter {

    private final AnimatedImageListener listener;

    AnimatedImageFadeOutListener(AnimatedImageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // On the welcome screen the splash content stays visible with a transparent background,
        // while the tap area and prompt appear.
        if (listener.mediator.dashboardIntroState.welcomeScreen) {
            listener.mediator.splashContent.setBackgroundColor(
                    ContextCompat.getColor(listener.mediator.context, R.color.transparent));
            listener.mediator.transparentTapView.setVisibility(View.VISIBLE);
            listener.mediator.tapToExploreTv.setVisibility(View.VISIBLE);

            if (listener.mediator.splashSponsorView != null) {
                listener.mediator.splashSponsorView.setVisibility(View.GONE);
            }
        } else {
            listener.mediator.splashContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.mediator.animatedImageView.setVisibility(View.GONE);

        if (listener.mediator.splashAnimMediatorListener != null) {
            listener.mediator.splashAnimMediatorListener.onAnimationEnd();
        }
    }
}
