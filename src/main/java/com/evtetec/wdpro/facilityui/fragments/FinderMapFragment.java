/*
 * Shows finder items as pins grouped by coordinate on a map, and turns pin taps into a single info
 * window, a dialog listing several items, or navigation to a detail screen. The host activity, as
 * FinderListener, supplies facilities, characters, schedules and wait times through the setters.
 * setFacilities drops facilities that are already represented by their points of interest, indexes
 * the rest by exact coordinate and hands the groups to the map provider. Selecting a cluster item
 * gathers nearby items into nearbyFacilities, and getInfoWindow then chooses between one bound
 * view and a dialog. Wait-time and character events are observed through property-changed
 * callbacks, which are swapped on each new event and removed in onDestroy.
 */
package com.evtetec.wdpro.facilityui.fragments;

import android.app.Activity;
import android.databinding.Observable;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.commons.navigation.NavigationExecutor;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.adapters.FinderListViewHolder;
import com.evtetec.wdpro.facilityui.adapters.FinderMapAdapter;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.CharactersEvent;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment;
import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.pins.DisneyMarker;
import com.evtetec.wdpro.facilityui.maps.pins.FinderClusterItem;
import com.evtetec.wdpro.facilityui.maps.pins.OnFinderClusterItemSelectedListener;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.LocationChangeListener;
import com.evtetec.wdpro.facilityui.maps.provider.MapProvider;
import com.evtetec.wdpro.facilityui.model.ChildFinderListContents;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimaps;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * {@link DisneyMapFragment} implementation for the facilities page.
 * 
 */
