/*
 * Read side of a calendar setup. It exposes locale, time zone, first day of week, header and
 * legend styles, string-format resource ids, start and end dates, date categories with a default
 * one, display modes, end-of-calendar texts, and the adapter that returns date ranges per
 * category. setEndDate is its only mutator.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public interface CalendarConfiguration {

  Locale getLocale();

  TimeZone getTimeZone();

  int getFirstDayOfWeek();

  boolean hasMonthHeader();

  int getMonthHeaderStyle();

  int getDateFormatId();

  int getMonthHeaderFormatId();

  int getYearHeaderFormatId();

  int getAccessibleMonthFormatId();
  
  int getAccessibleDateFormatId();

  int getYearHeaderStyle();

  boolean hasMainHeader();

  int getMainHeaderStyle();

  String getMainHeaderLabel();

  int getMonthModeDateHeaderFormatId();

  int getDayModeDateHeaderFormatId();

  Calendar getEndDate();

  void setEndDate(Calendar endDate);

  Calendar getStartDate();

  int getLegendStyle();

  boolean getShowLegend();

  String getLegendNote();
  
  List<CalendarCategory> getCalendarCategoryList();

  CalendarCategory getDefaultCalendarCategory();

  boolean isDayModeOn();

  boolean isToggleModeOn();

  /**
   * In the default implementation this is true only when both the end-of-calendar title and
   * description ids are set.
   */
  boolean isEndOfCalendarOn();

  int getEndOfCalendarTitle();

  int getEndOfCalendarDescription();

  CalendarCategoryAdapter getAdapter();

}
