package com.evtetec.wdpro.commons;

import com.google.common.base.Preconditions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class Time {

  /**
   * A null source throws NullPointerException. Parse failures return the input string unchanged.
   */
  public static String formatDate(final String source, final SimpleDateFormat sourceSdf, SimpleDateFormat targetSdf) {
    Preconditions.checkNotNull(source);
    try {
      return targetSdf.format(sourceSdf.parse(source));
    } catch (ParseException e) {
      // Unparseable input is returned unchanged.
      return source;
    }
  }

  private final Locale locale;
  public final TimeZone timezone;

  /**
   * @param timezone a time zone to be used on all calendar/date/format operations.
   */
  public Time(TimeZone timezone) {
    this.timezone = timezone;
    locale = Locale.getDefault();
  }

  /**
   * Default to the device timezone and locale.
   */
  public Time() {
    this.timezone = TimeZone.getDefault();
    this.locale = Locale.getDefault();
  }

  public Time(TimeZone timezone, Locale locale) {
    this.timezone = timezone;
    this.locale = locale;
  }

  public final TimeZone getTimezone() {
    return timezone;
  }

  /**
   * The time zone does not change the instant; the Date always equals the given milliseconds.
   */
  public final Date getDate(long miliseconds) {
    Calendar cal = Calendar.getInstance(timezone);
    cal.setTimeInMillis(miliseconds);
    return cal.getTime();
  }

  /**
   * Formats the specified date using the given pattern.
   * 
   * @param date The date to format.
   * @param format The SimpleDateFormat pattern to apply.
   * @return A new string representing the specified date formatted using the given pattern.
   */
  public final String formatDate(Date date, String format) {
    SimpleDateFormat destFmt = createFormatter(format);
    return destFmt.format(date);
  }

  /**
   * Creates a new {@link SimpleDateFormat} using the given format and initializes it using set {@link TimeZone}.
   * 
   * @param format The SimpleDateFormat format to use.
   * @return A new SimpleDateFormat instance.
   */
  public final SimpleDateFormat createFormatter(String format) {
    // Each call builds a new formatter, so callers never share one instance.
    SimpleDateFormat result = new SimpleDateFormat(format, locale);
    result.setTimeZone(timezone);
    return result;
  }

  /**
   * Returns the minute of the day giving a timestamp in milis.
   */
  public static int getMinuteOfDay(long milis) {
    // Uses the device default time zone, not this instance's, since the method is static. For
    // example, 14:30 gives 870.
    Calendar aux = Calendar.getInstance();
    aux.setTimeInMillis(milis);
    return aux.get(Calendar.HOUR_OF_DAY) * 60 + aux.get(Calendar.MINUTE);
  }

  public static long minutes(int minutes) {
    // Example: minutes(5) returns 300000. minutes * 60 is still computed as an int before
    // widening.
    return minutes * 60 * 1000L;
  }

  /**
   * Utility method used to get a date representing the current day with the time set to 00:00.
   */
  public final Calendar getNowTrimedCalendar() {
    // Gives midnight of the current day in this instance's time zone, not the device's.
    Calendar now = Calendar.getInstance(timezone);

    now.set(Calendar.HOUR_OF_DAY, 0);
    now.set(Calendar.MINUTE, 0);
    now.set(Calendar.SECOND, 0);
    now.set(Calendar.MILLISECOND, 0);

    return now;
  }

  public final Date addToDate(Date date, int field, int amount) {
    // A null date throws NullPointerException. Field arithmetic follows this instance's time zone.
    Preconditions.checkNotNull(date);
    Calendar cal = Calendar.getInstance(timezone);
    cal.setTime(date);
    cal.add(field, amount);
    return cal.getTime();
  }

  /**
   * Trims the given date setting its year to 0, its month to January and its day of the month to 1 and keeps its
   * hours and minutes. Leaves seconds and milliseconds untouched
   */
  public final Date trimToHourAndMinute(final Date date) {
    Calendar aux = Calendar.getInstance(timezone);
    aux.setTime(date);
    aux.set(Calendar.YEAR, 0);
    aux.set(Calendar.MONTH, 0);
    aux.set(Calendar.DAY_OF_MONTH, 1);
    return aux.getTime();
  }

  /**
   * Utility method used to measure the distance between two days (in days). This will remove any time component from both days.
   */
  public final int daysBetween(Date start, Date end) {
    Calendar day1 = Calendar.getInstance(timezone);
    Calendar day2 = Calendar.getInstance(timezone);

    day1.setTime(start);
    day2.setTime(end);

    final boolean forwardTime = day1.before(day2);
    final int orientation = forwardTime ? 1 : -1;

    Calendar startDay = (Calendar) day1.clone();
    int elapsedDays = 0;
    int field;
    // Counts down from 4, milliseconds, through 1, hours. Any lower value steps whole days.
    int step = 4;

    while ((forwardTime && startDay.before(day2)) || (!forwardTime && day2.before(startDay))) {
      switch (step) {
      case 1:
        field = Calendar.HOUR_OF_DAY;
        break;
      case 2:
        field = Calendar.MINUTE;
        break;
      case 3:
        field = Calendar.SECOND;
        break;
      case 4:
        field = Calendar.MILLISECOND;
        break;
      default:
        field = Calendar.DAY_OF_MONTH;
      }

      int currentDay = startDay.get(Calendar.DAY_OF_MONTH);
      startDay.add(field, orientation);
      int nextDay = startDay.get(Calendar.DAY_OF_MONTH);

      // Move to a coarser field once the current one matches the end date.
      if (currentDay == nextDay) {
        if (startDay.get(field) == day2.get(field)) {
          step--;
        }
      }

      // Crossing a day boundary counts one day in the walk's direction.
      if (currentDay != nextDay) {
        elapsedDays += orientation;
      }
    }

    return elapsedDays;
  }

}
