/*
 * Describes a map engine apart from any one vendor. The host passes its lifecycle through the
 * callbacks from onCreate to onDestroy, and the rest covers the camera, padding, the user's
 * location and click and location listeners.
 */
package com.evtetec.wdpro.facilityui.maps.provider;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;

/**
 * Defines all the common functionality needed to abstract away the implementation of a map provider/engine.
 */
public interface MapProvider {

    ViewGroup getMapView();

    int mapLayoutResourceId();

    /**
     * Receives the saved state and the inflated layout, presumably the one named by
     * mapLayoutResourceId.
     */
    void onCreate(Bundle savedInstance, View layout);

    void onDestroy();

    void onHiddenChanged(boolean hidden);

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void setLocationChangeListener(LocationChangeListener callback);

    /**
     * Moves the camera to a point at a given zoom level; the overload below fits bounds with
     * padding instead.
     */
    void moveCamera(LatitudeLongitude latLng, float zoom);

    void moveCamera(LatitudeLongitudeBounds initialBound, int padding);

    void centerOnUserLocation();

    void displayBounds(LatitudeLongitudeBounds initialBound);

    void setPadding(int padding);

    void setMyLocationEnabled();

    void setOnMapClickListener(OnMapClickListener listener);

    interface OnMapClickListener {
        /**
         * Takes no arguments, so the listener learns only that the map was clicked, not where.
         */
        void onMapClicked();
    }

}
