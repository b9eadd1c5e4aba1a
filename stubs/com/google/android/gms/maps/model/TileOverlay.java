// Stand-in for the Google Maps SDK (play-services-maps), which no registry serves. The stand-in
// draws no tiles, so it never asks the overlay's provider for them.
package com.google.android.gms.maps.model;

/**
 * A layer of tiles on the map.
 */
public final class TileOverlay {

    private final TileProvider tileProvider;

    public TileOverlay(TileOverlayOptions options) {
        this.tileProvider = options.tileProvider;
    }
}
