/*
 * Drives a view's layout height through an Android Animation: each frame computes a height by
 * interpolation, writes it into the view's layout params and requests layout so the parent
 * measures again.
 */
package com.evtetec.wdpro.support.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the layout height of a view from one value to another.
 */
public final class ResizeHeightAnimation extends Animation {

    private final View view;
    private final int fromHeight;
    private final int toHeight;

    public ResizeHeightAnimation(View view, int fromHeight, int toHeight) {
        this.view = view;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear between the bounds, e.g. from 100 to 300 at interpolatedTime 0.25 gives 150; the
        // int cast truncates toward zero.
        view.getLayoutParams().height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
