/*
 * An ImageView that holds a start and end rotation angle read from XML attributes, a rotated flag,
 * and a content description for each state. The code shown stores and returns these values and
 * applies no rotation itself.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evtetec.wdpro.support.R;

public class RotatingView extends ImageView {

    private boolean rotated;
    /**
     * Defaults used until replaced through the setters.
     */
    private String defaultContentDescription = "Open";
    private String rotatedContentDescription = "Close";
    private int startDegree;
    private int endDegree;

    public RotatingView(Context context) {
        this(context, null);
    }

    public RotatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A null attrs is allowed, so each value falls back to its default below.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.rotatingView);
        startDegree = array.getInteger(R.styleable.rotatingView_start_degree, 0);
        // The angle defaults to 45 when the attribute is absent.
        endDegree = array.getInteger(R.styleable.rotatingView_end_degree, 45);
        array.recycle();
    }

    public int getStartDegree() {
        return this.startDegree;
    }

    public int getEndDegree() {
        return this.endDegree;
    }

    public String getDefaultContentDescription() {
        return this.defaultContentDescription;
    }

    public void setDefaultContentDescription(String defaultContentDescription) {
        this.defaultContentDescription = defaultContentDescription;
    }

    public String getRotatedContentDescription() {
        return this.rotatedContentDescription;
    }

    public void setRotatedContentDescription(String rotatedContentDescription) {
        this.rotatedContentDescription = rotatedContentDescription;
    }

    /**
     * Only stores the flag, with no change to the image or its description.
     */
    public void setRotated(boolean rotated) {
        this.rotated = rotated;
    }
}
