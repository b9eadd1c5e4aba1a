/*
 * Holds an immutable latitude/longitude box defined by its southwest and northeast corners.
 * contains() treats a southwest longitude greater than the northeast one as a box crossing the
 * ±180° line. Equality and hashing use both corners. The nested Builder grows a box from points by
 * tracking plain minimum and maximum values, so it never produces a crossing box.
 */
package com.evtetec.wdpro.commons.utils;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * A rectangular latitude/longitude bounding box.
 */
public final class LatitudeLongitudeBounds implements Serializable {
    private static final long serialVersionUID = -791978361378315121L;

    public final LatitudeLongitude southwest;
    public final LatitudeLongitude northeast;

    public LatitudeLongitudeBounds(LatitudeLongitude southwest, LatitudeLongitude northeast) {
        // A null corner throws NullPointerException here, so every later method can dereference
        // both corners.
        this.southwest = Preconditions.checkNotNull(southwest);
        this.northeast = Preconditions.checkNotNull(northeast);
    }

    /**
     * @return true iff this contains the point <code>latLng</code>.
     */
    public final boolean contains(LatitudeLongitude latLng) {
        double lat = latLng.latitude;
        // Latitude never wraps, and both edges are inclusive.
        boolean latContained = southwest.latitude <= lat && lat <= northeast.latitude;
        boolean lngContained;
        double lng = latLng.longitude;
        if (southwest.longitude <= northeast.longitude) {
            lngContained = southwest.longitude <= lng && lng <= northeast.longitude;
        } else {
            // This branch handles a box that crosses ±180°. For example, with southwest 170 and
            // northeast -170, longitude 175 passes the first test and -175 passes the second,
            // while 0 fails both.
            lngContained = southwest.longitude <= lng || lng <= northeast.longitude;
        }

        return latContained && lngContained;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing classes exactly means only another LatitudeLongitudeBounds can be equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LatitudeLongitudeBounds that = (LatitudeLongitudeBounds) o;

        return (this.southwest.equals(that.southwest))
                && this.northeast.equals(that.northeast);
    }

    @Override
    public final int hashCode() {
        // The hash combines both corner hashes in the same order equals compares them, which keeps
        // hashCode consistent with equals.
        int result = southwest.hashCode();
        result = 31 * result + northeast.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return MoreObjects.toStringHelper(this)
                .add("southwest", southwest)
                .add("northeast", northeast)
                .toString();
    }

    public static final class Builder {
        private double southLatitude, northLatitude;
        private double southLongitude, northLongitude;
        /**
         * While empty is true, the four limits still hold their default 0.0.
         */
        private boolean empty = true;

        /**
         * Calling build() with no include gives a zero-size box at (0, 0).
         */
        public final LatitudeLongitudeBounds build() {
            LatitudeLongitude northeast = new LatitudeLongitude(northLatitude, northLongitude);
            LatitudeLongitude southwest = new LatitudeLongitude(southLatitude, southLongitude);
            return new LatitudeLongitudeBounds(southwest, northeast);
        }

        public final Builder include(LatitudeLongitude point) {
            // The first point seeds all four limits, so the box is not stretched to include 0. For
            // example, including (10, 20) and then (-5, 30) gives southwest (-5, 20) and northeast
            // (10, 30).
            if (empty) {
                empty = false;
                northLatitude = southLatitude = point.latitude;
                northLongitude = southLongitude = point.longitude;
            }
            double latitude = point.latitude;
            double longitude = point.longitude;
            if (latitude > northLatitude) {
                northLatitude = latitude;
            }
            if (latitude < southLatitude) {
                southLatitude = latitude;
            }
            if (longitude > northLongitude) {
                northLongitude = longitude;
            }
            if (longitude < southLongitude) {
                southLongitude = longitude;
            }
            return this;
        }
    }
}
