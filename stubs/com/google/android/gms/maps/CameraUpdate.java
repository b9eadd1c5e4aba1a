// Stand-in for the Google Maps SDK (play-services-maps), which no registry serves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A camera move, made by {@link CameraUpdateFactory} and applied by {@link GoogleMap}.
 */
public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** The camera after the move, from the camera before it and the map's size in pixels. */
    abstract CameraPosition apply(CameraPosition camera, int width, int height, float density);
}
