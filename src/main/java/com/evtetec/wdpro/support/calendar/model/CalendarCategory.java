package com.evtetec.wdpro.support.calendar.model;

import com.evtetec.wdpro.support.R;
import com.google.common.base.Preconditions;

/**
 * Model for showing a Category in the Calendar. It holds the display information
 * of the category together with the styles used to draw its dates.
 * <p>
 * Instances can only be created using the inner Builder {@link Builder}
 */
public final class CalendarCategory {

	private CalendarCategory() {

    }

    private CalendarCategory(Builder builder) {
        // Fails with a NullPointerException before any field is copied when no category
        // information was set on the builder.
        Preconditions.checkNotNull(builder.calendarCategoryInformation);
        calendarCategoryInformation = builder.calendarCategoryInformation;
        // Copied as given, so the builder's -1 default reaches the category when no background was
        // set.
        boxBackground = builder.boxBackground;
        fontStyle = builder.fontStyle;
        // -1 means no selected style was given, so the normal font style is used
        selectedFontStyle = builder.selectedFontStyle == -1 ? builder.fontStyle : builder.selectedFontStyle;
        selectable = builder.selectable;
        selectionColor = builder.selectionColor;
        selectionFilled = builder.selectionFilled;
    }

    /**
     * Object with all the display information of the Category
     */
    public CalendarCategoryInformation calendarCategoryInformation;

    /**
     * Drawable resource to be used as background of the Date Boxes
     */
    public int boxBackground;
    /**
     * Style resource to set to show the date number on a box (normal case)
     */
    public int fontStyle;
    /**
     * Style resource to set to show the date number on a box when the date is selected
     */
    public int selectedFontStyle;
    /**
     * Flag to define if this category is selectable
     */
    public boolean selectable;
    /**
     * Color resource to apply when user selects the date - Default R.color.calendar_selection_background
     */
    public int selectionColor;
    /**
     * Flag to define if the box color will change to solid when selected - Default false
     */
    public boolean selectionFilled;

    /**
     * Builder to create a {@link CalendarCategory}. The category information is required.
     */
    public static final class Builder {

        /**
         * -1 marks a value that was not set.
         */
        public int boxBackground = -1;
        public int fontStyle = -1;
        /**
         * Package-private, so only code in this package can set it to -1, which makes the category
         * reuse fontStyle for selected dates.
         */
        int selectedFontStyle = R.style.CalendarMonthSelectedDate;
        public boolean selectable = true;
        int selectionColor = R.color.calendar_selection_background;
        public boolean selectionFilled = false;
        public CalendarCategoryInformation calendarCategoryInformation;

        public Builder boxBackground(int boxBackground) {
            this.boxBackground = boxBackground;
            return this;
        }

        public Builder fontStyle(int fontStyle) {
            this.fontStyle = fontStyle;
            return this;
        }

        public Builder selectable(boolean selectable) {
            this.selectable = selectable;
            return this;
        }

        public Builder selectionFilled(boolean selectionFilled) {
            this.selectionFilled = selectionFilled;
            return this;
        }

        public Builder calendarCategoryInformation(CalendarCategoryInformation calendarCategoryInformation) {
            this.calendarCategoryInformation = calendarCategoryInformation;
            return this;
        }

        /**
         * Builder method.
         *
         * @return a new instance of {@link CalendarCategory}
         */
        public CalendarCategory build() {
            return new CalendarCategory(this);
        }
    }
}
