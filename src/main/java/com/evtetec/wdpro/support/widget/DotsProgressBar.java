/*
 * Draws dotsCount circles with a diameter equal to the view height, centred horizontally, with the
 * dot at index activeDot in the active colour. Each setter stores its value and invalidates, and
 * setActiveDot also updates the content description.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.evtetec.wdpro.support.R;

/**
 * A row of dots, one per page, with the dot of the active page highlighted.
 */
public class DotsProgressBar extends View {

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotsCount;
    private int activeDot;

    public DotsProgressBar(Context context) {
        this(context, null);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        activePaint.setColor(ContextCompat.getColor(context, R.color.loader_blue_bar));
        inactivePaint.setColor(ContextCompat.getColor(context, R.color.loader_gray_bar));
    }

    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
        invalidate();
    }

    public void setActiveDot(int activeDot) {
        this.activeDot = activeDot;
        // Reads activeDot + 1 of dotsCount, so setDotsCount has to come first for the count to be
        // right.
        setContentDescription(getResources().getString(R.string.accessibility_filter_items_counter, activeDot + 1, dotsCount));
        invalidate();
    }

    public int getActiveDot() {
        return activeDot;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dotsCount == 0) {
            return;
        }
        // Centres are three radii apart, leaving a one-radius gap. Example: height 20, width 200,
        // three dots: radius 10, step 30, start 70, centres 70, 100, 130.
        float radius = getHeight() / 2f;
        float step = radius * 3;
        float start = (getWidth() - step * (dotsCount - 1)) / 2f;
        for (int i = 0; i < dotsCount; i++) {
            canvas.drawCircle(start + i * step, radius, radius, i == activeDot ? activePaint : inactivePaint);
        }
    }
}