public class FinderMapFragment extends DisneyMapFragment implements FinderMapAdapter.OnFinderMapAdapterListener,
    FinderChildFragment, OnFinderClusterItemSelectedListener, BaseMapProvider.InfoWindowAdapter, BaseMapProvider.OnInfoWindowClickListener {

  /**
   * The injected fields are filled in onCreate through the application's facility UI component, so
   * they are still null before onCreate runs.
   */
  @Inject
  protected FacetCategoryConfig facetCategoryConfig;

  @Inject
  protected FacilityLocationRule facilityLocationRule;

  @Inject
  protected FacilityStatusRule facilityStatusRule;

  @Inject
  protected List<ParkHourEntry> parkHours;

  @Inject
  protected SchedulesRepository schedulesRepository;

  @Inject
  protected FacilityConfig facilityConfig;

  /**
   * Host activity, set in onAttach and set to null in onDestroy, so callbacks that reach this
   * field after destroy find null.
   */
  protected FinderListener mapListener;

  /**
   * Created in onCreateView and used to build and bind the single-item info window from
   * nearbyFacilities.
   */
  protected FinderMapAdapter infoWindowAdapter;

  /**
   * Pixel size of margin_small, used as the edge padding when the camera is fitted to the bounds
   * of several items.
   */
  protected int mMapPadding;

  /**
   * Marker whose info window was last bound as a single item view; isInfoWindowShown,
   * hideInfoWindow and the image-download redraw all act on it.
   */
  protected DisneyMarker mLastSelectedMarker;

  /**
   * The flag is stored under "boundsArgs" and read back in onCreate; when true, onCreateView
   * displays the destination property bounds.
   */
  public static FinderMapFragment newInstance(boolean showPropertyBounds) {
        Bundle args = new Bundle();
        args.putBoolean("boundsArgs", showPropertyBounds);
        FinderMapFragment f = new FinderMapFragment();
        f.setArguments(args);
        return f;
   }

  private boolean showBounds;

  /**
   * Filtered list last accepted by setFacilities, compared with equals so that an identical list
   * causes no map update.
   */
  private List<FinderItem> facilities;
  /**
   * Facilities keyed by exact coordinate, so items at the same point share one key; it is also the
   * source for refreshBounds and the nearby search.
   */
  private ImmutableListMultimap<LatitudeLongitude, FinderItem> groupedFacilities;
  /**
   * Ancestors of points of interest, built from the unfiltered input so that parents removed from
   * the map can still be resolved when a pin is opened.
   */
  private ImmutableMap<String, FinderItem> ancestors;
  /**
   * Latest schedules and wait times; both may be null and are passed together to the provider and
   * the info windows.
   */
  private SchedulesEvent schedulesEvent;
  private WaitTimesEvent waitTimesEvent;

  /**
   * Filter flag from the last setCharacters call, reused when the character event changes; it
   * becomes the resetBounds argument.
   */
  private boolean isFilterApplied;

  private CharactersEvent charactersEvent;

  private MapLocationChangeListener mapLocationChangeListener;

  /**
   * Reused for every single-item info window and created lazily the first time one is shown.
   */
  private FinderListViewHolder infoWinfowViewHolder;

  private FinderClusterItem selectedItem;

  /**
   * Items of the selected cluster plus any others within 0.0001 degrees; replaced by a new empty
   * list whenever the facilities change.
   */
  private List<FinderItem> nearbyFacilities;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((FacilityUIComponentProvider) getActivity().getApplication()).getFacilityUiComponent().inject(this);

    // showBounds stays false when the fragment has no arguments or lacks the key, for example when
    // it was not created through newInstance.
    if (getArguments() != null && getArguments().containsKey("boundsArgs")) {
      showBounds = getArguments().getBoolean("boundsArgs");
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Asks the host for data every time the fragment resumes, passing itself as the child to fill.
    mapListener.onFacilitiesRequested(FinderMapFragment.this);
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails fast unless the activity implements both interfaces; onGetDirectionsClicked later
    // casts mapListener to NavigationExecutor and relies on this check.
    if (!(activity instanceof NavigationExecutor)) {
      throw new IllegalStateException("Activity must extends " + NavigationExecutor.class.getName());
    }

    if (!(activity instanceof FinderListener)) {
      throw new IllegalStateException("Activity must implement " + FinderListener.class.getName());
    }

    mapListener = (FinderListener) activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The provider setup below follows super.onCreateView, whose view is what this method returns.
    View result = super.onCreateView(inflater, container, savedInstanceState);
    mMapPadding = (int) (getResources().getDimension(R.dimen.margin_small));
    mapProvider.setInfoWindowAdapter(this);
    mapProvider.setOnInfoWindowClickListener(this);

    mapProvider.setOnMapClickListener(new MapProvider.OnMapClickListener() {
      @Override
      public void onMapClicked() {
        // A tap on empty map shows the host controls again; getInfoWindow hides them.
        mapListener.onShowControls();
      }
    });

    mapProvider.setPadding((int) getResources().getDimension(R.dimen.maps_logo_bottom_padding));
    if (showBounds) {
      displayBounds(mapConfiguration.getDestinationPropertyBounds());
    }

    mapProvider.setOnFacilitySelectedListener(this);

    // Bind location changes
    unbindLocationChangeListener();
    // Clears the weak references of any earlier listener before replacing it, so a listener left
    // over from a previous view stops forwarding location updates.
    mapLocationChangeListener = new MapLocationChangeListener(mapListener, mapConfiguration, mapProvider);
    mapProvider.setLocationChangeListener(mapLocationChangeListener);

    // This fragment is passed as the adapter listener, so direction requests come back through
    // onGetDirectionsClicked.
    infoWindowAdapter = new FinderMapAdapter(getContext(), this, facilityLocationRule, facilityStatusRule,
            facilityConfig);
    infoWindowAdapter.imageDownloadListener = new FinderListAdapter.ImageDownloadListener() {
      @Override
      public void onImageDownloaded() {
        // Calling showInfoWindow again redraws a window that was drawn before its image arrived;
        // the call is skipped when that window has since been closed.
        if (mLastSelectedMarker!= null && mLastSelectedMarker.isInfoWindowShown()) {
          mLastSelectedMarker.showInfoWindow();
        }
      }
    };
    return result;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mapListener = null;
    unbindLocationChangeListener();
    // The callbacks are detached from the current events while the callback fields are still set,
    // because removal needs the same callback objects that are nulled below.
    clearWaitTimeListener();
    clearCharactersListener();
    infoWindowAdapter.clearWaitTimesListener();
    waitTimesListener = null;
    charactersListener = null;
    mapLocationChangeListener=null;
  }

  @SuppressWarnings("unused")
  public void findMe() {
    // Uses the provider's default zoom; centerOnUserLocation takes an explicit one.
    mapProvider.centerOnUserLocation();
  }

  @SuppressWarnings("unused")
  public void centerOnUserLocation(float zoomLevel) {
    mapProvider.centerOnUserLocation(zoomLevel);
  }
  
  @SuppressWarnings("UnusedDeclaration")
  public void setFacilities(List<FinderItem> newFacilities, boolean resetBounds) {
    List<FinderItem> filteredFacilities = null;
    // Example: input [A with id "a", P a point of interest whose ancestor is "a", B] gives
    // poiAncestorIds {"a"} and a filtered list of [P, B]. A null input leaves filteredFacilities
    // null.
    if (newFacilities != null) {
      final Set<String> poiAncestorIds = new HashSet<>();
      for (FinderItem item : newFacilities) {
        if (item.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
          poiAncestorIds.add(item.getAncestorFacilityId());
        }
      }
      // Leave out the facilities that already appear through their points of interest
      filteredFacilities = ImmutableList.copyOf(Collections2.filter(newFacilities, new Predicate<FinderItem>() {
        @Override
        public boolean apply(FinderItem item) {
          return !poiAncestorIds.contains(item.getId());
        }
      }));
    }

    // A null list always passes this check, which clears the map with an empty multimap; an equal
    // list skips every step below, including the camera reset.
    if (filteredFacilities == null || !filteredFacilities.equals(this.facilities)) {
      this.facilities = filteredFacilities;
      // A fresh list drops the neighbours of the previous selection, which may no longer exist in
      // the new data.
      this.nearbyFacilities = new ArrayList<FinderItem>();
      this.ancestors = FinderAdapterUtils.getAncestorsOfPOIs(newFacilities);

      if (facilities != null) {
        // Items with equal LatitudeLongitude keys fall into one group, which the provider receives
        // as a single entry.
        this.groupedFacilities = Multimaps.index(this.facilities, new Function<FinderItem, LatitudeLongitude>() {
          @Override
          public LatitudeLongitude apply(FinderItem item) {
            return new LatitudeLongitude(item.getLatitude(), item.getLongitude());
          }
        });
      } else {
        this.groupedFacilities = ImmutableListMultimap.of();
      }

      mapProvider.setFacilities(groupedFacilities);

      // The camera moves only when the caller asks; the single-argument overload keeps the current
      // view.
      if (resetBounds) {
        this.refreshBounds();
      }
    }
  }

  @Override public void setFacilities(List<FinderItem> newFacilities) {
    setFacilities(newFacilities, false);
  }

  private void refreshBounds() {
    Collection<FinderItem> dataSet = null;
    if (groupedFacilities != null) {
      dataSet = groupedFacilities.values();
    }

    // A null or empty data set leaves the camera untouched. One item centers at a fixed zoom of
    // 17.4, because the bounds of a single point have no extent. Two or more items build bounds
    // that include every point and fit them with mMapPadding.
    if (dataSet != null && dataSet.size() > 0) {
      if (dataSet.size() == 1) {
        FinderItem finderItem = dataSet.iterator().next();
        LatitudeLongitude latLng = new LatitudeLongitude(finderItem.getLatitude(), finderItem.getLongitude());
        mapProvider.moveCamera(latLng, 17.4F);
      } else {
        LatitudeLongitudeBounds.Builder boundsBuilder = new LatitudeLongitudeBounds.Builder();
        for (FinderItem finderItem : dataSet) {
          LatitudeLongitude latLng = new LatitudeLongitude(finderItem.getLatitude(), finderItem.getLongitude());
          boundsBuilder.include(latLng);
        }

        mapProvider.moveCamera(boundsBuilder.build(), mMapPadding);
      }
    }
  }

  @Override public void setSchedules(SchedulesEvent schedulesEvent) {
    this.schedulesEvent = schedulesEvent;
    // Reloads with the current wait times, which may still be null if none have arrived yet.
    mapProvider.reloadWaitTimes(waitTimesEvent, schedulesEvent);
  }

  /**
   * Observable for wait times
   */
  private Observable.OnPropertyChangedCallback waitTimesListener = new Observable.OnPropertyChangedCallback() {
    @Override public void onPropertyChanged(Observable observable, int propertyId) {
      // Any property change on the wait-times event reloads using both of the latest events.
      mapProvider.reloadWaitTimes(waitTimesEvent, schedulesEvent);
    }
  };

  @Override public void setWaitTimes(WaitTimesEvent waitTimesEvent) {
    // The callback is removed from the old event first, otherwise the old event would keep
    // triggering reloads; the new event must be non-null because a callback is added to it.
    clearWaitTimeListener();
    this.waitTimesEvent = waitTimesEvent;
    mapProvider.reloadWaitTimes(waitTimesEvent, schedulesEvent);
    this.waitTimesEvent.addOnPropertyChangedCallback(waitTimesListener);
  }

  @Override
  public void setGuestServiceFacilities(List<FinderItem> guestServiceList,
                                        ArrayListMultimap<String, FinderItem> pointsOfInterestMap) {
                    // Points of interest from every key are flattened into one list; a null map
                    // clears the pins.
                    setFacilities(pointsOfInterestMap!=null? ImmutableList.copyOf(pointsOfInterestMap.values()):null);
      }

  /**
   * Observable for characters
   */
  private Observable.OnPropertyChangedCallback charactersListener = new Observable.OnPropertyChangedCallback() {
    @Override public void onPropertyChanged(Observable observable, int propertyId) {
      // Reuses the filter flag stored by the last setCharacters call.
      reloadCharacters(isFilterApplied);
    }
  };

  @Override public void setCharacters(CharactersEvent charactersEvent, boolean isFilterApplied) {
    // Swaps the callback to the new event, then reloads immediately; charactersEvent must be
    // non-null. The filter flag becomes resetBounds, so a filtered result refits the camera.
    clearCharactersListener();
    this.charactersEvent = charactersEvent;
    this.isFilterApplied = isFilterApplied;
    this.charactersEvent.addOnPropertyChangedCallback(charactersListener);
    reloadCharacters(isFilterApplied);
  }

  private void clearCharactersListener() {
    if (charactersEvent != null) {
      charactersEvent.removeOnPropertyChangedCallback(charactersListener);
    }
  }

  private void reloadCharacters(boolean isFilterApplied) {
    // When characterList is null an empty list is passed, which clears the pins. Otherwise the
    // values of groupedCharactersFinderItem are flattened into one list.
    List<FinderItem> characters = ImmutableList.of();
    if (charactersEvent.characterList != null) {
      characters = ImmutableList.copyOf(charactersEvent.groupedCharactersFinderItem.values());
    }
    setFacilities(characters, isFilterApplied);
  }

  private void clearWaitTimeListener() {
    if (waitTimesEvent != null) {
      waitTimesEvent.removeOnPropertyChangedCallback(waitTimesListener);
    }
  }

  @Override public View getInfoWindow(DisneyMarker marker) {
    View view = null;

    // Returns null without showing anything when the fragment has no activity or no item has been
    // selected.
    if (getActivity() != null && selectedItem != null) {

      mapListener.onHideControls();

      // A single item that is not a pin stack is bound into a real info window view. Anything
      // else, for example a cluster holding 3 items, opens a dialog instead and returns null.
      if (!selectedItem.isPinStack() && nearbyFacilities.size() <= 1) {
        mLastSelectedMarker = marker;
        // The view holder is created against the map view at position 0 and then kept for reuse.
        if (infoWinfowViewHolder == null) {
          infoWinfowViewHolder = (FinderListViewHolder) infoWindowAdapter.createViewHolder(this.mapProvider.getMapView(), 0);
        }
        // Only pass along wait times if applicable to facility type...
        if (waitTimesEvent != null && facilityConfig.getFacilityTypesWithWaitTime().contains(selectedItem.getFacility().getFacilityType())) {
          infoWindowAdapter.setWaitTimes(waitTimesEvent);
        }
        if (schedulesEvent != null) {
          infoWindowAdapter.setSchedules(schedulesEvent);
        }
        // Position 0 is correct because the adapter was given nearbyFacilities, which holds at
        // most one item here.
        infoWindowAdapter.bindViewHolder(infoWinfowViewHolder, 0);
        mapProvider.setMarkerWithInfoWindow(marker, infoWinfowViewHolder.itemView);
        view = infoWinfowViewHolder.itemView;
      } else {
        // Posted so the dialog opens after the map callback returns. isAdded and isVisible are
        // checked when it runs, since the fragment may be gone by then, and the "dialog" tag stops
        // repeated taps from stacking dialogs.
        mapProvider.getMapView().post(new Runnable() {
          @Override
          public void run() {
            FragmentManager fm = getFragmentManager();
            if (isAdded() && isVisible() &&
                    fm.findFragmentByTag("dialog") == null) {
              FinderInfoWindowDialogFragment infoWindowDialogFragment =
                      FinderInfoWindowDialogFragment.newInstance(
                              ImmutableList.copyOf(nearbyFacilities),
                              waitTimesEvent, schedulesEvent, ancestors);
              infoWindowDialogFragment.show(fm, "dialog");
            }
          }
        });
      }
    }

    return view;
  }

  @Override public void onInfoWindowClick() {
    // Requires that an item has been selected; the tracking call is made before navigation.
    mapListener.onInfoWindowClickTrackAction("OpenPinDetail", selectedItem);

    FinderItem poi = getFacilityLinkedToMarker(selectedItem.getFacility());

    // Navigates to the item's ancestor when ancestors has one, otherwise to the selected item
    // itself.
    mapListener.onNavigateToDetails(poi != null ? poi : selectedItem.getFacility());
  }

  private FinderItem getFacilityLinkedToMarker(FinderItem facility) {
    FinderItem entry = null;

    // Returns null when there is no ancestors map or when the ancestor ID has no entry in it.
    if (ancestors != null) {
      entry = ancestors.get(facility.getAncestorFacilityId());
    }

    return entry;
  }

  @Override public void onFinderClusterItemSelected(final FinderClusterItem item) {
    selectedItem = item;
    // nearbyFacilities must already exist, which means setFacilities has run at least once.
    nearbyFacilities.clear();
    nearbyFacilities.addAll(item.getFacilities());
    // Example: a cluster at (28.4, -81.5) picks up an item at (28.40005, -81.5), since both
    // differences are within 0.0001. The filter runs lazily during addAll, so an item equal to one
    // added earlier in the same pass is also skipped.
    Iterable<FinderItem> fi = FluentIterable.from(groupedFacilities.values())
            .filter(new Predicate<FinderItem>() {
              @Override
              public boolean apply(FinderItem finderItem) {
                return (Math.abs(item.getClusterPosition().latitude - finderItem.getLatitude()) <= 0.0001 &&
                        Math.abs(item.getClusterPosition().longitude - finderItem.getLongitude()) <= 0.0001 &&
                        !nearbyFacilities.contains(finderItem));
              }
            });
    Iterables.addAll(nearbyFacilities, fi);
    // Passes the gathered items and the ancestors to the adapter that getInfoWindow binds.
    infoWindowAdapter.setFacilities(nearbyFacilities, ancestors);
  }

  @Override public void reload(ChildFinderListContents list) {
    // Sends the current groups to the map again whenever a non-null list arrives; a null list does
    // nothing.
    if (list != null) {
      mapProvider.setFacilities(groupedFacilities);
    }
  }

  public boolean isInfoWindowShown() {
    // True only when a single-item window was bound and its marker still reports the window as
    // shown.
    return mLastSelectedMarker != null && mLastSelectedMarker.isInfoWindowShown();
  }

  public void hideInfoWindow() {
    if (mLastSelectedMarker != null) {
      mLastSelectedMarker.hideInfoWindow();
    }
  }

  // Listener for location changes
  private static final class MapLocationChangeListener implements LocationChangeListener {

    /**
     * Weak references mean this listener, once handed to the provider, does not keep the activity
     * or the provider reachable; unbindLocationChangeListener clears them.
     */
    final WeakReference<FinderListener> mapListenerRef;
    private final MapConfiguration mapConfiguration;
    final WeakReference<BaseMapProvider> mapProviderRef;

    private MapLocationChangeListener(FinderListener mapListener, MapConfiguration mapConfiguration,
                                      BaseMapProvider mapProvider) {
      this.mapListenerRef = new WeakReference<FinderListener>(mapListener);
      this.mapConfiguration = mapConfiguration;

      this.mapProviderRef = new WeakReference<BaseMapProvider>(mapProvider);
    }

    @Override
    public void onLocationChange(Location location) {
      // Does nothing once the listener reference has been cleared. A location inside the
      // destination property bounds reports true; outside, the my-location layer is enabled if the
      // provider is still referenced, and false is reported.
      if (mapListenerRef != null && mapListenerRef.get() != null) {
        FinderListener mapListener = mapListenerRef.get();
        if (mapConfiguration.getDestinationPropertyBounds()
                .contains(new LatitudeLongitude(location.getLatitude(), location.getLongitude()))) {
          mapListener.onGuestOnProperty(true);
        } else {
          if (mapProviderRef != null && mapProviderRef.get() != null) {
            mapProviderRef.get().setMyLocationEnabled();
          }

          mapListener.onGuestOnProperty(false);
        }
      }
    }
  };

  @Override
  public void onGetDirectionsClicked(String id) {
    // The directions entry comes from the wayfinding config, and the cast to NavigationExecutor
    // relies on the check in onAttach.
    WayfindingFacilityConfig.WayfindingNavigationEntries navigationEntries = facilityConfig.getWayfindingFacilityConfig().navigationEntries;
    getContext();
    NavigationEntry getDirectionsNavEntry = navigationEntries.getFacilityDirectionsNavigationEntry();

    ((NavigationExecutor) mapListener).navigate("", getDirectionsNavEntry);
  }

  /**
   * Unbinds the mapListener and map provider pieces from location changes if not null.
   */
  private void unbindLocationChangeListener() {
    // After both references are cleared the old listener does nothing, even if the provider keeps
    // calling it.
    if (mapLocationChangeListener != null) {
      mapLocationChangeListener.mapListenerRef.clear();
      mapLocationChangeListener.mapProviderRef.clear();
    }
  }

}
