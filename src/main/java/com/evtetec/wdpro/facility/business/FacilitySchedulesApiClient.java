package com.evtetec.wdpro.facility.business;

/**
 * Describes API for schedules service
 */
public interface FacilitySchedulesApiClient {

}
