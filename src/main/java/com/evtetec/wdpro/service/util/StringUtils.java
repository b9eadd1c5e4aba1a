/*
 * Turns date strings into Date or Calendar objects and returns null for input it cannot parse.
 * Also supplies a SimpleDateFormat subclass that writes time zone offsets with a colon.
 */
package com.evtetec.wdpro.service.util;

import com.google.common.base.Strings;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class StringUtils {

  public static Date parseDate(String dateString) {
    // The quoted 'Z' is matched as a literal letter and is not parsed as a zone, so the time is
    // read in the JVM's default time zone.
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    Date date = null;
    try {
      date = format.parse(dateString);
    } catch (ParseException e) {
      // unparseable input yields null
    }
    return date;
  }

  public static Calendar getCalendarFromStringDate(String dateString) {
    Calendar dateCal = null;
    SimpleDateFormat timeFormatter;
    // Null or empty input returns null, not a calendar. A date like 2020-03-05 gives midnight of
    // that day in the default time zone.
    if (!Strings.isNullOrEmpty(dateString)) {
      dateCal = Calendar.getInstance();
      try {
        timeFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateCal.setTimeInMillis(timeFormatter.parse(dateString).getTime());
      } catch (ParseException e) {
        // A parse failure discards the calendar already created, so callers see null rather than
        // the current time.
        dateCal = null;
      }
    }
    return dateCal;
  }

  public static final class ColonOffsetDateFormat extends SimpleDateFormat {
      private static final long serialVersionUID = 1L;
    
      public ColonOffsetDateFormat(String pattern, Locale locale) {
        super(pattern, locale);
      }
    
      // Inserts a colon into the time zone offset, e.g. +0100 becomes +01:00
      @Override
      public final StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        StringBuffer buffer = super.format(date, toAppendTo, pos);
        // Inserts the colon two characters before the end of the whole buffer. This only gives
        // +01:00 from +0100 when the pattern ends with a four-digit offset.
        return buffer.insert(buffer.length() - 2, ':');
      }
  }
}
