/*
 * A schedule with a time zone and entries, nesting child schedules of the same shape recursively.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public class ScheduleDTO {

    public static final class Schedule {
        public String timeZone;
        public List<ScheduleEntryDTO> schedules;
    }

    public String id;
    public Schedule schedule;
    public List<ScheduleDTO> childSchedules;
}
