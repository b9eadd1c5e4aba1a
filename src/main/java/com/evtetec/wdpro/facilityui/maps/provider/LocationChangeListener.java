package com.evtetec.wdpro.facilityui.maps.provider;

import android.location.Location;

/**
 * General interface for on location change to notify on.
 */
public interface LocationChangeListener {
    /**
     * Called with each new location passed on by the map provider.
     */
    void onLocationChange(Location location);
}
