package com.evtetec.wdpro.facilityui.model.finderfilter;

import com.evtetec.wdpro.facilityui.model.FacilityType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Models a LocationFilterContainer which holds the location filters for a location and also holds a flag
 * indicating if we should expand the location filters
 */
public final class LocationFilterContainer implements Serializable {

    private static final long serialVersionUID = -6746715943309967134L;

    private final List<FacilityType> facilityTypes;
    public final boolean shouldExpandLocationFilter;
    public final List<LocationFilterItem> locationFilterItems;


    /**
     * Builder lists are shared by reference, not copied, so later changes to them show in the
     * built container.
     */
    private LocationFilterContainer(final Builder builder) {
        this.locationFilterItems = builder.locationFilterItems;
        this.shouldExpandLocationFilter = builder.shouldExpandLocationFilter;
        this.facilityTypes = builder.facilityTypes;
    }

    /**
     * Builder for the LocationFilterContainer object
     */
    public static final class Builder {

        public boolean shouldExpandLocationFilter;
        /**
         * Lists start empty rather than null, so a container built without items still holds
         * usable lists.
         */
        public List<LocationFilterItem> locationFilterItems = new ArrayList<>();
        /**
         * This field is package-private, so only code in this package can fill facilityTypes.
         */
        List<FacilityType> facilityTypes = new ArrayList<>();

        public final LocationFilterContainer build() {
            return new LocationFilterContainer(this);
        }

    }
}
