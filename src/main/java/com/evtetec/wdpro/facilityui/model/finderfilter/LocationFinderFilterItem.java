/*
 * Wraps a LocationFilterItemWrapper as a FilterItem, using the wrapper's facility id as the id and
 * its name as the value.
 */
package com.evtetec.wdpro.facilityui.model.finderfilter;

import com.evtetec.wdpro.facilityui.util.LocationFilterItemWrapper;
import com.evtetec.wdpro.support.filter.FilterItem;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

/**
 * Location facet filter item model
 */
public final class LocationFinderFilterItem implements FilterItem {

    /**
     * Non-null when constructed, because the constructor rejects null.
     */
    public LocationFilterItemWrapper locationFilterItemWrapper;

    /**
     * Default Constructor
     *
     * @param locationFilterItemWrapper wrapper of the location filter item
     */
    public LocationFinderFilterItem(LocationFilterItemWrapper locationFilterItemWrapper) {
        Preconditions.checkNotNull(locationFilterItemWrapper);
        this.locationFilterItemWrapper = locationFilterItemWrapper;
    }

    @Override
    public final String getId() {
        // The id comes from the wrapper's facilityId field, while equals reads the facility id
        // from the wrapped locationFilterItem.
        return locationFilterItemWrapper.facilityId;
    }

    @Override
    public final String getValue() {
        return locationFilterItemWrapper.name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LocationFinderFilterItem that = (LocationFinderFilterItem) o;

        // Two items match when their inner location filter items report the same facility id;
        // Guava's Objects.equal treats two null ids as equal instead of throwing.
        return Objects.equal(locationFilterItemWrapper.locationFilterItem.getFacilityId()
                , that.locationFilterItemWrapper.locationFilterItem.getFacilityId());
    }

    @Override
    public final int hashCode() {
        return this.locationFilterItemWrapper.hashCode();
    }

}
