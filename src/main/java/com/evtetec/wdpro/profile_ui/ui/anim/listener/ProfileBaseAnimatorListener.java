package com.evtetec.wdpro.profile_ui.ui.anim.listener;

import android.animation.Animator;

/**
 * An animator listener that does nothing, so that callers override only the callbacks they need.
 */
public abstract class ProfileBaseAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
