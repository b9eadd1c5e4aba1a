/*
 * Serializable holder that pairs a location filter item with a name and a facility id; only the
 * item is required, so name and id may be null.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.facilityui.model.finderfilter.LocationFilterItem;
import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * Wrapper class for a {@link LocationFilterItem}.
 */
public final class LocationFilterItemWrapper implements Serializable {

    public LocationFilterItem locationFilterItem;

    public String name;

    public String facilityId;

    public LocationFilterItemWrapper(LocationFilterItem locationFilterItem, String name, String id) {
        // Guava throws NullPointerException here before any field is assigned.
        Preconditions.checkNotNull(locationFilterItem);
        this.locationFilterItem = locationFilterItem;
        this.name = name;
        this.facilityId = id;
    }
}
