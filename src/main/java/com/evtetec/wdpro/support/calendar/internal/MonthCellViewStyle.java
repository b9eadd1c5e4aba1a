/*
 * Holds the immutable display and behaviour settings for one kind of cell, built only through
 * Builder. Instances also serve as HashMap keys in the style factory and the outer adapter, and
 * this class defines no equals or hashCode, so a lookup matches only the exact instance the
 * factory returned.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.StyleRes;
import android.text.SpannableString;

import com.evtetec.wdpro.support.R;

public final class MonthCellViewStyle {

    final int fontStyle;
    final int selectedFontStyle;
    final boolean isVisible;
    final boolean isEnabled;
    final boolean isSelectable;
    final boolean isFocusable;
    final boolean isHeader;
    final String categoryName;
    private final String priceValue;
    private final SpannableString legendFormattedPrice;
    final String accessibilityFormattedPrice;
    final String accessibilitySuffix;

    @ColorRes
    final int background;

    @ColorRes
    final int selectionColor;

    final boolean isSelectionFilled;

    /**
     * Copies every builder field, so later changes to the builder do not affect a built style.
     */
    private MonthCellViewStyle(Builder builder) {
        this.fontStyle = builder.fontStyle;
        this.selectedFontStyle = builder.selectedFontStyle;
        this.isVisible = builder.isVisible;
        this.isEnabled = builder.isEnabled;
        this.isSelectable = builder.isSelectable;
        this.isFocusable = builder.isFocusable;
        this.isHeader = builder.isHeader;
        this.categoryName = builder.categoryName;
        this.priceValue = builder.value;
        this.legendFormattedPrice = builder.legendFormattedPrice;
        this.accessibilityFormattedPrice = builder.accessibilityFormattedPrice;
        this.accessibilitySuffix = builder.accessibilitySuffix;
        this.background = builder.background;
        this.selectionColor = builder.selectionColor;
        this.isSelectionFilled = builder.isSelectionFilled;
    }

    public static final class Builder {
        /**
         * A plain builder yields a visible, enabled, selectable and focusable date with the
         * CalendarDate font; the factory's Builder turns these off for its fixed styles.
         */
        @ColorRes
        public int selectionColor = R.color.calendar_selection_background;
        @StyleRes
        int fontStyle = R.style.CalendarDate;
        @StyleRes
        int selectedFontStyle = R.style.CalendarMonthSelectedDate;
        @ColorRes
        int background = Color.WHITE;
        boolean isVisible = true;
        boolean isSelectable = true;
        boolean isFocusable = true;
        boolean isHeader = false;
        boolean isEnabled = true;
        /**
         * Defaults to false, in which case bind puts the background colour in the first box and
         * pairs it with the selection colour.
         */
        boolean isSelectionFilled;

        String categoryName;
        String value;
        SpannableString legendFormattedPrice;
        String accessibilityFormattedPrice;
        String accessibilitySuffix;

        /**
         * Each call makes a new instance, so because keys compare by identity, two builds with
         * equal fields are still distinct map keys.
         */
        public final MonthCellViewStyle build() {
            return new MonthCellViewStyle(this);
        }
    }

}
