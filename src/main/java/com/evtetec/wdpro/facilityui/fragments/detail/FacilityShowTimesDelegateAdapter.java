/*
 * Binds the show-times row of a facility detail page. The bind method takes today's operating,
 * performance-time and special-ticketing schedules from the view model and sorts them by start
 * time. It then shows one of three things: a no-events message, an open-24-hours message, or a
 * comma-joined list of times with an optional "next" time. An accessibility description is built
 * alongside the visible text, and the whole row gets it at the end. Recycled holders keep their
 * old state, so every optional view is hidden at the start of each bind.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.collect.Ordering;
import com.google.common.primitives.Longs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Delegate adapter that shows today's show times of a facility.
 */
public final class FacilityShowTimesDelegateAdapter implements DelegateAdapter {

    private final Context context;
    private final Time time;
    /**
     * Only the constructor sets this, to true, so within this class the FastPass row depends only
     * on the item being entertainment with FastPass.
     */
    private boolean isFastPassServiceRowVisible;

    /**
     * Inflates the show-times layout and looks up its views once; all content and visibility are
     * set in onBindViewHolder.
     */
    public final class ShowTimesViewHolder extends RecyclerView.ViewHolder {

        TextView header;
        TextView value;
        TextView nextHeader;
        TextView nextValue;
        TextView disneyFastPass;

        public ShowTimesViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_facet_showtimes, parent, false));
            header = (TextView) itemView.findViewById(R.id.finderitem_row_facet_header);
            value = (TextView) itemView.findViewById(R.id.finderitem_row_facet_value);
            nextHeader = (TextView) itemView.findViewById(R.id.finder_detail_next_facet_heading);
            nextValue = (TextView) itemView.findViewById(R.id.finder_detail_next_facet_text);
            disneyFastPass = (TextView) itemView.findViewById(R.id.finderitem_row_disney_fastpass);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ShowTimesViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {
        // Callers must pass a holder from onCreateViewHolder and a FinderDetailViewModel, or these
        // casts throw ClassCastException.
        ShowTimesViewHolder showHolder = (ShowTimesViewHolder) holder;
        FinderDetailViewModel finderViewModel = (FinderDetailViewModel) item;

        String showTimesHeader = context.getString(R.string.finder_detail_show_times);
        showHolder.header.setText(showTimesHeader);
        // Resets the optional rows first so a recycled holder never shows a stale next time or
        // FastPass row.
        showHolder.nextHeader.setVisibility(View.GONE);
        showHolder.nextValue.setVisibility(View.GONE);
        showHolder.disneyFastPass.setVisibility(View.GONE);

        // Spoken text for accessibility, built in step with the visible text so both carry the
        // same information.
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);
        contentDescriptionBuilder.appendWithSeparator(showTimesHeader);

        final List<Schedule> schedulesForToday = finderViewModel.getScheduleTypeForToday(
                ScheduleType.OPERATING, ScheduleType.PERFORMANCE_TIME, ScheduleType.SPECIAL_TICKETING_EVENT);

        // Longs.compare avoids the overflow that subtracting two long timestamps could cause;
        // Guava's sortedCopy returns a new list and leaves the view model's list untouched.
        Ordering<Schedule> CHRONOLOGICAL = new Ordering<Schedule>() {
            @Override
            public int compare(Schedule left, Schedule right) {
                return Longs.compare(left.getStartDate(), right.getStartDate());
            }
        };

        List<Schedule> sortedSchedules = CHRONOLOGICAL.sortedCopy(schedulesForToday);

        List<String> times = new ArrayList<>();
        List<String> timesNormalizedContentDescription = new ArrayList<>();

        if (sortedSchedules.isEmpty()) {
            String noEventsForToday = context.getString(R.string.finder_detail_entertainment_no_events_for_today);
            showHolder.value.setText(noEventsForToday);
            contentDescriptionBuilder.appendWithSeparator(noEventsForToday);
            showHolder.nextHeader.setVisibility(View.GONE);
            showHolder.nextValue.setVisibility(View.GONE);
        } else {
            // When the helper reports that the schedules cover the whole day, one message replaces
            // the time list and no next time is computed.
            if (DateTimeUtil.schedulesSpan24Hours(sortedSchedules)) {
                String openTwentyFourHours = context.getString(R.string.finder_detail_open_24_hours);
                showHolder.value.setText(openTwentyFourHours);
                contentDescriptionBuilder.appendWithSeparator(openTwentyFourHours);
            } else {
                // let's calculate the next time
                String nextTime = null;
                Schedule nextSchedule = null;
                // Wall-clock milliseconds, compared against each schedule's end to skip shows that
                // are already over.
                long currentTime = new Date().getTime();
                for (Schedule schedule : sortedSchedules) {
                    long start = schedule.getStartDate();
                    long end = schedule.getEndDate();

                    String timeFrom = DateTimeUtil.formatDate12or24Hour(context, time, start);
                    String timeTo = "";
                    // A schedule whose start equals its end is a single showing and displays one
                    // time; otherwise it displays "from, separator, to", and the spoken text uses
                    // the opens/closes format.
                    if (start != end) {
                        String timeEnd = DateTimeUtil.formatDate12or24Hour(context, time, end);
                        timeTo = timeFrom + context.getString(R.string.time_separator) + timeEnd;
                        times.add(timeTo);
                        timesNormalizedContentDescription.add(String.format(context.getString(R.string.hours_opens_closes), timeFrom, timeEnd));
                    } else {
                        times.add(timeFrom);
                        timesNormalizedContentDescription.add(timeFrom);
                    }

                    // The list is sorted, so the first schedule ending after now becomes the next
                    // one, and later ones never replace it. Example: at 12:00 with 10:00-10:30 and
                    // 14:00-14:30, the first is skipped and 14:00-14:30 is chosen. A lone ranged
                    // schedule leaves nextTime null, so no next row appears.
                    if (currentTime < end
                            && (nextSchedule == null || start < nextSchedule.getStartDate())) {
                        if (start == end) {
                            nextTime = timeFrom;
                        } else if (start != end && sortedSchedules.size() > 1) {
                            nextTime = timeTo;
                        }
                        nextSchedule = schedule;
                    }
                }

                // The next row stays hidden unless a time was chosen above.
                if (!TextUtils.isEmpty(nextTime)) {
                    showHolder.nextHeader.setVisibility(View.VISIBLE);
                    showHolder.nextValue.setVisibility(View.VISIBLE);
                    showHolder.nextValue.setText(nextTime);
                }

                contentDescriptionBuilder.appendWithSeparator(FinderAdapterUtils.joinList(timesNormalizedContentDescription, ", "));
                showHolder.value.setText(FinderAdapterUtils.joinList(times, ", "));
                FinderItem finderItem = finderViewModel.finderDetailModel.finderItem;
                // The FastPass row can appear only in this branch; in the empty and 24-hour
                // branches it stays hidden from the reset at the top.
                if (isFastPassServiceRowVisible
                        && finderItem.getType() == Facility.FacilityDataType.ENTERTAINMENT
                        && finderItem.hasFastPass()) {
                    showHolder.disneyFastPass.setVisibility(View.VISIBLE);
                } else {
                    showHolder.disneyFastPass.setVisibility(View.GONE);
                }
            }
        }
        // Set on every path, so the spoken text always starts with the header and then gives the
        // message or the time list.
        showHolder.itemView.setContentDescription(contentDescriptionBuilder.toString());
    }

    @Inject
    public FacilityShowTimesDelegateAdapter(Context context, Time time) {
        this.context = context;
        this.time = time;
        this.isFastPassServiceRowVisible = true;
    }
}
