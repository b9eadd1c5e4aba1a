/*
 * Supplies 512 by 512 map tiles to a Google Maps tile overlay. It tries the offline tile database
 * first and falls back to downloading a JPEG from the configured map URL. The base URL is read
 * once at construction, so later configuration changes do not affect an existing instance.
 * Failures follow the TileProvider contract: null for transient problems and NO_TILE for client
 * errors.
 */
package com.evtetec.wdpro.facilityui.maps.tiles.google;

import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.google.common.io.ByteStreams;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.inject.Inject;

/**
 * Gets the Mapbox map tiles (512 x 512)
 */
public final class GoogleMapTileProvider implements TileProvider {

    private final boolean debugHttpCache = false;

    private MapConfiguration mapConfiguration;

    private MapBoxOfflineTileProvider offlineTileProvider;

    private String currentTileUrl;

    @Inject
    public GoogleMapTileProvider(final MapConfiguration mapConfiguration, MapBoxOfflineTileProvider offlineTileProvider) {
        this.offlineTileProvider = offlineTileProvider;
        this.mapConfiguration = mapConfiguration;
        this.currentTileUrl = mapConfiguration.getMapUrl();
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        HttpURLConnection connection = null;
        // The path order is zoom, then x, then y: for zoom 3, x 2, y 5 the URL is the base URL
        // followed by /3/2/5.jpg.
        final String tileURL = String.format(currentTileUrl + "/%d/%d/%d.jpg", zoom, x, y);
        try {
            Tile offlineTile = offlineTileProvider.getTile(x, y, zoom);
            // Any tile found offline wins, even though offline tiles are 256 by 256 while
            // downloaded ones are 512 by 512.
            if (offlineTile != NO_TILE) {
                return offlineTile;
            }

            final URL url = new URL(tileURL);
            connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());

            connection.setDefaultUseCaches(true);
            connection.setUseCaches(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            byte[] bytes = ByteStreams.toByteArray(connection.getInputStream());

            return new Tile(512, 512, bytes);
        } catch (SocketTimeoutException e) {
            return null;
        } catch (Exception e) {
            try {
                // A 4xx status returns NO_TILE, so the map stops asking for that tile. Any other
                // status, or a failure reading it (including when no connection was opened yet),
                // returns null.
                int responseCode = connection.getResponseCode();
                if (responseCode < 400 || responseCode >= 500) {
                    return null;
                }
                return TileProvider.NO_TILE;
            } catch (Exception e2) {
                return null;
            }
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
