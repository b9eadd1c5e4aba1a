/*
 * Styling and state for one day: the two font styles are fixed at construction, while selector,
 * enabled and drawable stay writable afterwards.
 */
package com.evtetec.wdpro.support.monthview_calendar.model;

import android.graphics.drawable.Drawable;

@Deprecated
public final class DayParams {
    public final int nonSelectedFontStyle;
    public final int selectedFontStyle;
    public int selector;
    public boolean enabled = true;
    public Drawable drawable;

    /**
     * Only reached through the public constructor, which then replaces the default true of
     * enabled.
     */
    private DayParams(final int selector, final int nonSelectedFontStyle, final int selectedFontStyle) {
        this.selector = selector;
        this.nonSelectedFontStyle = nonSelectedFontStyle;
        this.selectedFontStyle = selectedFontStyle;
    }

    public DayParams(final int selector, final int nonSelectedFontStyle, final int selectedFontStyle, final boolean enabled) {
        this(selector, nonSelectedFontStyle, selectedFontStyle);
        this.enabled = enabled;
    }
}
