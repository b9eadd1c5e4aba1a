/*
 * ImageView that animates its rotation between two angles and updates its content description to
 * match. Callers either call doRotation with their own angles and description, or set rotated and
 * call makeReverseRotation, which animates from endDegree back to startDegree only when rotated is
 * true and then clears it.
 */
package com.evtetec.wdpro.profile_ui.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** View to replace the ImageView and make it rotate the image on demand */
public class RotatingView extends ImageView {

    public int startDegree = 0;

    /**
     * With the defaults the rotation runs between 0 and 45 degrees.
     */
    public int endDegree = 45;

    /**
     * Description set by makeReverseRotation once the view turns back.
     */
    private String defaultContentDescription = "Open";

    public String rotatedContentDescription = "Close";

    public boolean rotated = false;

    public RotatingView(final Context context) {
        super(context);
    }

    public RotatingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public RotatingView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getStartDegree() {
        return startDegree;
    }

    public void setStartDegree(final int startDegree) {
        this.startDegree = startDegree;
    }

    public int getEndDegree() {
        return endDegree;
    }

    public void setEndDegree(final int endDegree) {
        this.endDegree = endDegree;
    }

    public String getDefaultContentDescription() {
        return defaultContentDescription;
    }

    public void setDefaultContentDescription(final String defaultContentDescription) {
        this.defaultContentDescription = defaultContentDescription;
    }

    public String getRotatedContentDescription() {
        return rotatedContentDescription;
    }

    public void setRotatedContentDescription(final String rotatedContentDescription) {
        this.rotatedContentDescription = rotatedContentDescription;
    }

    public void setRotated(final boolean rotated) {
        // Only records the state and starts no animation; makeReverseRotation relies on it.
        this.rotated = rotated;
    }

    /** Ask to the view to make a reverse rotation */
    public final void makeReverseRotation() {
        // Clearing the flag means a repeated call does nothing until rotated is set again.
        if (rotated) {
            rotated = false;
            doRotation(endDegree, startDegree, defaultContentDescription);
        }
    }

    public final void doRotation(final int start, final int end, final String contentDestition) {
        // The description changes at once, before the animation finishes.
        setContentDescription(contentDestition);

        // Explicit start and end values make the view begin at start whatever its current
        // rotation, so it can jump before animating.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(this, View.ROTATION, start, end);
        // Each rotation lasts 500 milliseconds.
        rotation.setDuration(500);
        rotation.start();
    }
}
