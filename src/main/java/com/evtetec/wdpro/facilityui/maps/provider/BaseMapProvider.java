/*
 * Adds finder-specific calls to the general map engine contract: loading facility pins, refreshing
 * wait times, info windows and selection and click listeners.
 */
package com.evtetec.wdpro.facilityui.maps.provider;

import android.view.View;

import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.maps.pins.DisneyMarker;
import com.evtetec.wdpro.facilityui.maps.pins.OnFinderClusterItemSelectedListener;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.common.collect.ImmutableListMultimap;

/**
 * Defines common functionality shared across different Maps.
 */
public interface BaseMapProvider extends MapProvider {

    /**
     * The multimap keys items by coordinates, so several items can share one location and one
     * list.
     */
    void setFacilities(ImmutableListMultimap<LatitudeLongitude, FinderItem> map);

    /**
     * Takes the same two event types that decide wait-time pins in the renderer above.
     */
    void reloadWaitTimes(WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent);

    int detailMapResourceId();

    void setMarkerWithInfoWindow(DisneyMarker marker, View info);

    void setInfoWindowAdapter(InfoWindowAdapter adapter);

    void setOnFacilitySelectedListener(OnFinderClusterItemSelectedListener listener);

    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener);

    /**
     * A variant of centering on the user that also takes the zoom level to use.
     */
    void centerOnUserLocation(float zoomLevel);

    /**
     * Listener for when an infoWindow is clicked
     */
    interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    /**
     * Custom Adapter to draw my markers
     */
    interface InfoWindowAdapter {
        /**
         * Returns the view to show as the info window for the given marker.
         */
        View getInfoWindow(DisneyMarker marker);
    }
}
