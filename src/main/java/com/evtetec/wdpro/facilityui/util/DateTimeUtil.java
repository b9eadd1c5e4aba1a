package com.evtetec.wdpro.facilityui.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTimeUtil {
    /**
     * Returns the time format string matching the device's 12/24-hour setting.
     *
     * @param context
     *         The apps context
     * @return the 12-hour or 24-hour format string
     */
    public static String get12or24HourStringFormat(Context context) {
        return DateFormat.is24HourFormat(context) ? context.getString(R.string.format_24_hours) : context
                .getString(R.string.format_12_hours);

    }

    /**
     * Formats the instant with the device's 12/24-hour pattern. For a Chinese default locale, the
     * AM and PM markers are replaced with the Chinese forms.
     */
    public static String formatDate12or24Hour(Context context, Time time, long timeInMillis) {
        Date date = new Date(timeInMillis);
        String format = time.formatDate(date, DateTimeUtil.get12or24HourStringFormat(context));
        Locale locale = Locale.getDefault();
        String currentLanguage = locale.getLanguage();
        // Compares only the language code, so every Chinese region variant takes this branch.
        if (currentLanguage.equalsIgnoreCase(Locale.CHINESE.getLanguage())) {
            format = format.replace("AM", "上午");
            format = format.replace("PM", "下午");
        }
        return format;
    }

    /**
     * Determines if the range between the start and end timestamps is at least 23 hours long.
     *
     * @param start
     * @param end
     * @return true if the range counts as a 24 hour span
     */
    public static boolean dateRangeSpans24Hours(long start, long end) {
        // The threshold is 23 hours (23 * 60 minutes), not 24. A 23-hour range returns true, and a
        // range with end before start returns false.
        return end - start >= Time.minutes(23 * 60);
    }

    /**
     * Returns true if any of the schedules spans at least 23 hours.
     */
    public static boolean schedulesSpan24Hours(List<Schedule> schedules) {
        // Returns false for an empty list and stops at the first schedule that spans.
        for (Schedule schedule : schedules) {
            long startDate = schedule.getStartDate();
            long endDate = schedule.getEndDate();
            if (dateRangeSpans24Hours(startDate, endDate)) {
                return true;
            }
        }
        return false;
    }
}
