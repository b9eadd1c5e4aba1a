/*
 * Computes the grid for one month: how many cells it needs in whole weeks and where day 1 falls,
 * plus dates for cell positions, checks for dates before or after the month, localized weekday
 * headers, and a month count between two dates. Every calendar it builds uses the given month's
 * time zone and first day of week.
 */
package com.evtetec.wdpro.support.calendar.internal;

import com.evtetec.wdpro.support.calendar.DisneyCalendarUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

final class MonthModel {

    /**
     * total is the cell count, always a multiple of 7; offset is the index just before day 1, so
     * getDate(offset + 1) is day 1.
     */
    final int total, offset;
    final Calendar today, firstDayOfMonth;
    private final TimeZone timeZone;

    MonthModel(Calendar month) {
        this.timeZone = month.getTimeZone();
        this.today = DisneyCalendarUtils.sanitizeTime(new GregorianCalendar(month.getTimeZone()));
        this.firstDayOfMonth = DisneyCalendarUtils.sanitizeTime(new GregorianCalendar(month.getTimeZone()));
        firstDayOfMonth.set(month.get(YEAR), month.get(MONTH), 1);
        firstDayOfMonth.setFirstDayOfWeek(month.getFirstDayOfWeek());
        // This is the weekday gap from the week's first day to day 1, plus one extra row of 7. For
        // a 31-day month starting on Wednesday with Sunday as the first day, (4-1+7)%7 = 3, plus 7
        // gives 10; the 41 cells covered round up to 6 rows, so total is 42 and the stored offset
        // is 9.
        int offset = ((firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - firstDayOfMonth.getFirstDayOfWeek() + 7) % 7) + 7;
        int daysInMonth = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int daysCovered = offset + daysInMonth;
        int quotient = daysCovered / 7;
        int rows = quotient + ((daysCovered % 7 == 0) ? 0 : 1);
        total = rows * 7;
        this.offset = offset - 1; //Index begins at 0
    }

    /**
     * Counts month boundaries crossed and ignores days: from November to the following February
     * gives 12 + 1 - 10 = 3. Throws when toDate is earlier than fromDate.
     */
    static int getMonthsSinceDate(Calendar fromDate, Calendar toDate) {
        if(toDate.before(fromDate)) {
            throw new IllegalArgumentException("fromDate: " + fromDate.getTime() + " does not precede toDate: " + toDate.getTime());
        }
        return ((toDate.get(YEAR) - fromDate.get(YEAR)) * 12 + toDate.get(MONTH) - fromDate.get(MONTH));
    }

    /**
     * dayNames must hold at least 7 entries; it fills them with seven consecutive days, starting
     * from the first day of week in the current week, formatted with format and locale.
     */
    final void loadDayHeaders(String[] dayNames, String format, Locale locale) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
        dateFormat.setTimeZone(timeZone);
        Calendar dayHeaderCalendar = new GregorianCalendar(timeZone);
        dayHeaderCalendar.set(Calendar.DAY_OF_WEEK, firstDayOfMonth.getFirstDayOfWeek());
        for (int i = 0; i < 7; ++i) {
            dayNames[i] = dateFormat.format(dayHeaderCalendar.getTime());
            dayHeaderCalendar.add(Calendar.DAY_OF_WEEK, 1);
        }
    }

    private static void updateDates(Calendar calendar, int month, int day) {
        calendar.set(MONTH, month);
        calendar.set(DAY_OF_MONTH, day);
    }

    final boolean isDateFromPreviousMonth(Calendar date) {
        return date.before(firstDayOfMonth);
    }

    final boolean isDateFromNextMonth(Calendar date) {
        Calendar lastDayInMonth = (Calendar) firstDayOfMonth.clone();
        lastDayInMonth.set(DAY_OF_MONTH, lastDayInMonth.getActualMaximum(DAY_OF_MONTH));
        return date.after(lastDayInMonth);
    }

    /**
     * Starts from day 1 of this month, so the day it sets is position - offset: with offset 9,
     * position 10 gives day 1 and position 40 gives day 31.
     */
    final Calendar getDate(int position) {
        Calendar calendar = (Calendar) firstDayOfMonth.clone();
        int month = firstDayOfMonth.get(MONTH);
        if (isDateFromPreviousMonth(calendar)) {
            --month;
            calendar.set(MONTH, month);
            calendar.set(DAY_OF_MONTH, calendar.getActualMaximum(DAY_OF_MONTH) - (offset - position));
        } else if (isDateFromNextMonth(calendar)) {
            ++month;
            updateDates(calendar, month, position - firstDayOfMonth.getActualMaximum(DAY_OF_MONTH) + offset);
        } else {
            updateDates(calendar, month, (position - offset));
        }
        return calendar;
    }
}
