// Stand-in for the Google Maps SDK (play-services-maps), which no registry serves.
package com.google.android.gms.maps.model;

/**
 * Supplies the images of a tile overlay. A null tile means "not available now, ask again later";
 * {@link #NO_TILE} means there is no tile at these coordinates.
 */
public interface TileProvider {

    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
