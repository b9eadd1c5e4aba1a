/*
 * Shared base for status strategies that builds a schedule text for a finder item from a
 * SchedulesEvent. getScheduleTimings looks up the facility's schedules and sorts them by start
 * time. It drops ranges that span 24 hours and performances that FinderAdapterUtils.isTimeInFuture
 * rejects, formats each remaining range through getScheduleForType and applyScheduleFont, then
 * joins one group with commas. Subclasses implement the FacilityStatusStrategy methods and call
 * getScheduleTimings for their list text. The two typefaces are loaded lazily on the first styled
 * string and kept for later calls.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.DateTimeUtil;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.font.DisneyFonts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseStatusStrategy implements FacilityStatusStrategy {

    protected final Context context;
    private final Time time;

    /**
     * Splits a time like "9:30 AM" into "9:30" and " AM". A 24-hour value like "14:30" has no
     * whitespace part and so does not match.
     */
    private static final Pattern SCHEDULE_PATTERN_12HS = Pattern.compile("(\\d*:\\d*)(\\s.*)");

    /**
     * Cached typefaces, filled by applyScheduleFont on first use and reused afterwards.
     */
    private Typeface avenirRoman;
    private Typeface avenirHeavy;


    public BaseStatusStrategy(final Context context, final Time time) {
        this.context = context;
        this.time = time;
    }


    /**
     * Returns the schedule text for the item, or an empty string when the facility has no
     * schedules or every schedule is filtered out.
     */
    protected final String getScheduleTimings(final FinderItem finderItem, final SchedulesEvent schedulesEvent) {
        SpannableStringBuilder scheduleStr = new SpannableStringBuilder("");
        String facilityId = finderItem.getId();

        // Points of interest take their schedules from their ancestor facility, so the lookup uses
        // the ancestor's id instead.
        if (finderItem.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
            facilityId = finderItem.getAncestorFacilityId();
        }

        List<Schedule> listSchedule = schedulesEvent.getSchedulesForFacility(facilityId);

        if (!listSchedule.isEmpty()) {
            // Sorts ascending by start time so each joined group reads earliest first.
            // Collections.sort reorders the returned list itself.
            Collections.sort(listSchedule, new Comparator<Schedule>() {
                @Override
                public int compare(Schedule a, Schedule b) {
                    // Compares the long start times directly; subtracting them to produce an int
                    // result could overflow.
                    return (a.getStartDate() > b.getStartDate() ? 1 : (a.getStartDate() < b.getStartDate() ? -1 : 0));
                }

            });

            List<SpannableStringBuilder> operatingHoursList = new ArrayList<>();
            List<SpannableStringBuilder> performancesList = new ArrayList<>();
            for (Schedule item : listSchedule) {
                try {
                    long startDate = item.getStartDate();
                    long endDate = item.getEndDate();

                    switch (item.getType()) {
                        case OPERATING:
                            // Inside the switch, continue moves on to the next schedule of the for
                            // loop rather than only leaving the switch.
                            if (DateTimeUtil.dateRangeSpans24Hours(startDate, endDate)) {
                                continue;
                            }
                            operatingHoursList.add(getScheduleForType(item));
                            break;
                        case PERFORMANCE_TIME:
                            if (DateTimeUtil.dateRangeSpans24Hours(startDate, endDate)) {
                                continue;
                            }
                            Date performanceStart = new Date(item.getStartDate());
                            Date performanceEnd = new Date(item.getEndDate());
                            // Only performances accepted by isTimeInFuture for their start and end
                            // dates are listed.
                            if (FinderAdapterUtils.isTimeInFuture(performanceStart, performanceEnd)) {
                                performancesList.add(getScheduleForType(item));
                            }
                            break;
                        default:
                    }
                } catch (Exception e) {
                    scheduleStr = new SpannableStringBuilder("");
                    continue;
                }
            }

            // appendSchedulesToBuilder clears the builder first, so when both lists have entries
            // the operating hours replace the performances. The result is the operating hours if
            // there are any, otherwise the performances, otherwise an empty string. For example,
            // two performances and one operating range give the operating range alone.
            if (!performancesList.isEmpty()) {
                appendSchedulesToBuilder(scheduleStr, performancesList);
            }
            if (!operatingHoursList.isEmpty()) {
                appendSchedulesToBuilder(scheduleStr, operatingHoursList);
            }
        }

        return scheduleStr.toString();
    }

    // Replaces the builder's content with the given schedules, separated by commas.
    private static void appendSchedulesToBuilder(SpannableStringBuilder scheduleStringBuilder, List<SpannableStringBuilder> schedulesList) {
        scheduleStringBuilder.clear();

        Iterator<SpannableStringBuilder> listIterator = schedulesList.iterator();

        // Precondition: schedulesList holds at least one entry, because next is called once before
        // any hasNext check. Both callers guard this with isEmpty.
        scheduleStringBuilder.append(listIterator.next());

        // For example, entries A, B and C give "A, B, C".
        while(listIterator.hasNext()){
            scheduleStringBuilder.append(", ");
            scheduleStringBuilder.append(listIterator.next());
        }
    }


    /**
     * Returns an empty builder for null or empty input. Otherwise a leading hours:minutes part is
     * styled in the heavy face and the rest, from the first whitespace on, in the roman face. Text
     * with no match, such as "14:30", is styled whole in the heavy face.
     */
    private SpannableStringBuilder applyScheduleFont(final String str) {

        SpannableStringBuilder strBuilder;

        if (TextUtils.isEmpty(str)) {
            strBuilder = new SpannableStringBuilder("");
        } else {
            // Loads both typefaces on the first non-empty string. If either one is still null on a
            // later call, both are loaded again.
            if(avenirHeavy == null || avenirRoman == null){
                avenirRoman = ResourcesCompat.getFont(context, R.font.avenir_roman);
                avenirHeavy = ResourcesCompat.getFont(context, R.font.avenir_heavy);
            }
            strBuilder = new SpannableStringBuilder();
            Matcher matcher = SCHEDULE_PATTERN_12HS.matcher(str);

            if (matcher.find()) {
                SpannableString time = DisneyFonts.getStyledSpannableString(context, matcher.group(1), com.evtetec.wdpro.facilityui.R.style.Avenir_Black_H2_D_Bold, avenirHeavy);
                SpannableString meridian = DisneyFonts.getStyledSpannableString(context, matcher.group(2), com.evtetec.wdpro.facilityui.R.style.Avenir_Roman_B2_D, avenirRoman);
                strBuilder.append(time).append(meridian);
            } else {
                SpannableString styledString = DisneyFonts.getStyledSpannableString(context, str, com.evtetec.wdpro.facilityui.R.style.Avenir_Black_H2_D_Bold, avenirHeavy);
                strBuilder.append(styledString);
            }
        }

        return strBuilder;
    }


    /**
     * Formats the start and end with the 12- or 24-hour helper. When both format to the same text,
     * only one time is shown; otherwise the result is the start, the separator string and the end,
     * each styled by applyScheduleFont.
     */
    private SpannableStringBuilder getScheduleForType(Schedule schedule) {
        String startTime = DateTimeUtil.formatDate12or24Hour(context, time, schedule.getStartDate());
        String endTime = DateTimeUtil.formatDate12or24Hour(context, time, schedule.getEndDate());

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");

        if (startTime.equals(endTime)) {
            stringBuilder.append(applyScheduleFont(startTime));
        } else {
            stringBuilder
                    .append(applyScheduleFont(startTime))
                    .append(context.getString(com.evtetec.wdpro.facilityui.R.string.time_separator))
                    .append(applyScheduleFont(endTime));
        }
        return stringBuilder;
    }
}
