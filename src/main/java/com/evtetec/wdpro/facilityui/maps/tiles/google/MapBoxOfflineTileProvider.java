/*
 * Serves 256 by 256 map tiles from an MBTiles SQLite database bundled in the app assets, and acts
 * as the offline source checked before network downloads. The constructor does all setup in order.
 * It copies the asset into the app's database directory if the target file is missing, opens it
 * read-only, and then reads the version, zoom range and bounds from the metadata table. getTile
 * answers NO_TILE when the zoom is out of range, when the database is missing or closed, or when
 * its version differs from the configured one while the device is online.
 */
package com.evtetec.wdpro.facilityui.maps.tiles.google;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;
import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;
import com.google.common.io.PatternFilenameFilter;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import javax.inject.Inject;

public final class MapBoxOfflineTileProvider implements TileProvider, Closeable {

    private MapConfiguration mapConfiguration;
    private ReachabilityMonitor reachabilityMonitor;

    /**
     * Expected tile version parsed from the configuration, compared with mDatabaseVersion to
     * decide whether the bundled tiles may be served while online.
     */
    private int mCurrentMapTileVersion;
    private SQLiteDatabase mDatabase;
    private LatLngBounds mBounds;
    private int mMinimumZoom;
    private int mMaximumZoom;

    /**
     * Version read from the metadata table; it stays 0 when that row is absent.
     */
    private int mDatabaseVersion;

    @Inject
    public MapBoxOfflineTileProvider(Context context, MapConfiguration mapConfiguration, ReachabilityMonitor reachabilityMonitor) {
        super();
        // Default min & max values.
        mMinimumZoom = Integer.MIN_VALUE;
        // With these extremes every zoom level passes the range check until the metadata supplies
        // minzoom and maxzoom.
        mMaximumZoom = Integer.MAX_VALUE;
        this.mapConfiguration = mapConfiguration;
        this.reachabilityMonitor = reachabilityMonitor;

        final File databasePath = context.getDatabasePath(mapConfiguration.getTilesDatabaseCompleteName());
        // copy db from assets:
        if (!databasePath.exists()) {
            try {
                InputStream in = context.getResources().getAssets().open(mapConfiguration.getMbtilesDb());
                try {
                    FileOutputStream out = new FileOutputStream(databasePath);
                    try {
                        ByteStreams.copy(in, out);
                    } finally {
                        // Passing false rethrows a failure to close the output, which lands in the
                        // catch below and deletes the partial copy. The input's close swallows its
                        // own failure.
                        Closeables.close(out, false);
                    }
                } finally {
                    Closeables.close(in, true);
                }

                // Runs only after a successful copy, removing older tile databases left in the
                // same directory.
                cleanupOldFiles(databasePath);
            } catch (IOException e) {
                // Removes a partially written file so the next construction retries the copy
                // instead of opening a truncated database.
                databasePath.delete();
            }
        }

        File file = context.getDatabasePath(mapConfiguration.getTilesDatabaseCompleteName());
        // If the copy failed, the file is absent and mDatabase stays null, so every later metadata
        // read and tile lookup is skipped.
        if (file.exists()) {
            mDatabase = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READONLY);
        }

        // Integer.parseInt throws NumberFormatException if the configured version is not a plain
        // integer, which aborts construction.
        mCurrentMapTileVersion = Integer.parseInt(mapConfiguration.getTileMapVersion());

        // get the metadata
        if (isDatabaseAvailable()) {
            // Metadata rows are name/value pairs. Each lookup takes the first matching row and
            // leaves the field unchanged when none exists.
            Cursor cursor = SQLiteInstrumentation.query(mDatabase, "metadata", new String[]{"value"}, "name = ?", new String[]{"version"}, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                this.mDatabaseVersion = cursor.getInt(0);
            }
            cursor.close();
        }

        // get the min and maxzoom
        if (isDatabaseAvailable()) {
            Cursor cursor = SQLiteInstrumentation.query(mDatabase, "metadata", new String[]{"value"}, "name = ?", new String[]{"minzoom"}, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                mMinimumZoom = cursor.getInt(0);
            }
            cursor.close();

            cursor = SQLiteInstrumentation.query(mDatabase, "metadata", new String[]{"value"}, "name = ?", new String[]{"maxzoom"}, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                mMaximumZoom = cursor.getInt(0);
            }
            cursor.close();
        }

        // get the bounds
        if (isDatabaseAvailable()) {
            Cursor cursor = SQLiteInstrumentation.query(mDatabase, "metadata", new String[]{"value"}, "name = ?", new String[]{"bounds"}, null, null, null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                String value = cursor.getString(0);
                // The value is minX, minY, maxX, maxY, with longitude before latitude, and commas
                // may be followed by spaces. For example, "10, 20, 30, 40" gives south-west (20,
                // 10) and north-east (40, 30).
                String[] values = value.split(",\\s*");
                double minX = Double.parseDouble(values[0]);
                double minY = Double.parseDouble(values[1]);
                double maxX = Double.parseDouble(values[2]);
                double maxY = Double.parseDouble(values[3]);

                LatLng ne = new LatLng(maxY, maxX);
                LatLng sw = new LatLng(minY, minX);
                mBounds = new LatLngBounds(sw, ne);
            }
            cursor.close();
        }
    }

    @Override
    public Tile getTile(int x, int y, int z) {
        Tile result = NO_TILE;
        // A missing reachability event counts as offline, which lets a database whose version does
        // not match still serve tiles.
        ReachabilityMonitor.NetworkReachabilityEvent networkReachabilityEvent = reachabilityMonitor.previousEvent;
        boolean isDeviceConnected = networkReachabilityEvent == null ? false : networkReachabilityEvent.reachable;

        // check the zoom level
        if (z >= mMinimumZoom && z <= mMaximumZoom) {
            // make sure that the database is available
            if (isDatabaseAvailable() && (mDatabaseVersion == mCurrentMapTileVersion || !isDeviceConnected)) {
                // get the tile (BLOB data)
                int tmsTileYAxis = (int) (Math.pow(2, z) - y) - 1;
                // The row uses the TMS y computed above, which counts from the bottom: at zoom 2,
                // y 1 becomes 2^2 - 1 - 1 = 2. The x and zoom values pass through unchanged.
                String selection = "tile_row = ? AND tile_column = ? AND zoom_level = ?";
                String[] selectionArgs = {String.valueOf(tmsTileYAxis), String.valueOf(x), String.valueOf(z)};
                Cursor cursor = SQLiteInstrumentation.query(mDatabase, "tiles", new String[]{"tile_data"}, selection, selectionArgs, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        byte[] data = cursor.getBlob(0);
                        // If several rows match, only the first blob is used.
                        result = new Tile(256, 256, data);
                    }
                    cursor.close();
                }
            }
        }
        return result;
    }

    @Override
    public void close() {
        if (mDatabase != null) {
            mDatabase.close();
            // Clearing the reference keeps isDatabaseAvailable false afterwards and makes a second
            // close do nothing.
            mDatabase = null;
        }
    }

    private boolean isDatabaseAvailable() {
        return mDatabase != null && mDatabase.isOpen();
    }

    private static void cleanupOldFiles(final File databaseFile) {
        // delete old tile database files other than the current one
        Pattern oldDBs = Pattern.compile("dlr\\.mbtiles_.*\\.db(-journal)?");
        FilenameFilter dbsFilter = new PatternFilenameFilter(oldDBs);

        for(File f : databaseFile.getParentFile().listFiles(dbsFilter)) {
            if (!f.getAbsolutePath().equals(databaseFile.getAbsolutePath())) {
                f.delete();
            }
        }
    }

}
