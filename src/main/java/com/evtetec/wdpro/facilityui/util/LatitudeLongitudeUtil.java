/*
 * Converts the app's own latitude/longitude types into the map library's LatLng and LatLngBounds,
 * with the bounds conversion reusing the point conversion for both corners.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Utility class for converting latitude/longitude entities.
 */
public final class LatitudeLongitudeUtil {

    public static LatLngBounds toLatLngBounds(LatitudeLongitudeBounds bounds) {
        // Including both corners lets the builder compute the box that encloses them, and gives
        // build() points to work from.
        LatLngBounds.Builder builder =
                new LatLngBounds.Builder().include(toLatLng(bounds.northeast)).include(toLatLng(bounds.southwest));
        return builder.build();
    }

    public static LatLng toLatLng(LatitudeLongitude latitudeLongitude) {
        return new LatLng(latitudeLongitude.latitude, latitudeLongitude.longitude);
    }
}
