/*
 * Holds one day cell's date parts, display flags, styling and spoken description as final fields;
 * identity is the year, month and day alone, so two models for the same date are equal even when
 * their flags or styling differ.
 */
package com.evtetec.wdpro.support.monthview_calendar.model;

import java.io.Serializable;
import java.util.Arrays;

@Deprecated
public final class CalendarModel implements Serializable {
    public final int year;
    public final int month;
    public final int day;
    public final boolean isDisplayedDay;
    public final boolean isEnabledDay;
    /**
     * Being transient, this is left out of default serialization, so a deserialized copy has it
     * null.
     */
    public final transient DayParams dayParams;
    public final String contentDescription;

    public CalendarModel(final int year, final int month, final int day, final boolean isDisplayedDay,
                         final boolean isEnabledDay, final DayParams dayParams, final String contentDescription) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isDisplayedDay = isDisplayedDay;
        this.isEnabledDay = isEnabledDay;
        this.dayParams = dayParams;
        this.contentDescription = contentDescription;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent for
        // hash-based collections.
        return Arrays.hashCode(new Object[] { year, month, day });
    }

    @Override
    public final boolean equals(final Object obj) {
        if (!(obj instanceof CalendarModel)) {
            return false;
        }
        final CalendarModel cal = (CalendarModel) obj;
        return year == cal.year && month == cal.month && day == cal.day;
    }
}
