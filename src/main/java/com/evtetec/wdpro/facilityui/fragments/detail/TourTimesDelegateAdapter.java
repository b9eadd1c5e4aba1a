/*
 * Binds the tour times row from today's OPERATING schedules. It handles three cases. With no
 * schedules, it shows a no-hours message. With schedules covering the full day, it shows an
 * open-24-hours message. Otherwise it sorts the schedules by start time and lists each one as a
 * single time or a range, one per line. A parallel accessibility description is built with
 * ContentDescriptionBuilder and joined with commas. It is set on the item view only in the third
 * case.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public final class TourTimesDelegateAdapter extends FacilityFacetDelegateAdapter {

  private final Time time;

  @Inject
  public TourTimesDelegateAdapter(Context context, Time time) {
    super(context, null);

    this.time = time;
  }

  @Override
  public void onBindViewHolder(FacetViewHolder facetViewHolder, FinderDetailViewModel finderDetailViewModel) {
    // Only OPERATING schedules are included here, unlike the detail screen's schedule section,
    // which also counts special ticketing events.
    List<Schedule> scheduleList = finderDetailViewModel.getScheduleTypeForToday(Schedule.ScheduleType.OPERATING);
    String header = context.getString(R.string.finder_detail_tour_times);
    String formattedSchedule = "";
    facetViewHolder.header.setText(header);
    ContentDescriptionBuilder cdb = new ContentDescriptionBuilder(context);
    cdb.appendWithSeparator(header);
    if (scheduleList.isEmpty()) {
      formattedSchedule = context.getString(R.string.finder_detail_no_hours);

      facetViewHolder.value.setText(formattedSchedule);
      cdb.appendWithSeparator(formattedSchedule);
    } else if (DateTimeUtil.schedulesSpan24Hours(scheduleList)) {
      formattedSchedule = context.getString(R.string.finder_detail_open_24_hours);
      facetViewHolder.value.setText(formattedSchedule);
      cdb.appendWithSeparator(formattedSchedule);
    } else {
      List<String> formattedSchedules = new ArrayList<>();
      List<String> accessibleScheduleValues = new ArrayList<>();

      // Sorts a copy ascending by start time. Guava's sortedCopy is stable, so schedules with
      // equal starts keep their original order.
      scheduleList = Ordering.from(new Comparator<Object>() {
        public int compare(Object obj1, Object obj2) {
          Schedule schedule1 = (Schedule) obj1;
          Schedule schedule2 = (Schedule) obj2;
          long startDate1 = schedule1.getStartDate();
          long startDate2 = schedule2.getStartDate();
          return (startDate1 > startDate2) ? 1 : ((startDate1 == startDate2) ? 0 : -1);
        }
      }).sortedCopy(scheduleList);

      for (Schedule schedule : scheduleList) {
        String availableTime = DateTimeUtil.formatDate12or24Hour(context, time, schedule.getStartDate());
        String endTime = DateTimeUtil.formatDate12or24Hour(context, time, schedule.getEndDate());
        String timeSeparator = context.getString(R.string.time_separator);
        String hoursOpenFormat = context.getString(R.string.hours_opens_closes);
        // When start and end format to the same text, for example 10:00 AM to 10:00 AM, only one
        // time is shown, not a range.
        if (availableTime.equals(endTime)) {
          formattedSchedules.add(availableTime);
          accessibleScheduleValues.add(availableTime);
        } else {
          formattedSchedules.add(availableTime + timeSeparator + endTime);
          // The spoken form fills the opens/closes resource pattern instead of using the visual
          // separator.
          accessibleScheduleValues.add(String.format(hoursOpenFormat, availableTime, endTime));
        }
      }
      int scheduleListSize = formattedSchedules.size();
      if (scheduleListSize > 0) {
        formattedSchedule = FinderAdapterUtils.joinList(formattedSchedules, "\n");
        cdb.appendWithSeparator(FinderAdapterUtils.joinList(accessibleScheduleValues, ", "));
      }
      facetViewHolder.value.setText(formattedSchedule);
      // Header and hours are spoken as one description.
      facetViewHolder.itemView.setContentDescription(cdb.toString());
    }
  }
}
