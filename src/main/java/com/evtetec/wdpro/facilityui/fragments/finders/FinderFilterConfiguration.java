/*
 * Picks the location filter container for a facility type and falls back to a default when the
 * type has no entry. The builder's fields are filled directly and then handed to the constructor.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFilterContainer;
import com.google.common.collect.Maps;

import java.util.Map;

public final class FinderFilterConfiguration {

    private final Map<FacilityType.FacilityTypes, LocationFilterContainer> facilityTypeLocationFilterContainer;
    private final LocationFilterContainer defaultLocationFilterContainer;

    public FinderFilterConfiguration(Builder builder) {
        // The builder's map is kept by reference, so entries added to the builder later are seen
        // here too.
        this.facilityTypeLocationFilterContainer = builder.facilityTypeLocationFilterContainer;
        this.defaultLocationFilterContainer = builder.defaultLocationFilterContainer;
    }

    public LocationFilterContainer getLocationFilterContainerForFacilityType(FacilityType.FacilityTypes facilityType) {
        final LocationFilterContainer locationFilterContainer = facilityTypeLocationFilterContainer.get(facilityType);
        // Unknown or null types get the default, which is null itself if the builder never set it.
        return locationFilterContainer != null ? locationFilterContainer : defaultLocationFilterContainer;
    }

    public static final class Builder {

        Map<FacilityType.FacilityTypes, LocationFilterContainer> facilityTypeLocationFilterContainer = Maps.newHashMap();
        public LocationFilterContainer defaultLocationFilterContainer;

    }
}
