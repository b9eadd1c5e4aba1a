/*
 * Pairs coordinates with a timestamp, and uses both for value equality and hashing. Two locations
 * are equal only if their times match and their coordinates are equal or both null.
 */
package com.evtetec.messaging.mobile.android.lib.model.analytics;

/**
 * Represents geo location for analytics.
 */
public class AnalyticsGeoLocation {

    public Coordinates coordinates;
    /**
     * Marked transient, so Java serialization skips it, yet equals and hashCode still use it.
     */
    public transient long time;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final AnalyticsGeoLocation that = (AnalyticsGeoLocation) o;

        return time == that.time && !(coordinates != null ? !coordinates.equals(that.coordinates) : that.coordinates != null);
    }

    @Override
    public int hashCode() {
        int result = coordinates != null ? coordinates.hashCode() : 0;
        // Folds the 64-bit time into an int by XOR-ing its high and low halves, then combines it
        // with the coordinate hash using the usual multiplier of 31.
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }
}
