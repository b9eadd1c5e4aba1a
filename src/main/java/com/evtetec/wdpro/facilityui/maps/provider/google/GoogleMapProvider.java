/*
 * Drives a Google Maps MapView for the facility finder. It forwards host lifecycle calls to the
 * MapView and to a location-services GoogleApiClient, and configures the map once it is ready.
 * Facility data, listeners and camera moves go through getMapAsync, so they apply only after the
 * map exists. Facility pins are drawn by a FinderClusterManager whose FinderClusterRenderer calls
 * back into onClusterCompleted so the selected pin's info window can be reopened after
 * reclustering. onCreate must run before the other methods, because it builds the client and looks
 * up the views they dereference.
 */
package com.evtetec.wdpro.facilityui.maps.provider.google;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.pins.DisneyMarker;
import com.evtetec.wdpro.facilityui.maps.pins.OnFinderClusterItemSelectedListener;
import com.evtetec.wdpro.facilityui.maps.pins.google.FinderClusterAlgorithm;
import com.evtetec.wdpro.facilityui.maps.pins.google.FinderClusterManager;
import com.evtetec.wdpro.facilityui.maps.pins.google.FinderClusterRenderer;
import com.evtetec.wdpro.facilityui.maps.pins.google.GoogleFinderClusterItem;
import com.evtetec.wdpro.facilityui.maps.provider.BaseMapProvider;
import com.evtetec.wdpro.facilityui.maps.provider.LocationChangeListener;
import com.evtetec.wdpro.facilityui.maps.provider.MapProvider;
import com.evtetec.wdpro.facilityui.maps.tiles.google.GoogleMapTileProvider;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.util.LatitudeLongitudeUtil;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Maps;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator;

import java.util.Map;

import javax.inject.Inject;

/**
 * {@link MapProvider} implementation that renders a map using Google Maps Android API.
 */
