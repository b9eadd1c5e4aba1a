package com.evtetec.wdpro.support.calendar;

import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;

import java.util.List;

/**
 * Supplies the date ranges each category covers; StandardCalendarConfiguration builds a default
 * one when no adapter is set.
 */
public abstract class CalendarCategoryAdapter {

  DataObserver dataObserver;

  interface DataObserver {
  }

  /**
   * Returns the date ranges that belong to the given category.
   *
   * @return list of date ranges for the category.
   */
  public abstract List<DateRange> getDateRangeListForCategory(
      CalendarCategoryInformation calendarCategoryInformation);
}
