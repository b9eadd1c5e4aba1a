/*
 * Builds the general-purpose calendar configuration. build() creates a default category with white
 * boxes and filled selection around an empty CalendarCategoryInformation. It supplies a fallback
 * adapter when none was set, appends the default category to the list, and hands the builder to
 * the private constructor. dayModeOn and toggleModeOn only set flags, but either one makes later
 * setEndDate calls throw.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import com.evtetec.wdpro.support.calendar.model.DateRange;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public final class StandardCalendarConfiguration extends DefaultCalendarConfiguration {

  private StandardCalendarConfiguration(StandardCalendarConfiguration.Builder builder) {
    super(builder);
  }

  public static final class Builder extends BaseBuilder<StandardCalendarConfiguration.Builder> {

    public Builder() {
    }

    public final StandardCalendarConfiguration.Builder dayModeOn() {
      this.dayModeOn = true;
      return this;
    }

    public final StandardCalendarConfiguration.Builder toggleModeOn() {
      this.toggleModeOn = true;
      return this;
    }

    /**
     * Creates an instance of {@link StandardCalendarConfiguration}.
     */
    public final StandardCalendarConfiguration build() {
      CalendarCategoryInformation calendarCategoryInformation
          = new CalendarCategoryInformation.Builder().build();
      defaultCalendarCategory = new CalendarCategory.Builder().boxBackground(R.color.white)
              .fontStyle(R.style.CalendarDate)
              .selectionFilled(true)
              .calendarCategoryInformation(calendarCategoryInformation).build();
      // A caller-supplied adapter is kept; only a missing one gets the fallback below.
      if (adapter == null) {
        adapter = new CalendarCategoryAdapter() {

          @Override
          public List<DateRange> getDateRangeListForCategory(
                  CalendarCategoryInformation calendarCategoryInformation) {
            List<DateRange> list = new ArrayList<>();
            // The fallback returns one range from the builder's start date to its end date for the
            // default category, and an empty list for any other category. It reads the builder's
            // fields when called, so it sees their values at query time.
            if (calendarCategoryInformation.equals(defaultCalendarCategory.calendarCategoryInformation)) {
              list = Lists.newArrayList(new DateRange(startDate, endDate));
            }
            return list;
          }
        };
      }
      // Each build call appends another default category, so reusing the builder leaves an extra
      // entry in the shared list.
      calendarCategoryList.add(defaultCalendarCategory);
      return new StandardCalendarConfiguration(this);
    }
  }
}
