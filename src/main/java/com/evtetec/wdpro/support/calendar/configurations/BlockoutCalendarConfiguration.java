/*
 * Builds a calendar configuration that colours dates by category and turns its legend on. Each of
 * the builder's two methods builds a non-selectable category from a CalendarCategoryInformation
 * and appends it to the inherited category list. The good-to-go category is green and also becomes
 * the default category; the closed category is grey. build() passes the builder to the private
 * constructor, which copies everything through the base class and then sets showLegend.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;

import java.util.List;

public final class BlockoutCalendarConfiguration extends DefaultCalendarConfiguration {

  // The byte parameter is unused; it only distinguishes this public entry point from the private constructor.
  public BlockoutCalendarConfiguration(BlockoutCalendarConfiguration.Builder builder, byte unused) {
    this(builder);
  }
  
  private BlockoutCalendarConfiguration(BlockoutCalendarConfiguration.Builder builder) {
    super(builder);
    // Set after super() so it overrides the showLegend copied from the builder, which the base
    // builder defaults to false.
    showLegend = true;
  }
  
  public static final class Builder extends BaseBuilder<BlockoutCalendarConfiguration.Builder> {

    /**
     * Adds good to go dates to the calendar.
     * @param calendarCategoryInformation
     * @return Builder
     */
    public final BlockoutCalendarConfiguration.Builder goodToGoCategoryInformation(
        CalendarCategoryInformation calendarCategoryInformation) {
      // Also stored as the default category, so a second call replaces the default while both
      // categories stay in the list.
      defaultCalendarCategory = new CalendarCategory.Builder()
          .boxBackground(R.color.snowball_good_to_go_green)
          .fontStyle(R.style.Avenir_Roman_B2_W)
          .selectable(false)
          .calendarCategoryInformation(calendarCategoryInformation)
          .build();
      calendarCategoryList.add(defaultCalendarCategory);
      return this;
    }

    /**
     * Adds closed dates to the calendar.
     * @param unavailableCategoryInformation
     * @return Builder
     */
    public final BlockoutCalendarConfiguration.Builder closeCategoryInformation(
            CalendarCategoryInformation unavailableCategoryInformation) {
      // Local alias of the inherited list; adding through it changes the builder's own list.
      List<CalendarCategory> calendarCategoryList = this.calendarCategoryList;
      CalendarCategory calendarCategory = new CalendarCategory.Builder()
              .boxBackground(R.color.snowball_default_grey)
              .fontStyle(R.style.Avenir_Roman_B2_W)
              .selectable(false)
              .calendarCategoryInformation(unavailableCategoryInformation)
              .build();
      calendarCategoryList.add(calendarCategory);
      return this;
    }

    /**
     * The base constructor keeps the list reference, so building twice from one builder gives two
     * configurations that share one category list.
     */
    public final BlockoutCalendarConfiguration build() {
      return new BlockoutCalendarConfiguration(this);
    }
  }

}
