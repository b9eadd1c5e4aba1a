package com.evtetec.wdpro.facilityui.manager;

import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.parkhours.ClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.parkhours.ParkHourItem;
import com.evtetec.wdpro.facilityui.model.parkhours.TodayItem;
import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.profile_ui.manager.ResponseEvent;

import java.util.Date;
import java.util.List;

/**
 * Park hours manager interface used to obtain park hours from the data store.
 *
 */
public interface ParkHoursManager {

    /**
     * Look up park hours, refurbishments and private events for the given date
     */
    @UIEvent
    ParkHoursEvent fetchParkHoursInformation(Date date);

    /**
     * Look up UI Event model for today tab information
     */
    @UIEvent
    TodayCalendarEvent lookupTodayCalendar(FacilityFilter filter);

    /**
     * Used for recording a response from ParkHoursManager.fetchParkHoursInformation()
     *
     */
    public static final class ParkHoursEvent extends ResponseEvent<Void> {

        /**
         * Refurbs and private events are sorted by the configured park order, then by facility
         * name.
         */
        public List<ParkHourItem> parkHours;
        public List<ClosedFacilityItem> refurbs;
        public List<ClosedFacilityItem> privateEvents;

    }

    /**
     * Used for recording a response from ParkHoursManager.lookupTodayCalendar()
     *
     */
    public static final class TodayCalendarEvent extends ResponseEvent<Void> {

        /**
         * These hold only facilities that have a schedule today and are not closed. The location
         * filter, when given, narrows them further.
         */
        public List<TodayItem> parades;
        public List<TodayItem> fireworks;
        public List<TodayItem> shows;
        public List<ClosedFacilityItem> refurbs;
        public List<ClosedFacilityItem> privateEvents;
        /**
         * This holds the same schedules used to select the items above, so callers can look up
         * each facility's times.
         */
        public SchedulesEvent schedulesEvent;

    }


}
