/*
 * A schedule entry with its date and times as strings, plus a helper that turns such strings into
 * a Calendar.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.commons.Time;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class ScheduleEntryDTO {
    public String type;
    public String date;
    public String startTime;
    public String endTime;

    @Override
    public String toString() {
        return String.format(Locale.US, "{type: %s, date: %s, startTime: %s, endTime: %s}", type, date, startTime, endTime);
    }

    /**
     * Parses date as yyyy-MM-dd in zone tz, adds one day when roll is set, then copies only the
     * hour and minute from time parsed as HH:mm:ss. Seconds in time are ignored, so a date with
     * 23:30:45 and roll set gives 23:30 on the next day. An unknown tz id falls back to GMT, and
     * unparsable input throws a RuntimeException wrapping the ParseException.
     */
    public static Calendar getCalendar(final String date, final String time, final boolean roll, final String tz) {
        Time ref = new Time(TimeZone.getTimeZone(tz), Locale.US);

        Calendar cal = Calendar.getInstance(ref.timezone);
        Calendar time24 = Calendar.getInstance(ref.timezone);
        try {
            cal.setTime(ref.createFormatter("yyyy-MM-dd").parse(date));
            if (roll) {
                cal.add(Calendar.DAY_OF_YEAR, 1);
            }
            time24.setTime(ref.createFormatter("HH:mm:ss").parse(time));

            cal.set(Calendar.HOUR_OF_DAY, time24.get(Calendar.HOUR_OF_DAY));
            cal.set(Calendar.MINUTE, time24.get(Calendar.MINUTE));
            return cal;
        } catch (ParseException pe) {
            throw new RuntimeException(pe);
        }
    }

}
