/*
 * Clusters finder facilities on a Google map and handles taps on them. Callers set mFacilities and
 * call updateItems, which clears the items, wraps each position's facilities in one
 * GoogleFinderClusterItem and reclusters. One click listener, set on both the manager and its
 * renderer, logs analytics, tracks mLastSelectedItem and notifies
 * mOnFinderClusterItemSelectedListener. onCameraIdle keeps zoom between 13 and 20 and moves the
 * camera back to the last region that lay wholly inside the configured panning bounds.
 */
package com.evtetec.wdpro.facilityui.maps.pins.google;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.pins.OnFinderClusterItemSelectedListener;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.LatitudeLongitudeUtil;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Maps;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.ClusterManager;

public final class FinderClusterManager extends ClusterManager<GoogleFinderClusterItem> {

    /**
     * Facilities keyed by position; all facilities sharing an exact LatLng go into one cluster
     * item together.
     */
    public ImmutableListMultimap<LatLng, FinderItem> mFacilities;
    public OnFinderClusterItemSelectedListener mOnFinderClusterItemSelectedListener;
    /**
     * Last tapped single pin, or null after a pin-stack tap; updateItems rebinds it to the new
     * item wrapping the same facility.
     */
    public GoogleFinderClusterItem mLastSelectedItem;
    protected AnalyticsHelper mAnalyticsHelper;
    protected CrashHelper mCrashHelper;
    /**
     * Last camera region found fully inside the panning bounds; until one is seen, an
     * out-of-bounds camera is left where it is.
     */
    protected VisibleRegion lastVisibleRegion;
    protected GoogleMap googleMap;
    public SchedulesEvent schedulesEvent;
    public WaitTimesEvent waitTimesEvent;

    private MapConfiguration mapConfiguration;

    public FinderClusterManager(AnalyticsHelper analyticsHelper, CrashHelper crashHelper, Context applicationContext, GoogleMap googleMap, MapConfiguration mapConfiguration) {
        super(applicationContext, googleMap, new MarkerManager(googleMap));
        this.mapConfiguration = mapConfiguration;
        this.googleMap = googleMap;
        this.mAnalyticsHelper = analyticsHelper;
        this.mCrashHelper = crashHelper;

        OnClusterItemClickListener<GoogleFinderClusterItem> clusterItemClickListener = new OnClusterItemClickListener<GoogleFinderClusterItem>() {

            @Override
            public boolean onClusterItemClick(final GoogleFinderClusterItem finderClusterItem) {

                // With no listener set, a tap logs nothing and leaves mLastSelectedItem unchanged.
                if (mOnFinderClusterItemSelectedListener != null) {

                    if (finderClusterItem.isPinStack()) {
                        mAnalyticsHelper.trackAction("ExpandPinStack", AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                                Maps.immutableEntry("entity.type", finderClusterItem.getFacility().getFacilityType().name()),
                                Maps.immutableEntry("view.type", "Map"));
                        mLastSelectedItem = null;
                    } else {
                        // Sends only the id text before its first semicolon, so "123;abc" gives
                        // "123"; an id with no semicolon is sent whole.
                        mAnalyticsHelper.trackAction("ExpandPin", AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                                Maps.immutableEntry("entity.type", finderClusterItem.getFacility().getFacilityType().name()),
                                Maps.immutableEntry("page.detailName", finderClusterItem.getFacility().getName()),
                                Maps.immutableEntry("oneSourceId", finderClusterItem.getFacility().getId().split(";")[0]),
                                Maps.immutableEntry("view.type", "Map"));

                        mLastSelectedItem = finderClusterItem;
                    }

                    mOnFinderClusterItemSelectedListener.onFinderClusterItemSelected(finderClusterItem);
                }

                // Returning false leaves the tap unconsumed, so the map's default marker handling
                // still runs after this.
                return false;
            }
        };
        // The same listener goes to the manager and its renderer, so a tap handled by either runs
        // the same code.
        setOnClusterItemClickListener(clusterItemClickListener);
        getRenderer().setOnClusterItemClickListener(clusterItemClickListener);
    }


    /**
     * Rebuilds the cluster items from mFacilities. Synchronized so that clearing the items and
     * adding the new ones complete together before another update starts.
     */
    public synchronized void updateItems() {
        // clearItems and addItem take the algorithm's write lock around each call, not the whole
        // loop, so readers can run between adds. synchronized only keeps two updateItems calls apart.
        clearItems();

        // When mFacilities is null the items stay cleared and cluster is not called.
        if (mFacilities != null) {
            for (final LatLng facilityLatLng : mFacilities.keySet()) {

                final GoogleFinderClusterItem clusterItem = new GoogleFinderClusterItem(mFacilities.get(facilityLatLng));
                // Items without a position are kept off the map but still take part in the
                // selection check below.
                if (clusterItem.getPosition() != null) {
                    addItem(clusterItem);
                }

                // Compares facilities by reference, so the selection carries over only when the
                // new item holds the very same FinderItem object; otherwise mLastSelectedItem
                // keeps the old item.
                if (mLastSelectedItem != null && mLastSelectedItem.getFacility() == clusterItem.getFacility()) {
                    mLastSelectedItem = clusterItem;
                }
            }

            // Reclusters once after every item is added rather than per item.
            cluster();
        }
    }

    @Override
    public void onCameraIdle() {
        super.onCameraIdle();
        CameraPosition position = googleMap.getCameraPosition();
        new StringBuilder("Zoom Level: ").append(position.zoom);
        // Clamps the zoom to 13–20: an idle zoom of 21.5 is moved to 20, and 12 is moved to 13.
        if (position.zoom > 20) {
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(20));
        } else if (position.zoom < 13) {
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        }

        // determine if the visible region is within the bounds
        VisibleRegion currentVisibleRegion = googleMap.getProjection().getVisibleRegion();
        // Throws NullPointerException with this message if the projection gives no visible region.
        Preconditions.checkNotNull(currentVisibleRegion, "visibleRegion required");

        LatLng farLeft = currentVisibleRegion.farLeft;
        LatLng farRight = currentVisibleRegion.farRight;
        LatLng nearLeft = currentVisibleRegion.nearLeft;
        LatLng nearRight = currentVisibleRegion.nearRight;
        LatLngBounds latLngBounds = LatitudeLongitudeUtil.toLatLngBounds(mapConfiguration.getMapPanningBounds());
        // All four corners must lie inside the bounds; a view with only its far-left corner
        // outside still counts as out of bounds.
        boolean areAllPointsInBounds = latLngBounds.contains(farLeft) && latLngBounds.contains(farRight) && latLngBounds.contains(nearLeft) && latLngBounds.contains(nearRight);

        // move back to the previously visible region if any point is out of bounds
        if (areAllPointsInBounds) {
            lastVisibleRegion = currentVisibleRegion;
        } else if (lastVisibleRegion != null) {

            // Moving to bounds with this factory throws IllegalStateException if the map has not
            // been laid out yet; the exception is logged and the camera stays where it is.
            try {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(lastVisibleRegion.latLngBounds, 0));
            } catch (IllegalStateException exception) {
                mCrashHelper.logHandledException(exception);
            }
        }

        // Reclusters after any zoom or position correction above.
        cluster();
    }

}
