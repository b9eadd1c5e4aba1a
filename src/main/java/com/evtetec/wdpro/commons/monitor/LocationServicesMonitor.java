package com.evtetec.wdpro.commons.monitor;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.evtetec.wdpro.commons.permissions.PermissionsHelper;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.commons.utils.LocationUtils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Offers location info.
 * 
 */
@Singleton
public final class LocationServicesMonitor implements LocationMonitor, GoogleApiClient.ConnectionCallbacks {

	/**
	 * Pairs one location request with a listener that writes to the monitor's shared lastLocation.
	 * Every active request therefore competes to replace the same value.
	 */
	final class LocationListenerWrapper {

		protected LocationRequest locationRequest;
		protected LocationListener locationListener = new LocationListener() {
			@Override
			public void onLocationChanged(final Location locationChanged) {
				// A fix that is not better than the current one still produces a callback,
				// reporting the existing location as unchanged.
				if (LocationUtils.isBetterLocation(locationChanged, lastLocation)) {
					lastLocation = locationChanged;
					listener.onLocationUpdate(lastLocation);
				} else {
					listener.onLocationUnchanged(lastLocation);
				}
			}
		};

		/**
		 * Construct a LocationListenerWrapper object.
		 * 
		 * @param priority
		 * @param numOfUpdates
		 */
		public LocationListenerWrapper(final int priority, final Integer numOfUpdates) {
			// Normal and fastest intervals are both 2000 ms. A smallest displacement of 0 means
			// updates arrive even when the device has not moved.
			locationRequest = LocationRequest.create().setInterval(UPDATE_INTERVAL)
					.setFastestInterval(UPDATE_FASTEST_INTERVAL).setPriority(priority).setSmallestDisplacement(0);
			// A null count keeps the request open-ended. A count makes the request expire after
			// 15000 ms even if fewer fixes arrived.
			if (numOfUpdates != null) {
				locationRequest.setExpirationDuration(EXPIRATION_DURATION);
				locationRequest.setNumUpdates(numOfUpdates);
			}
		}

		/**
		 * @return the locationListener
		 */
		public LocationListener getLocationListener() {
			return locationListener;
		}

		/**
		 * @return the locationRequest
		 */
		public LocationRequest getLocationRequest() {
			return locationRequest;
		}

	}

	/** The call back listener. */
	LocationMonitorListener listener;

	/** The last location. */
	Location lastLocation;

	/** The context. */
	private Context context;

	private static final int UPDATE_INTERVAL = 2000;

	private static final int UPDATE_FASTEST_INTERVAL = 2000;

	private static final int EXPIRATION_DURATION = 15000;

	private static final String SCHEDULE_SINGLE_LOCATION_UPDATE_TAG = "scheduleSingleLocationUpdate_TAG";

	/**
	 * 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int.
	 */
	private static final int A_DAY_IN_MS = 1 * 24 * 60 * 60 * 1000;

	private Map<String, LocationListenerWrapper> locationListeners;

	private GoogleApiClient googleApiClient;

	private boolean initialized;

	/**
	 * Construct LocationMonitor object here, note: Location Monitor = Google Client API
	 * 
	 * @param context
	 * @param listener
	 */
	@Inject
	public LocationServicesMonitor(Context context, final LocationMonitorListener listener) {
		this.listener = listener;
		locationListeners = Maps.newHashMap();
		this.context = context;

		googleApiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(this)
				.addApi(LocationServices.API).build();

		googleApiClient.connect();
	}

	/**
	 * Returns the last known location, refreshing it from the fused location provider first if requested.
	 * 
	 * @param refresh
	 * @return the last known location, or null if none is known
	 */
	@Override
	public Location getLastKnownLocation(boolean refresh) {
		// The refresh only happens with permission and a connected client; otherwise the cached
		// value is returned, possibly null.
		if (refresh) {
			getBestLastKnownLocation();
		}
		return lastLocation;
	}

