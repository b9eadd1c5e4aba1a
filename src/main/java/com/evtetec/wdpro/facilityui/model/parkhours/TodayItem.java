/*
 * Row for a facility in the today view that turns its schedules into display text. The park name
 * and id come from the facility's theme park, or from its entertainment venue when there is none.
 * getHours sorts the facility's schedules by start, keeps the upcoming and ongoing ones and
 * formats them. It also stores a spoken version that getContentDescription reads, so getHours must
 * run before the description is built.
 */
package com.evtetec.wdpro.facilityui.model.parkhours;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A facility item listing today's upcoming schedules.
 */
public final class TodayItem extends ParkHoursFacilityItem {

    /**
     * May be null; then getHours returns an empty string and leaves accessibleSchedule unchanged.
     */
    private SchedulesEvent schedulesEvent;
    private String eventType;
    private Time time;
    private Context context;
    private String accessibleSchedule;

    /**
     * Creates the item from the builder; the second argument is ignored.
     */
    public TodayItem(final Builder builder, byte unused) {
        this(builder);
    }

    private TodayItem(final Builder builder) {
        // The builder does not check facility, and the lines below use it, so a null facility
        // throws here.
        facility = builder.facility;
        schedulesEvent = builder.schedulesEvent;
        this.eventType = builder.eventType;
        // TextUtils.isEmpty treats null and empty the same way. A facility with no theme park name
        // but a venue name gets the venue name, and park and parkId are chosen independently of
        // each other.
        park = TextUtils.isEmpty(facility.getAncestorThemePark())
                ? facility.getAncestorEntertainmentVenue()
                : facility.getAncestorThemePark();
        parkId = TextUtils.isEmpty(facility.getAncestorThemeParkId())
                ? facility.getAncestorEntertainmentVenueId()
                : facility.getAncestorThemeParkId();
        this.time = builder.time;
        this.context = builder.context;
    }

    @Override
    public final String getHours() {
        String timing = "";
        List<String> schedules = new ArrayList<>();
        List<String> accessibilitySchedules = new ArrayList<>();

        if (schedulesEvent != null) {
            List<Schedule> scheduleList = schedulesEvent.getSchedulesForFacility(facility.getId());
            Ordering<Schedule> scheduleOrdering = Ordering.from(new Comparator<Schedule>() {
                public int compare(Schedule s1, Schedule s2) {
                    // Comparing with < and > rather than subtracting avoids overflow when two long
                    // dates differ by more than an int can hold.
                    if (s1.getStartDate() < s2.getStartDate()) {
                        return -1;
                    }
                    else if (s1.getStartDate() > s2.getStartDate()) {
                        return 1;
                    }
                    return 0;
                }
            });
            scheduleList = scheduleOrdering.sortedCopy(scheduleList);

            for (Schedule schedule : scheduleList) {
                long startDate = schedule.getStartDate();
                long endDate = schedule.getEndDate();

                String formattedStartTime
                        = DateTimeUtil.formatDate12or24Hour(context, time, startDate);
                String formattedEndTime
                        = DateTimeUtil.formatDate12or24Hour(context, time, endDate);

                // A schedule that starts in the future is always shown. If its start and end
                // format to the same text, a single time is listed; otherwise a range is listed.
                if (FinderAdapterUtils.isTimeInFuture(time.getDate(startDate), null)) {
                    if (formattedStartTime.equals(formattedEndTime)) {
                        schedules.add(formattedStartTime);
                        accessibilitySchedules.add(formattedStartTime);
                    }
                    else {
                        formatRangeSchedules(context, formattedStartTime, formattedEndTime, schedules
                                , accessibilitySchedules);
                    }
                }
                else if (startDate != endDate && FinderAdapterUtils.isTimeInFuture(time.getDate(endDate), null)) {
                    formatRangeSchedules(context, formattedStartTime, formattedEndTime, schedules
                            , accessibilitySchedules);
                }
            }

            // accessibleSchedule is cleared when no schedule survives. getContentDescription
            // therefore reflects the last getHours call and is null before any call.
            if (!schedules.isEmpty()) {
                // Entries are joined with a comma and a space, so entries A and B become "A, B".
                // The spoken list is joined the same way, because both lists grow in step.
                timing = FinderAdapterUtils.joinList(schedules, ", ");
                accessibleSchedule = FinderAdapterUtils.joinList(accessibilitySchedules, ", ");
            }
            else {
                accessibleSchedule = null;
            }
        }
        return timing;
    }

    @Override
    public final String getType() {
        return this.eventType;
    }

    @Override
    public final String getContentDescription(Context context) {
        // The order is: name, then the located-at label with the park added directly after it,
        // then the timing only when the last getHours call kept a schedule, then the button
        // suffix.
        final ContentDescriptionBuilder stringBuilder = new ContentDescriptionBuilder(context)
                .appendWithSeparator(facility.getName());

        stringBuilder.appendWithSeparator(R.string.accessibility_located_at).append(park);
        if (accessibleSchedule != null) {
            stringBuilder.appendWithSeparator(R.string.accessibility_timing)
                    .appendWithSeparator(accessibleSchedule);
        }

        //add button suffix so it's clear to the user, that it's a button.
        stringBuilder.appendWithSeparator(R.string.accessibility_button_suffix);

        return stringBuilder.toString();
    }

    private static void formatRangeSchedules(Context context, String formattedStartTime
            , String formattedEndTime, List<String> schedules
            , List<String> accessibilitySchedules) {
        // The visible range is the start, the time_separator string and the end, and
        // getAccessibleSchedule builds its spoken form. Both are added together so the two lists
        // keep matching positions.
        String time = formattedStartTime + context.getString(R.string.time_separator) + formattedEndTime;
        String accessibilityTime = FinderAdapterUtils.getAccessibleSchedule(context, time);
        schedules.add(time);
        accessibilitySchedules.add(accessibilityTime);
    }

    /**
     * Holds the values used to create a {@link TodayItem}.
     */
    public static final class Builder {
        /**
         * facility, time and context are set only by the constructor. schedulesEvent and eventType
         * are public and are copied when TodayItem is constructed, so they must be set before
         * that.
         */
        Facility facility;
        public SchedulesEvent schedulesEvent;
        public String eventType;
        Time time;
        Context context;

        public Builder(final Facility f, Context context, Time time) {
            this.facility = f;
            this.context = context;
            this.time = time;
        }
    }

    @Override
    public int getViewType() {
        return 16002;
    }
}
