/*
 * Shows one or more facilities as pins on a map, built from whichever of three argument forms is
 * present: a detail model, a single item whose details are fetched and arrive later as an event,
 * or a list of items. Pins are grouped by identical coordinates into a multimap, which feeds both
 * the map provider and the camera framing. Otto subscribers receive facility information, wait
 * times and schedules. The latest wait-times and schedules events are kept and passed together to
 * the map provider whenever either changes. A property-changed callback is attached to the current
 * wait-times event, detached before that event is replaced and detached again on destroy.
 */
package com.evtetec.wdpro.facilityui.fragments;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.fragments.detail.FinderDetailModel;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimaps;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

public final class DetailMapFragment extends DisneyMapFragment {

    @Inject
    FacilityUIManager facilityUIManager;

    @Inject
    FacilityConfig facilityConfig;

    /**
     * Items keyed by coordinates, so two items at the same latitude and longitude share one key
     * with two values. Stays null until an argument path or a facility-information event sets it.
     */
    private ImmutableListMultimap<LatitudeLongitude, FinderItem> groupedFacilities;

    private boolean showHeader;
    /**
     * Most recent events, either of which may still be null when reloadWaitTimes passes them on.
     */
    private WaitTimesEvent waitTimesEvent;
    private SchedulesEvent schedulesEvent;

