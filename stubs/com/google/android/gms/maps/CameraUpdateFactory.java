// Stand-in for the Google Maps SDK (play-services-maps), which no registry serves.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Makes camera moves.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                // The new position is built from the target and the current zoom alone, so any
                // tilt or bearing the camera had is dropped, unlike the Maps SDK, whose newLatLng
                // keeps them.
                return CameraPosition.fromLatLngZoom(target, camera.zoom);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                return CameraPosition.fromLatLngZoom(target, zoom);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                // Here too the camera's tilt and bearing are dropped, which the Maps SDK keeps on
                // zoomTo.
                return CameraPosition.fromLatLngZoom(camera.target, zoom);
            }
        };
    }

    /**
     * Fits the bounds into the map view, less the padding on each side. Applying it before the
     * map view has a size throws IllegalStateException.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int width, int height, float density) {
                if (width == 0 || height == 0) {
                    throw new IllegalStateException("Map size can't be 0: the map view has not been laid out yet");
                }
                return fit(bounds, width, height, padding, density);
            }
        };
    }

    /** Fits the bounds into a view of the given size, less the padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height,
            final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition camera, int mapWidth, int mapHeight, float density) {
                return fit(bounds, width, height, padding, density);
            }
        };
    }

    static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double west = Projection.x(bounds.southwest.longitude);
        double spanX = Projection.x(bounds.northeast.longitude) - west;
        if (spanX < 0) {
            spanX += 1;
        }
        double north = Projection.y(bounds.northeast.latitude);
        double spanY = Projection.y(bounds.southwest.latitude) - north;
        double scale = Math.min(Math.max(1, width - 2 * padding) / spanX, Math.max(1, height - 2 * padding) / spanY);
        float zoom = (float) (Math.log(scale / Projection.worldSize(0, density)) / Math.log(2));
        return CameraPosition.fromLatLngZoom(Projection.latLng(west + spanX / 2, north + spanY / 2), zoom);
    }
}
