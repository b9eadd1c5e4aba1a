/*
 * Validates a Calendar once at construction and then treats it as a plain day: equals, hashCode
 * and toString all work on its yyyy-MM-dd text, so time of day and finer fields are ignored.
 */
package com.evtetec.wdpro.support.monthview_calendar.utilities;

import android.text.format.DateFormat;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.Calendar;

/**
 *
 * Wraps a calendar date; equality is by its yyyy-MM-dd form.
 */
@Deprecated
public final class CalendarInfo {
    public final Calendar calendar;

    /**
     * The given Calendar is kept, not copied, so changing it later changes equals and hashCode,
     * which matters while it sits as a map key; null throws NullPointerException and a failed
     * range check throws IllegalArgumentException.
     */
    public CalendarInfo(final Calendar calendar) {
        Preconditions.checkNotNull(calendar, "calendar ==null");
        Preconditions.checkArgument(calendar.get(Calendar.MONTH) >= Calendar.JANUARY && calendar.get(Calendar.MONTH) <= Calendar.DECEMBER, "invalid month");

        // The year must lie strictly inside the default calendar's actual minimum and maximum.
        Preconditions.checkArgument(calendar.get(Calendar.YEAR) > Calendar.getInstance().getActualMinimum(Calendar.YEAR) &&
                calendar.get(Calendar.YEAR) < Calendar.getInstance().getActualMaximum(Calendar.YEAR), "invalid year");

        Preconditions.checkArgument(calendar.get(Calendar.DATE) > 0 && calendar.get(Calendar.DATE) <= 31, "invalid date");
        this.calendar = calendar;
    }

    @Override
    public final boolean equals(final Object obj) {
        final Calendar cal;

        // A bare Calendar is accepted too and compared the same way.
        if (obj instanceof CalendarInfo) {
            cal = ((CalendarInfo) obj).calendar;
        } else if (obj instanceof Calendar) {
            cal = (Calendar) obj;
        } else {
            return false;
        }

        return toString().equals(DateFormat.format("yyyy-MM-dd", cal));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] { DateFormat.format("yyyy-MM-dd", calendar).toString() });
    }

    @Override
    public final String toString() {
        return DateFormat.format("yyyy-MM-dd", calendar).toString();
    }
}
