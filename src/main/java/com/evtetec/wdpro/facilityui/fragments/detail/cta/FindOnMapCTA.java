/*
 * Defines the "Find on Map" action for the detail screen. Triggering it records a "FindOnMap"
 * analytics action carrying the item's trackable attributes and, when known, the guest's
 * coordinates, then posts a FindOnMapEvent on the Otto bus so a subscriber can switch the list to
 * its map view. getNavigationEntry returns null, so the effect comes only through that bus post.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import android.location.Location;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailModel;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailViewModel;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.views.CallToAction;
import com.squareup.otto.Bus;

import java.util.Map;

/**
 * Represents the 'Find on Map' call to action.
 */
public final class FindOnMapCTA extends CallToAction {

    private final FinderDetailModel finderDetailModel;
    private final Bus bus;
    private final FacilityUIAnalyticsTracker actionLocationTracker;

    public FindOnMapCTA(FinderDetailViewModel facilityDetailInformation,
            FacilityUIAnalyticsTracker actionLocationTracker, Bus bus) {
        this.actionLocationTracker = actionLocationTracker;
        // Only the inner detail model is kept; the view model itself is not retained.
        this.finderDetailModel = facilityDetailInformation.finderDetailModel;
        this.bus = bus;
    }

    @Override
    public int iconResource() {
        return R.drawable.ic_det_map_blue;
    }

    @Override
    public int textResource() {
        return R.string.finder_detail_find_on_map;
    }

    @Override
    public NavigationEntry getNavigationEntry() {
        // this CTA doesn't use navigation entries, so: send the bus event here and use null for the nav entry.

        FinderItem finderItem = finderDetailModel.finderItem;
        FinderItemTrackable trackable = new FinderItemTrackable(finderItem);
        // The map returned here must accept putAll and put, since item attributes and coordinates
        // are added to it.
        Map<String, Object> context = actionLocationTracker.analyticsHelper.getDefaultContext();
        context.putAll(trackable.getTrackableAttributes());

        // attach the guest's location, requesting a single update when none is known yet
        Location location = actionLocationTracker.locationMonitor.getLastKnownLocation(true);
        if (location == null) {
            // The second read can still return null; in that case "lat" and "long" are simply left
            // out of the tracked context.
            actionLocationTracker.locationMonitor.scheduleSingleLocationUpdate(true);
            location = actionLocationTracker.locationMonitor.getLastKnownLocation(true);
        }
        if (location != null) {
            context.put("lat", location.getLatitude());
            context.put("long", location.getLongitude());
        }
        actionLocationTracker.analyticsHelper.trackAction("FindOnMap", context);

        // Tracking is done before the event is posted.
        bus.post(new FindOnMapEvent());

        // Callers must accept a null entry from this action.
        return null;
    }

    /**
     * Event used to set list as map view.
     */
    public final class FindOnMapEvent {

    }
}
