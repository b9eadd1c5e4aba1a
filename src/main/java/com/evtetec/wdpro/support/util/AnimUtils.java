package com.evtetec.wdpro.support.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evtetec.wdpro.support.R;

public final class AnimUtils {

    /**
     * Animation to hide the first View provided while animating a list of views to move up at the same time
     *
     * @param mainView                            the first view to be hidden
     * @param mainViewEndAnimatorLister           the listener to add to the main view animator
     * @param secondaryViewsToMoveAlong the second views to  animate while the first view is being hidden
     * @return the animator set generated, it is not started yet
     */
    public static AnimatorSet animateHideUpAnimationWithOthers(@NonNull final View mainView,
                                                               @Nullable final ValueAnimator.AnimatorListener mainViewEndAnimatorLister,
                                                               @NonNull final View... secondaryViewsToMoveAlong) {

        AnimatorSet finalRevealAnimatorSet = new AnimatorSet();

        AnimatorSet.Builder bouncePlayBuilder = null;

        // Moves the view up by its full height, e.g. 120 px measured gives -120; before a layout
        // pass this is 0 and the view does not move.
        float hideTranslationY = -1 * mainView.getMeasuredHeight();
        float additionalBounceTranslationY = mainView.getResources()
                .getDimension(R.dimen.additional_reveal_animation_translation);

        // The main view starts at 0, bounces to the extra offset, then settles at the hide
        // position.
        final ValueAnimator mainViewHidingTranslationYAnimator = AnimUtils.createBouncingTranslationYAnimation(
                mainView, 0, hideTranslationY, additionalBounceTranslationY, mainViewEndAnimatorLister);

        int msFromHideAnimationStart = 500;

        bouncePlayBuilder = finalRevealAnimatorSet.play(mainViewHidingTranslationYAnimator);

        // Asking the secondary views to animate along with the main view hiding
        for (int index = 0; index < secondaryViewsToMoveAlong.length; index++) {
            // Secondary views start and end at 0: they only bounce by the offset and come back.
            ValueAnimator secondaryViewBouncingTranslationYAnimator = AnimUtils.createBouncingTranslationYAnimation(
                    secondaryViewsToMoveAlong[index], 0, 0, additionalBounceTranslationY, null);

            // after() delays the animator given to play(), and with() starts each secondary view
            // together with it, so everything starts 500 ms after the set starts; with no
            // secondary views there is no delay.
            bouncePlayBuilder.with(secondaryViewBouncingTranslationYAnimator).after(msFromHideAnimationStart);
        }

        // Not started; the caller must start it.
        return finalRevealAnimatorSet;
    }

    /**
     * Creates a value animator to translate the y axis of an view with a bouncing effect, and returns the reference
     * to the animator created. To start it, just call start. Note the view could still not been defined to its
     * start point, since a bit of bounce is expected
     *
     * @param viewToAnimate          the view to animate
     * @param startTranslationPoint  start point of the transaltion Y
     * @param endTranslationPoint    end point of the transaltion Y
     * @param translationYFiguration translation Y point to use for bouncing
     * @param finalListener          EXTRA listener to add to the animation
     * @return the value animator
     */
    public static ValueAnimator createBouncingTranslationYAnimation(@NonNull final View viewToAnimate,
                                                                              float startTranslationPoint,
                                                                              float endTranslationPoint,
                                                                              float translationYFiguration,
                                                                              @Nullable final ValueAnimator.AnimatorListener finalListener) {

        // The start point is applied now, at creation, not when the animator starts.
        viewToAnimate.setTranslationY(startTranslationPoint);

        // A single target value animates from the view's current translation to the bounce point.
        ValueAnimator bouncingTranslationYAnimator = ObjectAnimator.ofFloat(viewToAnimate, View.TRANSLATION_Y, translationYFiguration);

        final int bouncingAnimationDurationMs = 400;

        bouncingTranslationYAnimator.setDuration(bouncingAnimationDurationMs);
        bouncingTranslationYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // AnimatorListenerAdapter also calls onAnimationEnd on cancel, so cancelling the bounce
        // still runs the settle step.
        bouncingTranslationYAnimator.addListener(new AnimatorListenerAdapter() {

            final int duration = 500;

            @Override
            public void onAnimationEnd(final Animator animation) {

                // Once the bouncing finish, we must transil the view to its final position
                final ValueAnimator returnPointTranslationAnimator = ObjectAnimator
                        .ofFloat(viewToAnimate, View.TRANSLATION_Y, endTranslationPoint);
                // This animation takes a fifth of the duration
                returnPointTranslationAnimator.setDuration((int) (duration * 0.2));

                returnPointTranslationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                // The extra listener is on the settle animator, so it fires once the view reaches
                // its end point, not when the bounce ends.
                if (null != finalListener) {
                    // we add the final listener
                    returnPointTranslationAnimator.addListener(finalListener);
                }
                // the transilation animation may be started, it is not part of the bouncing effect
                returnPointTranslationAnimator.start();
            }
        });

        return bouncingTranslationYAnimator;

    }

    public final static class OnUpdateHeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
        private View viewToAnimate;

        public OnUpdateHeightAnimationListener(@NonNull View viewToAnimate) {
            this.viewToAnimate = viewToAnimate;
        }

        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            // The animator must produce Integer values, e.g. ValueAnimator.ofInt; float values
            // throw ClassCastException.
            Integer animatedValue = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = viewToAnimate.getLayoutParams();
            layoutParams.height = animatedValue;
            viewToAnimate.setLayoutParams(layoutParams);
            // The parent must be a ViewGroup; it is set to wrap content so it resizes along with
            // the animated view.
            ViewGroup parent = (ViewGroup) viewToAnimate.getParent();
            parent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewToAnimate.setLayoutParams(layoutParams);
        }
    }
}
