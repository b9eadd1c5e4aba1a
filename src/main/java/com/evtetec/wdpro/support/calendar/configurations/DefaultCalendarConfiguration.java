/*
 * Holds every calendar setting as a protected field, filled once from a BaseBuilder and read back
 * through CalendarConfiguration getters. Subclass builders extend BaseBuilder and set its fields
 * with chained calls. They then pass themselves to a subclass constructor, which calls the
 * package-private constructor here to copy each builder field across. The category list is stored
 * by reference, so the configuration and its builder share it. Afterwards only the end date can
 * change, through setEndDate, which first checks the display modes and the start date.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Non-final with protected fields, so a subclass constructor can change values after the copy, as
 * the blockout configuration does with showLegend.
 */
public class DefaultCalendarConfiguration implements CalendarConfiguration {

  protected Locale locale;

  protected TimeZone timeZone;

  protected int firstDayOfWeek;

  protected boolean hasMonthHeader;

  protected int monthHeaderStyle;

  protected int dateFormatId;

  protected int monthHeaderFormatId;

  protected int yearHeaderFormatId;

  protected int accessibleMonthFormatId;
  
  protected int accessibleDateFormatId;

  protected int yearHeaderStyle;

  protected boolean hasMainHeader;

  protected int mainHeaderStyle;

  protected String mainHeaderLabel;

  protected int monthModeDateHeaderFormatId;

  protected int dayModeDateHeaderFormatId;

  protected int dayHeaderStyle;

  protected Calendar endDate;

  protected Calendar startDate;

  protected int legendStyle;

  protected List<CalendarCategory> calendarCategoryList;

  protected CalendarCategory defaultCalendarCategory;

  protected boolean showLegend;

  protected String legendNote;

  protected boolean dayModeOn;

  protected boolean toggleModeOn;

  /**
   * -1 marks an unset resource id; isEndOfCalendarOn reports the end-of-calendar block as off
   * unless both ids differ from it.
   */
  protected int endOfCalendarTitle = -1;

  protected int endOfCalendarDescription = -1;

  protected CalendarCategoryAdapter adapter;

  /**
   * Reachable only from this package; every field is copied straight from the builder without
   * checks, so a null start or end date passes through unchanged.
   */
  DefaultCalendarConfiguration(BaseBuilder builder) {
    this.startDate = builder.startDate;
    this.endDate = builder.endDate;
    // The list object itself is kept, not copied: categories added to the builder after this point
    // also appear in the configuration.
    this.calendarCategoryList = builder.calendarCategoryList;
    this.defaultCalendarCategory = null;
    this.locale = builder.locale;
    this.timeZone = builder.timeZone;
    this.hasMonthHeader = builder.hasMonthHeader;
    this.monthHeaderStyle = builder.monthHeaderStyle;
    this.dateFormatId = builder.dateFormatId;
    this.monthHeaderFormatId = builder.monthHeaderFormatId;
    this.yearHeaderFormatId = builder.yearHeaderFormatId;
    this.accessibleMonthFormatId = builder.accessibleMonthFormatId;
    this.accessibleDateFormatId = builder.accessibleDateFormatId;
    this.yearHeaderStyle = builder.yearHeaderStyle;
    this.hasMainHeader = builder.hasMainHeader;
    this.mainHeaderStyle = builder.mainHeaderStyle;
    this.mainHeaderLabel = builder.mainHeaderLabel;
    this.monthModeDateHeaderFormatId = builder.monthModeDateHeaderFormatId;
    this.dayModeDateHeaderFormatId = builder.dayModeDateHeaderFormatId;
    this.dayHeaderStyle = builder.dayHeaderStyle;
    this.legendStyle = builder.legendStyleId;
    this.firstDayOfWeek = builder.firstDayOfWeek;
    this.showLegend = builder.showLegend;
    this.legendNote = builder.legendNote;
    this.dayModeOn = builder.dayModeOn;
    this.toggleModeOn = builder.toggleModeOn;
    this.endOfCalendarTitle = builder.endOfCalendarTitle;
    this.endOfCalendarDescription = builder.endOfCalendarDescription;
    // Replaces the null set above with whatever default category the builder holds; subclass
    // builders fill it before or during build.
    this.defaultCalendarCategory = builder.defaultCalendarCategory;
    this.adapter = builder.adapter;
  }

  @Override
  public Locale getLocale() {
    return locale;
  }

  @Override
  public TimeZone getTimeZone() {
    return timeZone;
  }
  @Override
  public int getFirstDayOfWeek() {
    return firstDayOfWeek;
  }

  @Override
  public boolean hasMonthHeader() {
    return hasMonthHeader;
  }

  @Override
  public int getMonthHeaderStyle() {
    return monthHeaderStyle;
  }

  @Override
  public int getDateFormatId() {
    return dateFormatId;
  }

  @Override
  public int getMonthHeaderFormatId() {
    return monthHeaderFormatId;
  }

  @Override
  public int getYearHeaderFormatId() {
    return yearHeaderFormatId;
  }

  @Override
  public int getAccessibleMonthFormatId() {
    return accessibleMonthFormatId;
  }
  
  @Override
  public int getAccessibleDateFormatId() {
    return accessibleDateFormatId;
  }

  @Override
  public int getYearHeaderStyle() {
    return yearHeaderStyle;
  }

  @Override
  public boolean hasMainHeader() {
    return hasMainHeader;
  }