    /**
     * Attached to the current WaitTimesEvent, so any property change on it redraws the wait times.
     */
    private Observable.OnPropertyChangedCallback waitTimesListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            reloadWaitTimes();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FacilityUIComponentProvider) getContext().getApplicationContext()).getFacilityUiComponent().inject(this);
        // Every path in onCreateView reads the arguments without a null check, so missing
        // arguments fail early here.
        if (getArguments() == null) {
            throw new IllegalStateException("detail map called with no args");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mapProvider.setPadding((int) getResources().getDimension(R.dimen.maps_logo_bottom_padding));

        showHeader = getArguments().getBoolean("show_header_param");
        // The keys are checked in this order and only the first one present is used, even if
        // several are set.
        if (getArguments().containsKey("finder_detail_param")) {
            FinderDetailModel facilityDetailInformation = (FinderDetailModel) getArguments().
                    getSerializable("finder_detail_param");
            initPins(facilityDetailInformation, view);

        } else if (getArguments().containsKey("facilities")) {
            final FinderItem facility = (FinderItem) getArguments()
                    .getSerializable("facilities");
            if (facility != null) {
                // Pins are not drawn yet; they appear once onFacilityInformation receives the
                // result.
                facilityUIManager.fetchFacilityInformation(facility);
            }
        } else if (getArguments().containsKey("finder_item_list")) {
            List<FinderItem> finderItems = (List<FinderItem>) getArguments().getSerializable("finder_item_list");
            // Every item is kept and list order is preserved within each coordinate group.
            this.groupedFacilities = Multimaps.index(finderItems, new Function<FinderItem, LatitudeLongitude>() {
                @Override
                public LatitudeLongitude apply(FinderItem finderItem) {
                    return new LatitudeLongitude(finderItem.getLatitude(), finderItem.getLongitude());
                }
            });
            mapProvider.setFacilities(groupedFacilities);
            // May pass null events if no wait times or schedules have arrived yet.
            reloadWaitTimes();

            refreshBounds();

        } else {
            // Reached when none of the three keys is present.
            throw new IllegalStateException("Detail map with no facility");
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must run before waitTimesListener is nulled, because the removal needs the same listener
        // reference.
        clearWaitTimesCallBack();
        waitTimesListener = null;
        schedulesEvent = null;
    }

    @Override
    public int layoutId() {
        return mapProvider.detailMapResourceId();
    }


    @Subscribe
    public void onFacilityInformation(FacilityUIManager.FacilityInformationEvent event) {
        if (event.isSuccess()) {
            FinderDetailModel finderDetailModel = event.payload;
            // getView() can be null if the event arrives with no view; initPins then still stores
            // the groups and refreshes the bounds.
            initPins(finderDetailModel, getView());
            // Wait times are requested only for facility types in the configured set, while
            // today's schedules are requested on every successful event.
            if (facilityConfig.getFacilityTypesWithWaitTime().contains(finderDetailModel.getFacilityType())) {
                facilityUIManager.lookupWaitTimes();
            }
            facilityUIManager.lookupTodaySchedules(finderDetailModel.finderItem.getId());
        }
    }

    @Subscribe
    public void onWaitTimes(WaitTimesEvent waitTimes) {
        // Detaches from the previous event so that its later changes no longer trigger reloads.
        clearWaitTimesCallBack();
        this.waitTimesEvent = waitTimes;
        reloadWaitTimes();
        // Attached after the immediate reload, so later changes to this event redraw through the
        // listener.
        waitTimes.addOnPropertyChangedCallback(waitTimesListener);
    }

    @Subscribe
    public void onSchedulesUpdate(SchedulesEvent schedulesEvent) {
        this.schedulesEvent = schedulesEvent;
        reloadWaitTimes();
    }

    private void reloadWaitTimes() {
        mapProvider.reloadWaitTimes(waitTimesEvent, schedulesEvent);
    }

    private void clearWaitTimesCallBack() {
        if (waitTimesEvent != null) {
            waitTimesEvent.removeOnPropertyChangedCallback(waitTimesListener);
        }
    }

    /**
     * Refresh the map zoom and center based on the facilities collected.
     */
    public void refreshBounds() {
        // values() counts items, not distinct coordinates: two items at one spot give a size of 2
        // and take the bounds branch with two identical points.
        ImmutableCollection<FinderItem> facilities = groupedFacilities != null ? groupedFacilities.values() : null;
        if (facilities != null && facilities.size() > 0) {
            if (facilities.size() == 1) {
                FinderItem singleFacility = facilities.iterator().next();
                LatitudeLongitude centerLatLng = new LatitudeLongitude(
                        singleFacility.getLatitude(),
                        singleFacility.getLongitude());
                // A single item is centered at a fixed zoom of 17.4.
                mapProvider.moveCamera(centerLatLng, 17.4F);
            } else {
                LatitudeLongitudeBounds.Builder boundsBuilder = new LatitudeLongitudeBounds.Builder();
                for (FinderItem facility : facilities) {
                    LatitudeLongitude position = new LatitudeLongitude(facility.getLatitude(), facility.getLongitude());
                    boundsBuilder.include(position);
                }
                LatitudeLongitudeBounds bounds = boundsBuilder.build();
                // The bounds cover every item, and a pixel value read from the find_on_map_zoom
                // dimension is passed along with them.
                mapProvider.moveCamera(bounds, (int) getResources().getDimension(R.dimen.find_on_map_zoom));
            }
        }
    }

    private void initPins(FinderDetailModel facilityDetailInfo, View view) {
        // With no related facilities, the item itself becomes the only pin.
        List<FinderItem> pins = facilityDetailInfo.relatedFacilities.isEmpty() ?
                Lists.newArrayList(facilityDetailInfo.finderItem) :
                facilityDetailInfo.relatedFacilities;

        this.groupedFacilities = Multimaps.index(pins, new Function<FinderItem, LatitudeLongitude>() {
            @Override
            public LatitudeLongitude apply(FinderItem finderItem) {
                return new LatitudeLongitude(finderItem.getLatitude(), finderItem.getLongitude());
            }
        });

        // Without a view, nothing is drawn and the header is left alone, but groupedFacilities and
        // the camera are still updated.
        if (view != null) {
            mapProvider.setFacilities(groupedFacilities);
            reloadWaitTimes();

            if (showHeader) {
                // Requires the layout to contain finder_detail_name, otherwise nameTextView is
                // null.
                TextView nameTextView = (TextView) view.findViewById(R.id.finder_detail_name);
                nameTextView.setVisibility(View.VISIBLE);
                nameTextView.setText(facilityDetailInfo.finderItem.getName());
            }
        }
        refreshBounds();
    }
}
