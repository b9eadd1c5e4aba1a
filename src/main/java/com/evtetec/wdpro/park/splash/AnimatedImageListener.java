package com.evtetec.wdpro.park.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.evtetec.wdpro.support.views.AnimatedImageView;

/**
 * 1. At animation start (at frame 0) the animated image view is set to visible and the animation is set going.
 * 2. At animation end (at the end of the completion of the animation) the image View fades out and the rest of screen
 * to is set to visible
 */

public final class AnimatedImageListener extends AnimatorListenerAdapter {

    /**
     * Package-private so the fade-out listener can reach the mediator.
     */
    final SplashAnimMediator mediator;

    public AnimatedImageListener(SplashAnimMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        mediator.animatedImageView.setVisibility(View.VISIBLE);
        AnimatedImageView.Options options = new AnimatedImageView.Options();
        options.centerCrop = true;
        // Needs a non-null splashAnimationConfig, which the helper only keeps when distinct
        // animations are enabled.
        mediator.animatedImageView.setAnimationVideo(mediator.splashAnimationConfig.animationRaw, options);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ObjectAnimator fadeOutAnimator =
                ObjectAnimator.ofFloat(mediator.animatedImageView, View.ALPHA, 1f, 0f);

        fadeOutAnimator.setDuration(mediator.splashAnimationConfig.fadeOutDuration);
        // The fade waits duration ms after this animator ends, then runs for fadeOutDuration ms.
        // For example, 2000 and 500 finish 2500 ms later.
        fadeOutAnimator.setStartDelay(mediator.splashAnimationConfig.duration);
        fadeOutAnimator.addListener(new AnimatedImageFadeOutListener(this));
        fadeOutAnimator.start();
    }
}
