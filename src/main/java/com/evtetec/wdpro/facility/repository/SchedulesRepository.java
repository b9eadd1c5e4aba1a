package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;

import java.util.Date;
import java.util.List;

/**
 * An interface for Repository classes that retrieve scheduling information
 * of {@link com.evtetec.wdpro.facility.model.Facility} objects.
 * 
 * @see FacilityRepository
 * @see com.evtetec.wdpro.facility.model.Facility
 * @see com.evtetec.wdpro.facility.model.Schedule
 *
 */
public interface SchedulesRepository {
			

	/**
	 * Returns park hours, private events and refurbishments for a given Date offset, so none of
	 * these is tied to the current date.
	 */
	public List<Schedule> findParkHours(Date offset);
    /**
     * Takes the same Date offset as findParkHours. This is the separate query for private event
     * schedules.
     */
    public List<Schedule> findPrivateEvents(Date offset);
    /**
     * Takes the same Date offset as findParkHours. This is the separate query for refurbishment
     * schedules.
     */
    public List<Schedule> findRefurbishments(Date offset);

	/**
	 * Retrieves all the {@link com.evtetec.wdpro.facility.model.Schedule} for all the {@link com.evtetec.wdpro.facility.model.Facility} of the provided type for current date
	 * @return the list of {@link com.evtetec.wdpro.facility.model.Schedule}
	 */
	public List<Schedule> findTodaySchedulesByFacilityType(Facility.FacilityDataType facilityType);

	/**
	 * Retrieves all the {@link com.evtetec.wdpro.facility.model.Schedule} for current date
	 * @return the list of {@link com.evtetec.wdpro.facility.model.Schedule}
	 */
	public List<Schedule> findTodaySchedules();

	/**
	 * Retrieves all schedule list for a given {@link com.evtetec.wdpro.facility.model.Facility} ID for current date
	 * @param facilityId of facility 
	 * @return the list of {@link com.evtetec.wdpro.facility.model.Schedule} 
	 */
	public List<Schedule> findTodayScheduleByFacilityId(String facilityId);

	/**
	 * Retrieves all schedule list for a given {@link com.evtetec.wdpro.facility.model.Facility} ID for current date starting with a given millisecond
	 * @param id of facility as String
	 * @param currentTime in millisecond
	 * @return the list of {@link com.evtetec.wdpro.facility.model.Schedule} 
	 */
	public List<Schedule> findTodaySchedulesByFacilityIdAndCurrentTime(String id, long currentTime);

}
