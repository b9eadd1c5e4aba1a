/*
 * Static date helpers for month pages; each works on a clone or a fresh Calendar, so the caller's
 * object is left unchanged.
 */
package com.evtetec.wdpro.support.monthview_calendar.utilities;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@Deprecated
public final class CalendarUtilities {

    /**
     * Counts the cells before the 1st in a Sunday-first row: DAY_OF_WEEK counts SUNDAY as 1, so a
     * 1st falling on Wednesday (4) gives 3.
     */
    public static final int getTotalDaysFromPreviousMonth(final Calendar calendar) {
        final Calendar clone = (Calendar) calendar.clone();
        clone.set(Calendar.DAY_OF_MONTH, 1);
        return clone.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Starts from firstMonthDate, or from now when it is null, adds position months, then sets day
     * 1; time of day is kept.
     */
    public static final Calendar getCalendarInstance(final int position, final Calendar firstMonthDate,
                                                     final TimeZone timeZone, final Locale locale) {
        final Calendar calendar = Calendar.getInstance(timeZone, locale);
        if (null != firstMonthDate) {
            calendar.setTime(firstMonthDate.getTime());
        }
        calendar.add(Calendar.MONTH, position);
        calendar.set(Calendar.DATE, 1);
        return calendar;
    }
}
