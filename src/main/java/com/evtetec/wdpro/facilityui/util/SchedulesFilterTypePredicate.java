/*
 * Accepts a schedule when its type is one of the given types; apply never consults the stored
 * SchedulesFilter.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.base.Predicate;

public final class SchedulesFilterTypePredicate implements Predicate<Schedule> {

    final SchedulesFilter schedulesFilter;

    final Schedule.ScheduleType[] types;

    public SchedulesFilterTypePredicate(SchedulesFilter schedulesFilter, Schedule.ScheduleType[] types) {
        this.schedulesFilter = schedulesFilter;
        this.types = types;
    }

    @Override
    public boolean apply(Schedule input) {

        // An empty types array rejects every schedule.
        for (Schedule.ScheduleType type : types) {
            if (type == input.getType()) {
                return true;
            }
        }
        return false;
    }
}
