package com.evtetec.wdpro.support.calendar;

import android.content.Context;
import android.util.TypedValue;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.calendar.model.DateRange;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Utility class with common calendar date helpers.
 * 
 */
public final class DisneyCalendarUtils {

  /**
   * Method used to check is date params are not null and are in the same day.
   * 
   * @param date
   * @param anotherDate
   * @return
   */
  public static boolean isTheSameDay(Calendar date, Calendar anotherDate) {
    // False if either calendar is null; each compares fields in its own time zone.
    return date != null
        && anotherDate != null
        && (date.get(Calendar.YEAR) == anotherDate.get(Calendar.YEAR)
            && date.get(Calendar.MONTH) == anotherDate.get(Calendar.MONTH) && date.get(Calendar.DATE) == anotherDate
            .get(Calendar.DATE));
  }

  /**
   * Method used to check if the start <= date <= end
   * 
   * @param dateRange {@link DateRange} model containing the start and the end date.
   * @param date
   * @return
   */
  public static boolean isDateInRange(DateRange dateRange, Calendar date) {
    // Both ends are inclusive and compared at midnight, so any time on the start or end day counts
    // as in range.
    Calendar dateSanitized = sanitizeTime(date);
    Calendar start = sanitizeTime(dateRange.start);
    Calendar end = sanitizeTime(dateRange.end);
    return ((start.before(dateSanitized) || start.getTime().equals(dateSanitized.getTime())) && (end
        .after(dateSanitized) || end.getTime().equals(dateSanitized.getTime())));
  }

  /**
   * Method used to remove "time" from Date by setting HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND fields to 0.
   * 
   * @param date
   * @return
   */
  public static Calendar sanitizeTime(Calendar date) {
    // Works on a clone so the caller's calendar keeps its time fields.
    Calendar tempDate = (Calendar) date.clone();
    tempDate.set(Calendar.HOUR_OF_DAY, 0);
    tempDate.set(Calendar.MINUTE, 0);
    tempDate.set(Calendar.SECOND, 0);
    tempDate.set(Calendar.MILLISECOND, 0);
    return tempDate;
  }

  public static Calendar sanitizeDate(Calendar date, TimeZone timeZone, int firstDayOfWeek) {
    // Keeps the calendar day read in the source zone, not the instant, rebuilt in the target zone.
    Calendar newDate = new GregorianCalendar(timeZone);
    newDate.setFirstDayOfWeek(firstDayOfWeek);
    newDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
    // set(year, month, day) keeps the current time of day, so it is cleared here.
    newDate = sanitizeTime((Calendar) newDate.clone());
    return newDate;
  }

  /**
   * Never negative. Example: Dec 30, 2023 to Jan 2, 2024 gives 365 - 364 + 2 = 3.
   */
  public static int calculateDaysBetween(Calendar start, Calendar end) {

    Calendar copyDate1 = (Calendar) start.clone();
    Calendar copyDate2 = (Calendar) end.clone();
    int diffDays = 0;
    if (copyDate2.get(Calendar.YEAR) == copyDate1.get(Calendar.YEAR)) {
      diffDays = Math.abs(copyDate2.get(Calendar.DAY_OF_YEAR) - copyDate1.get(Calendar.DAY_OF_YEAR));
    } else {
      int rollbackDayCount = 0;
      // Make copyDate2 the later of the two dates
      if (copyDate1.get(Calendar.YEAR) > copyDate2.get(Calendar.YEAR)) {
        // Swaps the two so copyDate2 is the later one; within the same year, abs handles the
        // order.
        copyDate2 = (Calendar) copyDate1.clone();
        copyDate1 = (Calendar) end.clone();
      }
      int firstDayOfYearDate2 = copyDate2.get(Calendar.DAY_OF_YEAR);

      // Roll the later date back year by year, counting the days of each year passed
      while (copyDate2.get(Calendar.YEAR) > copyDate1.get(Calendar.YEAR)) {
        copyDate2.add(Calendar.YEAR, -1);
        // Adds the length of each year rolled into, so leap years count 366.
        rollbackDayCount += copyDate2.getActualMaximum(Calendar.DAY_OF_YEAR);
      }
      rollbackDayCount -= copyDate1.get(Calendar.DAY_OF_YEAR);
      rollbackDayCount += firstDayOfYearDate2;
      diffDays = rollbackDayCount;
    }
    return diffDays;
  }

  public static ContentDescriptionBuilder getDateSuffix(ContentDescriptionBuilder cdb, boolean selectable,
      boolean selected) {
    int btnSuffixRes;
    int hintRes;
    if (selectable) {
      btnSuffixRes = R.string.accessibility_button_suffix;
      hintRes = R.string.calendar_accessibility_hint_date_selectable;
      if (selected) {
        // "Selected" is only announced for selectable dates and comes before the button suffix.
        cdb.appendWithSeparator(R.string.accessibility_selected);
      }
    } else {
      btnSuffixRes = R.string.accessibility_disabled;
      hintRes = R.string.calendar_accessibility_hint_date_disabled;
    }
    cdb.appendWithSeparator(btnSuffixRes);
    cdb.append(hintRes, R.string.accessibility_hint_separator);
    return cdb;
  }

  /**
   * Method used to check is resource id returns color value
   * 
   * @param context
   * @param resId
   * @return
   */
  public static boolean isColorResource(Context context, int resId) {
    // -1 is treated as a color without a resource lookup.
    if (resId == -1) {
      return true;
    } else {
      TypedValue value = new TypedValue();
      // Resolving references lets a reference to a color count as a color.
      context.getResources().getValue(resId, value, true);
      return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }
  }

}
