/*
 * Keeps only the schedules whose date falls on the same calendar day as a given date. The day is
 * judged in the injected Time's timezone rather than by comparing milliseconds. The result is a
 * new list, so callers can change it without touching the input.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public final class SchedulesFilter {

    @Inject
    public SchedulesFilter(final Time time) {
        this.time = time;
    }

    final Time time;

    public List<Schedule> filterByDay(final Date day, List<Schedule> listOfSchedules) {

        // A null list yields an empty list instead of failing.
        if (listOfSchedules == null) {
            return Collections.emptyList();
        }

        return Lists.newArrayList(Collections2.filter(listOfSchedules, new Predicate<Schedule>() {
            @Override
            public boolean apply(Schedule input) {

                // Null entries are dropped from the result.
                if (input == null) {
                    return false;
                }
                Date x = day;
                Date y = input.getDate();
                boolean isEqualDay;
                // When either date is null, the two match only if both are null, so a null day
                // keeps just the schedules that have no date.
                if ((x == null) || (y == null)) {
                    isEqualDay = Objects.equal(x, y);
                } else {
                    long xEpoch = x.getTime();
                    long yEpoch = y.getTime();

                    // Reading both instants through calendars in the same timezone compares local
                    // days, so 23:30 and 00:30 the next morning count as different days although
                    // they are one hour apart.
                    Calendar calX = Calendar.getInstance(time.timezone);
                    calX.setTimeInMillis(xEpoch);
                    Calendar calY = Calendar.getInstance(time.timezone);
                    calY.setTimeInMillis(yEpoch);

                    // Year and day-of-year must both match, or day 40 of two different years would
                    // count as the same day.
                    isEqualDay = (calX.get(Calendar.YEAR) == calY.get(Calendar.YEAR))
                            && (calX.get(Calendar.DAY_OF_YEAR) == calY.get(Calendar.DAY_OF_YEAR));
                }

                return isEqualDay;
            }
        }));
    }
}
