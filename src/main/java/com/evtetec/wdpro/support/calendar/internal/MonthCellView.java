/*
 * A square text cell for the month grid: each measure uses the width spec for both sides, and
 * getColorDrawable builds the boxes that bind combines into state backgrounds.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.util.ViewUtil;

final class MonthCellView extends AppCompatTextView {
    /**
     * Shared by all cells. The latest width spec measured is used for both
     * dimensions of the cell, keeping them square and equal.
     */
    private static int size = 0;

    public MonthCellView(Context context) {
        super(context, null, 0);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The whole width spec, mode bits included, is passed as both specs, so height follows
        // width in mode as well as size.
        if (size != widthMeasureSpec) {
            size = widthMeasureSpec;
        }

        super.onMeasure(size, size);
        setMeasuredDimension(size, size);
    }

    final Drawable getColorDrawable(int drawableColor, int prevSelectionColor) {
        GradientDrawable gradientDrawable = ViewUtil.getDrawableBox(
                getContext(),
                drawableColor,
                prevSelectionColor,
                R.dimen.calendar_month_selected_date_stroke_width);
        // Before the first layout, width and height are zero, so the box gets a zero size.
        gradientDrawable.setSize(getWidth(), getHeight());
        return gradientDrawable;
    }
}
