package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.MealPeriod;

import java.util.Calendar;
import java.util.List;

/**
 * Repository for the meal periods
 * 
 */
public interface MealPeriodRepository {

    /**
     * Find all the {@link com.evtetec.wdpro.facility.model.MealPeriod}s
     * according to the facility identifier ({@link com.evtetec.wdpro.facility.model.Facility#getId()}) according to the 
     * date (year, month, and day) of a given {@link java.util.Calendar} when the {@link com.evtetec.wdpro.facility.model.MealPeriod}s
     * starts.
     *
     * @param facilityId facility identifier
     * 
     * @param date date of a given {@link java.util.Calendar} when the {@link com.evtetec.wdpro.facility.model.MealPeriod}s
     * starts
     * 
     * @return a {@link java.util.List} of {@link com.evtetec.wdpro.facility.model.MealPeriod}s according to the 
     * facility id and date when they start
     */
    List<MealPeriod> findByFacilityIdAndDate(String facilityId, Calendar date);
}
