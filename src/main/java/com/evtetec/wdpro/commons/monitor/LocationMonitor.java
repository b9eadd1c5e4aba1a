package com.evtetec.wdpro.commons.monitor;

import android.location.Location;

import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;

/**
 * Supplies device location; LocationMonitorListener defines one callback for each kind of outcome.
 */
public interface LocationMonitor {

    void scheduleSingleLocationUpdate(boolean ignoreDistanceThreshold);

    /**
     * Callbacks for handling location-related events.
     */
    public interface LocationMonitorListener {

        void onLocationAlreadyListening();

        void onLocationUnchanged(Location lastLocation);

        void onLocationUpdate(Location location);

        void onNoLocationProvider();

    }

    /**
     * @return the last known location, or null if no location is available.
     */
    Location getLastKnownLocation(boolean ignoreDistanceThreshold);

    boolean isLastKnownLocationInBounds(LatitudeLongitudeBounds latitudeLongitudeBounds);

}