  @Override
  public int getMainHeaderStyle() {
    return mainHeaderStyle;
  }

  @Override
  public String getMainHeaderLabel() {
    return mainHeaderLabel;
  }

  @Override
  public int getMonthModeDateHeaderFormatId() {
    return monthModeDateHeaderFormatId;
  }

  @Override
  public int getDayModeDateHeaderFormatId() {
    return dayModeDateHeaderFormatId;
  }

  @Override
  public Calendar getEndDate() {
    return endDate;
  }

  @Override
  public void setEndDate(Calendar endDate) {
    // Rejected whenever day mode or toggle mode is on, before the new date is looked at.
    if (dayModeOn || toggleModeOn) {
      throw new UnsupportedOperationException("Dynamic end date changes are not supported for Day Mode.");
    }
    // The end must be a strictly later instant than startDate, time of day included. With
    // startDate at 10:00 today, an end of today 09:00 is rejected and today 10:01 is accepted.
    // Both failures throw UnsupportedOperationException.
    if (endDate == null || !endDate.after(startDate)) {
      throw new UnsupportedOperationException("Invalid end date.");
    }
    this.endDate = endDate;
  }

  @Override
  public Calendar getStartDate() {
    return startDate;
  }

  @Override
  public int getLegendStyle() {
    return legendStyle;
  }

  @Override
  public boolean getShowLegend() {
    return showLegend;
  }

  @Override
  public String getLegendNote() {
    return legendNote;
  }

  @Override
  public List<CalendarCategory> getCalendarCategoryList() {
    return calendarCategoryList;
  }

  @Override
  public CalendarCategory getDefaultCalendarCategory() {
    return defaultCalendarCategory;
  }

  @Override
  public boolean isDayModeOn() {
    return dayModeOn;
  }

  @Override
  public boolean isToggleModeOn() {
    return toggleModeOn;
  }

  @Override
  public boolean isEndOfCalendarOn() {
    // Both ids must be set: a title with the description left at -1 gives false.
    return endOfCalendarTitle != -1 && endOfCalendarDescription != -1;
  }

  @Override
  public int getEndOfCalendarTitle() {
    return endOfCalendarTitle;
  }

  @Override
  public int getEndOfCalendarDescription() {
    return endOfCalendarDescription;
  }

  @Override
  public CalendarCategoryAdapter getAdapter() {
    return adapter;
  }

  /**
   * T is the concrete builder type, so the chained setters below return the subclass builder
   * through an unchecked cast and subclass methods stay callable after them.
   */
  public static abstract class BaseBuilder<T extends BaseBuilder> {

    protected CalendarCategoryAdapter adapter;

    protected Calendar startDate;

    protected Calendar endDate;

    /**
     * Each builder starts with its own empty list, which subclass builders append categories to.
     */
    protected List<CalendarCategory> calendarCategoryList = new ArrayList<>();

    /**
     * Locale and time zone defaults are read from the JVM when the builder is created, not when
     * build runs.
     */
    protected Locale locale = Locale.getDefault();

    protected TimeZone timeZone = TimeZone.getDefault();

    protected boolean hasMonthHeader = true;

    protected int monthHeaderStyle = R.style.CalendarMonthHeader;

    protected int dateFormatId = R.string.calendar_date_format;

    protected int monthHeaderFormatId = R.string.calendar_month_header_format;

    protected int yearHeaderFormatId = R.string.calendar_year_header_format;

    protected int accessibleMonthFormatId = R.string.calendar_accessible_month_format;

    protected int accessibleDateFormatId = R.string.calendar_accessible_date_format;

    protected int monthModeDateHeaderFormatId = R.string.calendar_month_mode_date_header_format;

    protected int dayModeDateHeaderFormatId = R.string.calendar_day_mode_date_header_format;

    protected int yearHeaderStyle = R.style.CalendarYearHeader;

    protected boolean hasMainHeader = false;

    protected int mainHeaderStyle = R.style.CalendarMainHeader;

    protected String mainHeaderLabel = null;

    protected int dayHeaderStyle = R.style.CalendarDayHeader;

    protected int legendStyleId = 1;

    protected int firstDayOfWeek = Calendar.SUNDAY;

    protected boolean showLegend = false;

    protected String legendNote = null;

    protected boolean dayModeOn = false;

    protected boolean toggleModeOn = false;

    protected int endOfCalendarTitle = -1;

    protected int endOfCalendarDescription = -1;

    protected CalendarCategory defaultCalendarCategory = null;

    /**
     * startDate becomes the current moment in the builder's time zone, time of day included; it is
     * not trimmed to midnight.
     */
    public BaseBuilder() {
      startDate = new GregorianCalendar(timeZone);
    }

    /**
     * Stored as given, with no ordering check against startDate, unlike setEndDate.
     */
    public final T endDate(Calendar endDate) {
      this.endDate = endDate;
      return (T) this;
    }

    public final T adapter(CalendarCategoryAdapter adapter) {
      this.adapter = adapter;
      return (T) this;
    }

    /**
     * Also replaces startDate with a fresh current-moment calendar in the new zone; endDate keeps
     * whatever zone it was given in.
     */
    public final T timeZone(TimeZone timeZone) {
      this.timeZone = timeZone;
      startDate = new GregorianCalendar(timeZone);
      return (T) this;
    }
  }

}
