// Stand-in for the Google Maps SDK (play-services-maps), which no registry serves.
package com.google.android.gms.maps;

/**
 * Receives the map of a {@link MapView} once it can be used.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