public final class GoogleMapProvider implements FinderClusterRenderer.OnClusterItemCompletedListener, BaseMapProvider,
		GoogleApiClient.ConnectionCallbacks {

	/**
	 * Zoom level used in three places: the camera target when a cluster is tapped, the value
	 * reported to analytics for that tap, and the starting camera zoom on a fresh start.
	 */
	private static final float CLUSTER_SPREAD_ZOOM = 17.4F;

	final MapConfiguration mapConfiguration;
	final TileProvider tileProvider;

	private MapView mapView;
	/**
	 * Receives the ready GoogleMap in onCreate and the marker and info window view in
	 * setMarkerWithInfoWindow.
	 */
	GoogleMapWrapperLayout mapWrapperLayout;

	/**
	 * Built in onCreate; onPause, onResume and onDestroy use it without a null check, so they must
	 * not run before onCreate.
	 */
	private GoogleApiClient googleApiClient;

	/**
	 * Current adapter for the caller's LocationChangeListener; null when no listener is set, which
	 * makes isLocationListenerSet false and blocks registration.
	 */
	private GMSLocationListener locationListener;

	/**
	 * Created inside the map-ready callback, so it stays null until the map is ready; onDestroy
	 * checks for that case.
	 */
	FinderClusterRenderer mClusterRenderer;
	FinderClusterManager finderClusterManager;
	
	final FacilityStatusRule facilityStatusRule;
	final AnalyticsHelper analyticsHelper;
	final CrashHelper crashHelper;
	final Context context;

	@Inject
	public GoogleMapProvider(MapConfiguration mapConfiguration, GoogleMapTileProvider tileProvider,
							 FacilityStatusRule facilityStatusRule, AnalyticsHelper analyticsHelper,
							 CrashHelper crashHelper, Context context) {
		// Only stores collaborators; the views and API client are created later in onCreate.
		this.mapConfiguration = mapConfiguration;
		this.facilityStatusRule = facilityStatusRule;
		this.analyticsHelper = analyticsHelper;
		this.crashHelper = crashHelper;
		this.context = context;
		this.tileProvider = tileProvider;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState, View view) {
		// The client is only built here, not connected; onResume connects it, and onConnected then
		// registers location updates.
		googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API)
				.addConnectionCallbacks(this).build();
		mapWrapperLayout = (GoogleMapWrapperLayout) view.findViewById(R.id.map_wrapper);
		mapView = (MapView) view.findViewById(R.id.map_view);
		// MapView must receive onCreate with the saved state before getMapAsync, or the map never
		// initialises.
		mapView.onCreate(savedInstanceState);

		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(final GoogleMap googleMap) {
				googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				googleMap.getUiSettings().setZoomControlsEnabled(false);
				googleMap.getUiSettings().setZoomGesturesEnabled(true);
				googleMap.getUiSettings().setRotateGesturesEnabled(true);
				googleMap.getUiSettings().setTiltGesturesEnabled(true);
				googleMap.getUiSettings().setCompassEnabled(false);
				googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
				googleMap.getUiSettings().setMyLocationButtonEnabled(false);
				googleMap.getUiSettings().setMapToolbarEnabled(false);
				googleMap.setIndoorEnabled(false);
				// Shows the built-in my-location dot, while the built-in button is hidden just
				// above; onHiddenChanged toggles this layer as the host is hidden or shown.
				googleMap.setMyLocationEnabled(true);
				// Overlays tiles from the injected tile provider on top of the normal base map.
				TileOverlayOptions options = new TileOverlayOptions().tileProvider(tileProvider);
				options.fadeIn(true);
				googleMap.addTileOverlay(options);

				// setup the custom renderer and manager for the disney pins within clusters
				finderClusterManager = new FinderClusterManager(analyticsHelper, crashHelper, context,
						googleMap, mapConfiguration);

				finderClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<GoogleFinderClusterItem>() {
					@Override
					public boolean onClusterClick(Cluster<GoogleFinderClusterItem> finderClusterItemCluster) {

						// Reports the zoom the camera is about to move to, not the current zoom.
						analyticsHelper.trackAction("ExpandPinCluster",
								AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY, Maps.immutableEntry("zoom.level",
										String.valueOf(CLUSTER_SPREAD_ZOOM)), Maps.immutableEntry("view.type", "Map"));
						googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(finderClusterItemCluster.getPosition(),
								CLUSTER_SPREAD_ZOOM));
						finderClusterManager.cluster();
						// Returning true consumes the tap, so the cluster manager's default
						// cluster-click handling does not also run.
						return true;
					}
				});

				mClusterRenderer = new FinderClusterRenderer(context, googleMap,
						finderClusterManager, facilityStatusRule);
				// Lets the renderer call onClusterCompleted on this provider after each render
				// pass; onDestroy clears it again.
				mClusterRenderer.onClusterCompletedListener = GoogleMapProvider.this;

				finderClusterManager.setRenderer(mClusterRenderer);
				// The decorator caches clustering results per zoom level, so panning at the same
				// zoom reuses them.
				finderClusterManager.setAlgorithm(new PreCachingAlgorithmDecorator<GoogleFinderClusterItem>(
						new FinderClusterAlgorithm(mapConfiguration)));
				// The manager reclusters when the camera stops and decides what a marker tap does.
				googleMap.setOnCameraIdleListener(finderClusterManager);
				googleMap.setOnMarkerClickListener(finderClusterManager);

				mapWrapperLayout.map = googleMap;
				// Only moves to the fixed starting position on a fresh start; after recreation the
				// MapView keeps the camera it restored from the saved state.
				if (savedInstanceState == null) {
					googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
							LatitudeLongitudeUtil.toLatLng(new LatitudeLongitude(48.87319, 2.776091)), CLUSTER_SPREAD_ZOOM));
				}
			}
		});
	}

	@Override
	public void onHiddenChanged(final boolean hidden) {
		// Runs once the map is ready, so a hide or show issued before the map exists still takes
		// effect later.
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(final GoogleMap googleMap) {
				if (hidden) {
					googleMap.setMyLocationEnabled(false);
				} else {
					googleMap.setMyLocationEnabled(true);
				}
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		if (mapView != null) {
			mapView.onSaveInstanceState(savedInstanceState);
		}
	}

	@Override
	public void onPause() {
		if (mapView != null) {
			mapView.onPause();
		}
		// Must come before disconnect, because removal is skipped once the client is no longer
		// connected.
		removeLocationChangeListener();
		googleApiClient.disconnect();
	}

	@Override
	public void onResume() {
		if (mapView != null) {
			// An IllegalStateException from the MapView is swallowed so the API client still
			// connects.
			try {
				mapView.onResume();
			} catch (IllegalStateException e) {
				// ignored
			}
		}
		googleApiClient.connect();
	}

	@Override
	public void onDestroy() {
		if (mapView != null) {
			mapView.onDestroy();
		}
		// Also drops the renderer's back-reference so a late render pass cannot call into this
		// destroyed provider.
		googleApiClient.unregisterConnectionCallbacks(this);
		if (mClusterRenderer != null) {
			mClusterRenderer.onClusterCompletedListener = null;
		}
	}

	@Override
	public void onLowMemory() {
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	@Override
	public void setPadding(final int bottom) {
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				// Only bottom padding is applied; this shifts the map's visible centre and
				// built-in controls up by that many pixels.
				googleMap.setPadding(0, 0, 0, bottom);
			}
		});
	}

	@Override
	public void displayBounds(final LatitudeLongitudeBounds bounds) {
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				Preconditions.checkNotNull(bounds);

				// Draws the bounds as a closed red outline, corner by corner: northeast,
				// southeast, southwest, northwest, then northeast again to close the ring.
				PolylineOptions lineOptions = new PolylineOptions().add(LatitudeLongitudeUtil.toLatLng(bounds.northeast))
						.add(new LatLng(bounds.southwest.latitude, bounds.northeast.longitude))
						.add(LatitudeLongitudeUtil.toLatLng(bounds.southwest))
						.add(new LatLng(bounds.northeast.latitude, bounds.southwest.longitude))
						.add(LatitudeLongitudeUtil.toLatLng(bounds.northeast)).color(Color.RED).width(1000);
				googleMap.addPolyline(lineOptions);
			}
		});
	}

	@Override
	public void moveCamera(final LatitudeLongitude center, final float zoom) {
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatitudeLongitudeUtil.toLatLng(center), zoom));

			}
		});
	}

	@Override
	public void moveCamera(final LatitudeLongitudeBounds bounds, final int padding) {
		// If the view has not been laid out yet, the call is dropped rather than queued.
		if (mapView.isLaidOut()) {
			mapView.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					// Uses the full display size rather than the MapView's own size when fitting
					// the bounds.
					final int width = context.getResources().getDisplayMetrics().widthPixels;
					final int height = context.getResources().getDisplayMetrics().heightPixels;
					CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(LatitudeLongitudeUtil.toLatLngBounds(bounds),
							width, height, padding);
					googleMap.animateCamera(cu);
				}
			});
		}
	}

	@Override
	public void centerOnUserLocation() {
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				// Last known fix from the fused provider; it can be null, for example before the
				// client connects or before any fix exists, and then the camera does not move.
				Location location = LocationServices.FusedLocationApi
						.getLastLocation(googleApiClient);
				if (location != null) {
					LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
					googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
				}
			}
		});
	}

	@Override
	public void centerOnUserLocation(final float zoom) {
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				Location location = LocationServices.FusedLocationApi
						.getLastLocation(googleApiClient);
				if (location != null) {
					// Delegates to moveCamera, which queues another getMapAsync callback, so the
					// jump happens one callback later without animation.
					moveCamera(new LatitudeLongitude(location.getLatitude(), location.getLongitude()), zoom);
				}
			}
		});
	}

	@Override
	public void setMyLocationEnabled() {
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				// Turns the my-location layer off.
				googleMap.setMyLocationEnabled(false);
			}
		});
	}

	@Override
	public void setFacilities(final ImmutableListMultimap<LatitudeLongitude, FinderItem> facilities) {
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				// Rebuilds the multimap with Google LatLng keys, keeping every entry and its
				// order; a null argument yields an empty multimap, which clears the pins.
				ImmutableListMultimap.Builder<LatLng, FinderItem> googleFacilitiesBuilder = ImmutableListMultimap
						.builder();
				if (facilities != null) {
					for (Map.Entry<LatitudeLongitude, FinderItem> entry : facilities.entries()) {
						LatitudeLongitude key = entry.getKey();
						googleFacilitiesBuilder
								.put(new LatLng(key.latitude, key.longitude), entry.getValue());
					}
				}
				ImmutableListMultimap<LatLng, FinderItem> googleFacilities = googleFacilitiesBuilder.build();
				// Reclusters only when the converted set differs from the manager's current one,
				// so repeated identical calls do no work.
				if (googleFacilities == null || !googleFacilities.equals(finderClusterManager.mFacilities)) {
					finderClusterManager.mFacilities = googleFacilities;
					finderClusterManager.updateItems();
				}
			}
		});
	}

	@Override
	public void setOnFacilitySelectedListener(final OnFinderClusterItemSelectedListener listener) {
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				// Set inside the ready callback because the manager does not exist before the map
				// is ready.
				finderClusterManager.mOnFinderClusterItemSelectedListener = listener;
			}
		});
	}

	@Override
	public void setOnMapClickListener(final MapProvider.OnMapClickListener listener) {
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
					@Override
					public void onMapClick(LatLng latLng) {
						new LatitudeLongitude(latLng.latitude, latLng.longitude);
						listener.onMapClicked();
					}
				});
			}
		});

	}

	@Override
	public void setInfoWindowAdapter(final BaseMapProvider.InfoWindowAdapter infoWindowAdapter) {
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
					@Override
					public View getInfoWindow(final Marker marker) {
						// The caller's adapter builds the whole window; returning null from
						// getInfoContents leaves the default contents unused.
						return infoWindowAdapter.getInfoWindow(new MarkerWrapper(marker));
					}

					@Override
					public View getInfoContents(final Marker marker) {
						return null;
					}
				});

				googleMap.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
					@Override
					public void onInfoWindowClose(Marker marker) {
						// clear the last selected item when its info window closes
						ClusterItem type = mClusterRenderer.getClusterItem(marker);
						// Compared by reference, so only the exact item the manager holds as
						// selected is cleared; this stops onClusterCompleted from reopening a
						// window the user closed.
						if (type == finderClusterManager.mLastSelectedItem) {
							finderClusterManager.mLastSelectedItem = null;
						}
					}
				});
			}
		});
	}

	@Override
	public void setOnInfoWindowClickListener(final BaseMapProvider.OnInfoWindowClickListener onInfoWindowClickListener) {
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
					@Override
					public void onInfoWindowClick(Marker marker) {
						new MarkerWrapper(marker);
						onInfoWindowClickListener.onInfoWindowClick();
					}
				});
			}
		});
	}

	/**
	 * Only registers when a listener is set; callers also need the client connected, which
	 * onConnected and setLocationChangeListener ensure.
	 */
	private void addLocationChangeListener() {
		if (isLocationListenerSet()) {
			LocationRequest request = new LocationRequest();
			// Asks for high-accuracy fixes every 5000 ms, and no faster than that.
			request.setInterval(5000);
			request.setFastestInterval(5000);
			request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
			LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, request,
					locationListener);
		}
	}

	private void removeLocationChangeListener() {
		if (googleApiClient.isConnected() && isLocationListenerSet()) {
			LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setLocationChangeListener(final LocationChangeListener locationChangeListener) {
		// Unregisters any previous adapter first, so replacing the listener never leaves two
		// adapters receiving updates.
		removeLocationChangeListener();
		if (locationChangeListener != null) {
			locationListener = new GMSLocationListener(locationChangeListener);
			// When the client is not yet connected, onConnected registers the new adapter later.
			if (googleApiClient.isConnected()) {
				addLocationChangeListener();
			}
		} else {
			locationListener = null;
		}
	}

	@Override
	public ViewGroup getMapView() {
		return mapView;
	}

	@Override
	public int mapLayoutResourceId() {
		return R.layout.fragment_map;
	}

	@Override
	public int detailMapResourceId() {
		return R.layout.google_detail_map;
	}

	@Override
	public void setMarkerWithInfoWindow(DisneyMarker marker, View view) {
		// The cast assumes the marker was produced by this provider; any other DisneyMarker throws
		// ClassCastException.
		mapWrapperLayout.marker = ((MarkerWrapper) marker).marker;
		mapWrapperLayout.infoWindow = view;
	}

	@Override
	public void reloadWaitTimes(final WaitTimesEvent waitTimesEvent, final SchedulesEvent schedulesEvent) {
		// Both events are required; if either is null, the call does nothing.
		if (waitTimesEvent != null && schedulesEvent != null) {
			mapView.getMapAsync(new OnMapReadyCallback() {
				@Override
				public void onMapReady(GoogleMap googleMap) {
					if (finderClusterManager != null) {
						FinderClusterRenderer renderer = (FinderClusterRenderer) finderClusterManager.getRenderer();
						// Sets the renderer's facility-pin flag off before the items are rebuilt
						// with the new wait times and schedules.
						renderer.showFacilityPin = false;
						finderClusterManager.schedulesEvent = schedulesEvent;
						finderClusterManager.waitTimesEvent = waitTimesEvent;
						finderClusterManager.updateItems();
					}
				}
			});
		}
	}

	@Override
	public void onClusterCompleted(GoogleFinderClusterItem lastMarker, Marker lastGoogleMarker) {
		// Reopens the info window only when an item is selected, the map is on screen, the
		// rendered item refers to the same facility object (reference equality), and a Google
		// marker exists for it.
		if (finderClusterManager.mLastSelectedItem != null
				&& mapView.isShown()
				&& lastMarker.getFacility() == finderClusterManager.mLastSelectedItem.getFacility()
				&& lastGoogleMarker != null) {
			lastGoogleMarker.showInfoWindow();
		}
	}

	@Override
	public void onConnected(Bundle bundle) {
		// Called each time the client connects, including after every onResume, so updates are
		// registered again after a pause.
		addLocationChangeListener();
	}

	@Override
	public void onConnectionSuspended(int i) {
	}

	/*
	 * Adapts Google's {@link LocationListener} to a {@link LocationChangeListener}.
	 */
	private static final class GMSLocationListener implements LocationListener {

		final LocationChangeListener locationChangeListenerRef;

		private GMSLocationListener(final LocationChangeListener locationChangeListenerRef) {
			this.locationChangeListenerRef = locationChangeListenerRef;
		}

		@Override
		public void onLocationChanged(final Location location) {
			if (locationChangeListenerRef != null) {
				locationChangeListenerRef.onLocationChange(location);
			}
		}
	}

	/**
	 * Wraps a Google Marker so shared finder code can show or hide its info window through
	 * DisneyMarker; setMarkerWithInfoWindow reads the wrapped marker back.
	 */
	private final class MarkerWrapper implements DisneyMarker {
		final Marker marker;

		private MarkerWrapper(Marker marker) {
			this.marker = marker;
		}

		@Override
		public boolean isInfoWindowShown() {
			return marker.isInfoWindowShown();
		}

		@Override
		public void showInfoWindow() {
			marker.showInfoWindow();
		}

		@Override
		public void hideInfoWindow() {
			marker.hideInfoWindow();
		}
	}

	/**
	 * True only when an adapter exists and it wraps a non-null listener.
	 */
	private boolean isLocationListenerSet() {
		return this.locationListener != null &&
				this.locationListener.locationChangeListenerRef != null;
	}
}
