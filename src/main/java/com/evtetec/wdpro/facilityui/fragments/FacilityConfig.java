package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.facilityui.manager.ParkHoursConfig;
import com.evtetec.wdpro.facilityui.model.FacilityType;

import java.util.Set;

/**
 * FacilityConfig configuration items that can be injected in the Dagger graph.
 */
public interface FacilityConfig {
    String getDestination();

    /**
     * DetailMapFragment looks up wait times only for facility types in this set.
     */
    Set<FacilityType> getFacilityTypesWithWaitTime();

    ParkHoursConfig getParkHoursConfig();

    WayfindingFacilityConfig getWayfindingFacilityConfig();

    boolean isMobileOrderDinePlansEnabled();
}
