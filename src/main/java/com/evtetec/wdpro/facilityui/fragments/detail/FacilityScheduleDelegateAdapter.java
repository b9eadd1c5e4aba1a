/*
 * Fills the hours row of the detail list, reusing the facet row holder of its superclass. Bind
 * takes today's operating and special ticketing event schedules from the view model and shows one
 * of three forms: a no-hours message, an open-24-hours message when
 * DateTimeUtil.schedulesSpan24Hours returns true, or a list of formatted times. Whichever text is
 * shown is also appended after the header to the row's content description.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Adapter handling display schedules.
 */
public final class FacilityScheduleDelegateAdapter extends FacilityFacetDelegateAdapter {

  /**
   * Passed with the context to DateTimeUtil to format each start and end time in 12- or 24-hour
   * style.
   */
  private final Time time;

  @Inject
  public FacilityScheduleDelegateAdapter(Context context, Time time) {
    super(context, null);

    this.time = time;
  }

  @Override
  public void onBindViewHolder(FacetViewHolder viewHolder, FinderDetailViewModel viewmodel) {
    List<Schedule> schedules = viewmodel.getScheduleTypeForToday(
        Schedule.ScheduleType.OPERATING,
        Schedule.ScheduleType.SPECIAL_TICKETING_EVENT);

    String header = context.getString(R.string.finder_detail_hours);
    viewHolder.header.setText(header);

    ContentDescriptionBuilder contentDescription = new ContentDescriptionBuilder(context);
    contentDescription.appendWithSeparator(header);

    // The empty case is checked first, so the 24-hour check and the formatting loop only see a
    // non-empty list.
    if (schedules.isEmpty()) {
      viewHolder.value.setText(R.string.finder_detail_no_hours);
      contentDescription.appendWithSeparator(context.getString(R.string.finder_detail_no_hours));
    } else if (DateTimeUtil.schedulesSpan24Hours(schedules)) {
      String hours = context.getString(R.string.finder_detail_open_24_hours);
      viewHolder.value.setText(hours);
      contentDescription.appendWithSeparator(hours);
    } else {
      List<String> scheduleValues = new ArrayList<>();

      // Becomes true if any schedule is a range, e.g. single times 10:00 and 14:00 give "10:00,
      // 14:00", but adding one range puts every entry, single times included, on its own line.
      boolean isScheduleRange = false;
      for (Schedule schedule : schedules) {
        long startDate = schedule.getStartDate();
        long endDate = schedule.getEndDate();
        String startTime = DateTimeUtil.formatDate12or24Hour(context, time, startDate);
        // A schedule whose start equals its end is shown as one time; otherwise it becomes start,
        // the time separator string and end.
        if (startDate == endDate) {
          scheduleValues.add(startTime);
        } else {
          isScheduleRange = true;
          String endTime = DateTimeUtil.formatDate12or24Hour(context, time, endDate);
          scheduleValues.add(new StringBuilder(startTime)
              .append(context.getString(R.string.time_separator))
              .append(endTime).toString());
        }
      }
      // Ranges go on separate lines, single times are comma separated
      String schedulesString = isScheduleRange
          ? FinderAdapterUtils.joinList(scheduleValues, "\n")
          : FinderAdapterUtils.joinList(scheduleValues, ", ");

      // The same joined text goes to the screen and to the content description, so both read
      // alike.
      viewHolder.value.setText(schedulesString);
      contentDescription.appendWithSeparator(schedulesString);
    }

    viewHolder.itemView.setContentDescription(contentDescription.toString());
  }
}