	@Override
	public boolean isLastKnownLocationInBounds(final LatitudeLongitudeBounds boundingRectangle) {
		// With no known location the answer is false, not an error.
		getBestLastKnownLocation();
		if (lastLocation != null) {
			final LatitudeLongitude userLatLng = new LatitudeLongitude(lastLocation.getLatitude(), lastLocation
					.getLongitude());
			return boundingRectangle.contains(userLatLng);
		}
		return false;
	}

	@Override
	public void scheduleSingleLocationUpdate(boolean lowPower) {

		/** Boolean to check if the request went through. */
		boolean locationRequestStatus = false;

		// Without permission the method returns silently, with no callback to the listener.
		if (PermissionsHelper.checkLocationPermission(context)) {

			int priority = (lowPower) ? LocationRequest.PRIORITY_LOW_POWER
					: LocationRequest.PRIORITY_HIGH_ACCURACY;
			LocationListenerWrapper locationListenerWrapper = new LocationListenerWrapper(priority, 1);

			// Only one single-update request may be pending under this tag. A second call reports
			// already listening instead of queuing another.
			if (locationListeners.containsKey(SCHEDULE_SINGLE_LOCATION_UPDATE_TAG)) {
				listener.onLocationAlreadyListening();
			} else {
				locationListeners.put(SCHEDULE_SINGLE_LOCATION_UPDATE_TAG, locationListenerWrapper);

				// the client may not connected yet
				// if it's already connected, start requesting location updates
				// otherwise this will be scheduled after google client is connected
				if (googleApiClient.isConnected()) {
					LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
							locationListenerWrapper.getLocationRequest(), locationListenerWrapper.getLocationListener());
					locationRequestStatus = true;
				}
			}
		}

		// The entry stays in the map only while it waits for a connection. Once it has been
		// requested directly, it is removed so a later call can schedule again.
		if (locationRequestStatus) {
			locationListeners.remove(SCHEDULE_SINGLE_LOCATION_UPDATE_TAG);
		}

	}

	@Override
	public void onConnected(Bundle extras) {
		if (PermissionsHelper.checkLocationPermission(context)) {
			// The first connection only does a synchronous read, then a low-power single update if
			// there is no location or it is over a day old.
			if (!initialized) {
				// first update - synchronous to obtain location if it's already available
				getBestLastKnownLocation();

				// query last location
				if (lastLocation == null) {
					// got no location, perform one time update
					scheduleSingleLocationUpdate(true);
				} else if (lastLocation.getTime() < (System.currentTimeMillis() - A_DAY_IN_MS)) {
					// has a location but it is old, update
					scheduleSingleLocationUpdate(true);
				}

				initialized = true;
			}

			// get last location
			final Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

			if (LocationUtils.isBetterLocation(location, lastLocation)) {
				lastLocation = location;
				listener.onLocationUpdate(lastLocation);
			}

			// Every queued wrapper is registered on each connection, and the single-update entry
			// is removed once registered.
			for (String tag : locationListeners.keySet()) {
				LocationListenerWrapper locationListenerWrapper = locationListeners.get(tag);
				LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationListenerWrapper.getLocationRequest(), locationListenerWrapper.getLocationListener());
				if (SCHEDULE_SINGLE_LOCATION_UPDATE_TAG.equals(tag)) {
					locationListeners.remove(SCHEDULE_SINGLE_LOCATION_UPDATE_TAG);
				}
			}
		}


	}

	@Override
	public void onConnectionSuspended(int i) {
		// A suspended connection is reported to the listener as having no provider.
		listener.onNoLocationProvider();
	}

	/**
	 * Updates lastLocation without notifying the listener. Does nothing without permission or a
	 * connected client.
	 */
	private void getBestLastKnownLocation() {
		if (PermissionsHelper.checkLocationPermission(context) && googleApiClient.isConnected()) {
			// keep the fused provider's last location only if it is better than the current one
			final Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
			if (LocationUtils.isBetterLocation(location, lastLocation)) {
				lastLocation = location;
			}
		}
	}

}
