/*
 * Indexes a list of schedules by facility id and answers, per facility, which schedule type is in
 * effect now and whether that type counts as closed. Lookups read the multimap built by
 * refreshMap, which both constructors and deserialization call after setting the list.
 */
package com.evtetec.wdpro.facilityui.event;

import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facilityui.observable.BaseObservable;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SchedulesEvent extends BaseObservable implements Serializable {

    private List<Schedule> schedules;

    private ArrayListMultimap<String, Schedule> groupedSchedules;

    public SchedulesEvent(List<Schedule> schedules) {
        this.schedules = schedules;
        this.groupedSchedules = ArrayListMultimap.create();
        refreshMap();
    }

    public SchedulesEvent(List<Schedule> schedules, byte marker) {
        this.schedules = schedules;
        this.groupedSchedules = ArrayListMultimap.create();
        refreshMap();
    }

    public List<Schedule> getSchedulesForFacility(String facilityId) {
        // Returns a copy, so callers cannot change the index; an unknown facility id gives an
        // empty list.
        return new ArrayList<>(groupedSchedules.get(facilityId));
    }

    private static Set<Schedule.ScheduleType> CLOSED_FACILITY_TYPES =
            Sets.newHashSet(Schedule.ScheduleType.CLOSED,
                    Schedule.ScheduleType.CLOSED_FOR_PRIVATE_EVENT,
                    Schedule.ScheduleType.REFURBISHMENT);


    public Schedule.ScheduleType getFacilityScheduleType(String facilityId) {
        // Takes the first schedule in list order whose window contains the current time in
        // milliseconds, both ends inclusive, and returns null when none does.
        Iterator<Schedule> currentSchedules = Iterables.filter(groupedSchedules.get(facilityId), new Predicate<Schedule>() {

            @Override public boolean apply(Schedule schedule) {

                // check if schedule is currently valid
                long currentTime = System.currentTimeMillis();

                return currentTime >= schedule.getStartDate() &&
                       currentTime <= schedule.getEndDate();
            }
        }).iterator();

        return currentSchedules.hasNext()
                ?
                currentSchedules.next().getType()
                :
                null;
    }

    public boolean isFacilityClosed(String facilityId) {
        // A null type, meaning no schedule is in effect, is not in the set, so the facility counts
        // as open.
        return CLOSED_FACILITY_TYPES.contains(getFacilityScheduleType(facilityId));
    }

    private void refreshMap() {
        groupedSchedules.clear();
        if (schedules != null) {
            for (Schedule schedule : schedules) {
                // A null list leaves the map empty; the schedules of one facility keep their list
                // order.
                groupedSchedules.put(schedule.getFacilityId(), schedule);
            }
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Only the list is written; readObject rebuilds the index from it.
        out.writeObject(schedules);
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        schedules = (List<Schedule>) in.readObject();
        groupedSchedules = ArrayListMultimap.create();
        refreshMap();
    }

}
