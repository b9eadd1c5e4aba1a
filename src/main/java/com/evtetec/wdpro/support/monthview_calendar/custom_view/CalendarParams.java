/*
 * Bundles calendar settings into one mutable holder of public fields with no logic, so callers
 * fill in what they need and pass a single object along; any field left unset stays at its Java
 * default of null, 0 or false.
 */
package com.evtetec.wdpro.support.monthview_calendar.custom_view;

import android.view.View;

import com.evtetec.wdpro.support.monthview_calendar.model.DayParams;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarInfo;
import com.evtetec.wdpro.support.widget.MonthViewCalendar;

import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 *
 * This is used internally to ferry data around.
 *
 */
@Deprecated
public final class CalendarParams {
    public TimeZone timeZone;
    public CalendarInfo firstMonth; // first month of calendar.
    public int numMonths; // number of months to display.
    public boolean isDayDisplayFromNextMonth;
    public boolean isDayDisplayFromPreviousMonth;
    /**
     * CalendarInfo keys compare by their yyyy-MM-dd text, so a lookup matches an entry whatever
     * time of day either Calendar holds.
     */
    public Map<CalendarInfo, DayParams> dayParamsAllDays; // mapping of day params to specific dates.
    public Locale locale;
    public MonthViewCalendar.CalendarAccessibilityListener accessibilityListener;
    public MonthViewCalendar.CalendarListener listener;
    public boolean showSelectablePastDatesInMonthView;
    public int calendarTitleLeftMargin;
    public DayOfWeekFormat withWeekNameFormat;
    public View endOfCalendarView;

    public enum DayOfWeekFormat {
        SINGLE_CHARACTER("EEEEE"), FULL_LENGTH("EEEE"), MED_LENGTH("EEE");

        /**
         * Date pattern in which the number of E letters picks the day-name width.
         */
        public final String format;

        DayOfWeekFormat(String format) {
            this.format = format;
        }
    }
}
