/*
 * Chooses the style for a date in a fixed priority. Dates outside the displayed month are hidden,
 * and dates before today or outside dateRange are disabled. Today gets todayDateStyle when one is
 * set; otherwise the date gets the first category whose ranges contain it, or defaultDateStyle if
 * none does. The Builder prebuilds the fixed styles, while categoryStyles, locale, dateRange and
 * todayDateStyle are left for package code to fill before the factory is made. The factory keeps
 * the builder's map instance, so later changes to that map show here.
 */
package com.evtetec.wdpro.support.calendar.internal;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;
import com.evtetec.wdpro.support.calendar.model.DateRange;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class MonthCellStyleFactory {

    private final MonthCellViewStyle notVisibleDateStyle;
    private final MonthCellViewStyle disabledDateStyle;
    private final MonthCellViewStyle defaultDateStyle;
    private final MonthCellViewStyle todayDateStyle;
    private final DateRange dateRange;

    /**
     * Maps each category style to its date ranges. Keys compare by identity, and HashMap iteration
     * order is unspecified, so when ranges overlap, which style wins is not defined.
     */
    public final HashMap<MonthCellViewStyle, List<DateRange>> categoryStyles;

    final MonthCellViewStyle dayHeaderStyle;

    final Locale locale;

    public static final class Builder {
        final HashMap<MonthCellViewStyle, List<DateRange>> categoryStyles = new HashMap<>();

        Locale locale;
        DateRange dateRange;

        MonthCellViewStyle defaultDateStyle;
        MonthCellViewStyle dayHeaderStyle;
        MonthCellViewStyle notVisibleDateStyle;
        MonthCellViewStyle disabledDateStyle;
        MonthCellViewStyle todayDateStyle;

        public Builder() {
            // The default date style looks disabled and is neither enabled, selectable nor
            // focusable, so a date with no category cannot be picked.
            MonthCellViewStyle.Builder defaultBuilder = new MonthCellViewStyle.Builder();
            defaultBuilder.fontStyle = R.style.CalendarDisabledDate;
            defaultBuilder.isEnabled = false;
            defaultBuilder.isSelectable = false;
            defaultBuilder.isFocusable = false;
            defaultDateStyle = defaultBuilder.build();

            MonthCellViewStyle.Builder headerBuilder = new MonthCellViewStyle.Builder();
            headerBuilder.fontStyle = R.style.CalendarDayHeader;
            headerBuilder.isEnabled = false;
            headerBuilder.isSelectable = false;
            headerBuilder.isFocusable = false;
            // isHeader makes bind use the header bottom margin and skip the selection and
            // accessibility settings.
            headerBuilder.isHeader = true;
            dayHeaderStyle = headerBuilder.build();

            MonthCellViewStyle.Builder notVisibleBuilder = new MonthCellViewStyle.Builder();
            notVisibleBuilder.fontStyle = R.style.CalendarDisabledDate;
            // A style that is not visible renders the cell INVISIBLE, so the cell still holds its
            // grid slot.
            notVisibleBuilder.isVisible = false;
            notVisibleBuilder.isEnabled = false;
            notVisibleBuilder.isSelectable = false;
            notVisibleBuilder.isFocusable = false;
            notVisibleDateStyle = notVisibleBuilder.build();

            MonthCellViewStyle.Builder disabledBuilder = new MonthCellViewStyle.Builder();
            // isEnabled keeps its true default, so disabled dates stay clickable but are never
            // selected.
            disabledBuilder.fontStyle = R.style.CalendarDisabledDate;
            disabledBuilder.isSelectable = false;
            disabledBuilder.isFocusable = false;
            disabledDateStyle = disabledBuilder.build();
        }

    }

    MonthCellStyleFactory(Builder builder) {
        this.defaultDateStyle = builder.defaultDateStyle;
        this.dayHeaderStyle = builder.dayHeaderStyle;
        this.notVisibleDateStyle = builder.notVisibleDateStyle;
        this.disabledDateStyle = builder.disabledDateStyle;
        this.todayDateStyle = builder.todayDateStyle;
        this.categoryStyles = builder.categoryStyles;
        this.locale = builder.locale;
        this.dateRange = builder.dateRange;
    }

    public final MonthCellViewStyle getStyleType(MonthModel monthModel, Calendar date) {

        // This check comes first, so dates in adjacent months are hidden even when they are today
        // or fall in a category range.
        if (monthModel.isDateFromPreviousMonth(date) ||
                monthModel.isDateFromNextMonth(date)) {
            return notVisibleDateStyle;
        }

        /**
         * 1. Check if date is before today or out of the Min/Max Date, disable the date.
         * 2. Check if date is today and custom style exists.
         * 3. Check if date is selectable based on category date ranges.
         * 4. Default only be enabled in Min/Max Date range.
         */
        if (date.before(monthModel.today) || !DisneyCalendarUtils.isDateInRange(dateRange, date)) {
            return disabledDateStyle;
        } else if (date.equals(monthModel.today) && this.todayDateStyle != null) {
            return this.todayDateStyle;
        }

        for (MonthCellViewStyle currentStyle: this.categoryStyles.keySet()) {
            List<DateRange> dateRanges = categoryStyles.get(currentStyle);
            for (DateRange currentDateRange: dateRanges) {
                if (DisneyCalendarUtils.isDateInRange(currentDateRange, date)) {
                    return currentStyle;
                }
            }
        }

        // Reached only when no category range contains the date.
        return defaultDateStyle;
    }
}
