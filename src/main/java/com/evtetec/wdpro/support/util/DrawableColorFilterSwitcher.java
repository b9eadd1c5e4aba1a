package com.evtetec.wdpro.support.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

/**
 * DrawableColorFilterSwitcher to handle the color automatic change of drawables set into objects
 */
public final class DrawableColorFilterSwitcher implements View.OnTouchListener {

    private Drawable onTouchedDrawable;
    private int defaultColor;
    private int changeColor;

    /**
     * Builds a new DrawableColorFilterSwitcher with the drawable and color attributes as needed
     *
     * @param drawable    drawable that will receive the filter on touch the object
     * @param defaultColor default color
     * @param changeColor  the new pressed color
     */
    public DrawableColorFilterSwitcher(@NonNull final Drawable drawable, final int defaultColor, final int changeColor) {
        this.onTouchedDrawable = drawable;
        this.defaultColor = defaultColor;
        this.changeColor = changeColor;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // SRC_ATOP keeps the drawable's alpha, so only its visible pixels are tinted while
                // pressed.
                onTouchedDrawable.setColorFilter(changeColor, PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
            // Release, cancel and outside all restore the default color so the pressed tint never
            // sticks.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                onTouchedDrawable.setColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP);
                break;
            default:
                //nothing should happens for any other event
        }
        // Returns false so the view still handles the touch itself; this listener only recolors.
        return false;
    }
}
