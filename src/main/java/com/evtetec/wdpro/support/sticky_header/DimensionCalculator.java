/*
 * Copies a view's layout margins into a Rect so callers can add margins without checking the
 * layout-params type themselves.
 */
package com.evtetec.wdpro.support.sticky_header;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class DimensionCalculator {
    public static Rect getMargins(View view) {
        Rect rect;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            rect = new Rect(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        } else {
            // Views whose layout params carry no margins get a new empty Rect, never null.
            rect = new Rect();
        }
        return rect;
    }
}
