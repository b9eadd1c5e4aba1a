/*
 * An immutable coordinate value: both fields are final, and equality, hashing and the text form
 * all come from the two doubles, so equal points can key hash-based collections.
 */
package com.evtetec.wdpro.commons.utils;

import com.google.common.base.MoreObjects;

import java.io.Serializable;

/**
 * A point given by its latitude and longitude in degrees.
 */
public final class LatitudeLongitude implements Serializable {
    private static final long serialVersionUID = 1L;

    public final double latitude;
    public final double longitude;

    public LatitudeLongitude(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LatitudeLongitude that = (LatitudeLongitude) o;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, in line with the
        // bit-based Double hash below.
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // E.g. (1.0, 2.0) and (2.0, 1.0) hash differently, since only latitude is multiplied by
        // 31.
        return 31 * Double.valueOf(latitude).hashCode() + Double.valueOf(longitude).hashCode();
    }

    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(this)
                .add("latitude", latitude)
                .add("longitude", longitude)
                .toString();
    }
}
