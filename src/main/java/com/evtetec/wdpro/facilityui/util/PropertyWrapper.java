/*
 * Holds a Property together with its name and facility id. Two wrappers are equal when both the
 * property and the facility id match, and hashCode mixes the same two fields so the wrappers can
 * serve as set or map keys.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.facilityui.model.Property;
import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * Wrapper class to map between Property and the string representation(name or facilityId).
 */
public final class PropertyWrapper implements Serializable {

    private Property property;

    public String name;

    public String facilityId;

    public PropertyWrapper(Property property, String name, String id) {
        Preconditions.checkNotNull(property);
        this.property = property;
        this.name = name;
        this.facilityId = id;
    }

    @Override
    public boolean equals(Object o) {
        PropertyWrapper that = (PropertyWrapper) o;

        if (!property.equals(that.property)) {
            return false;
        }
        return facilityId.equals(that.facilityId);

    }

    @Override
    public int hashCode() {
        int result = property != null ? property.hashCode() : 0;
        // Combines the two hashes with the usual 31 multiplier, so a property hash of 2 and an id
        // hash of 5 give 31*2+5 = 67.
        result = 31 * result + (facilityId != null ? facilityId.hashCode() : 0);
        return result;
    }
}
