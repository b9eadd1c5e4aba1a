package com.evtetec.messaging.mobile.android.lib.config;

import android.location.Location;
import android.os.Bundle;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.InvalidSettingError;
import com.evtetec.messaging.mobile.android.lib.util.LocationErrorInjector;
import com.evtetec.messaging.mobile.android.lib.util.ParseUtils;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * LocationProvider class. Provides information about the device location.
 */
public class LocationProvider implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    protected LocationRequest mLocationRequest;
    protected Location mCurrentLocation;
    protected LocationSettingsRequest mLocationSettingsRequest;
    protected boolean mRequestingLocationUpdates;

    /**
     * Used to maintain Google location services connection.
     */
    GoogleApiClient mGoogleApiClient;
    /**
     * the @{@link ContextProvider} object.
     */
    private ContextProvider contextProvider;
    /**
     * the @{@link SettingsProvider} object.
     */
    private SettingsProvider settingsProvider;

    /**
     * the error injector object.
     */
    private LocationErrorInjector errorInjector;

    /**
     * the @{@link List} of @{@link Callback}s waiting for the location.
     */
    private List<Callback<Location>> callbacks;

    /**
     * LocationProvider constructor.
     *
     * @param contextProvider  the @{@link ContextProvider} object used to get Android context
     * @param settingsProvider the @{@link SettingsProvider} object used to get application settings
     * @param errorInjector    the @{@link LocationErrorInjector} object
     */
    public LocationProvider(
            ContextProvider contextProvider,
            SettingsProvider settingsProvider,
            LocationErrorInjector errorInjector) {

        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.errorInjector = errorInjector;

        mGoogleApiClient = new GoogleApiClient.Builder(ContextProvider.getApplicationContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mLocationRequest = new LocationRequest()
                .setInterval(10000)
                .setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        mLocationSettingsRequest = builder.build();
        callbacks = new ArrayList<>();
        mRequestingLocationUpdates = false;
    }

    /**
     * Executes a callback when the location is ready.
     *
     * @param callback the @{@link Callback} to be executed when the location is ready
     */
    public final void waitForLocation(Callback<Location> callback) {
        boolean connect = false;
        synchronized (this) {
            // The callback is queued first, so every branch answers it through the shared queue. While
            // the client is connecting, it waits for onConnected or onConnectionFailed.
            callbacks.add(callback);

            String locationServicesEnabled = settingsProvider.getResourceByKey(settingsProvider.KEY_LOCATION_SERVICE_ENABLED);

            // Only a case-insensitive "true" enables location. A missing or other value answers every
            // queued callback with null.
            if (!"true".equalsIgnoreCase(locationServicesEnabled)) {
                UmLog.status("Location service disabled");
                // Warns about not having location if location configs are not correct
                notifyLocation(null);
            } else if (mGoogleApiClient.isConnected()) {
                UmLog.status("Location Client already connected");
                // Shortcut if location service is connected and application can use previous location
                notifySuccess();
            } else if (!mGoogleApiClient.isConnecting()) {
                UmLog.status("Connecting Location Client");
                connect = true;
            }
        }
        // Connected outside this provider's lock: the client reports a failed connection while
        // holding its own lock, and onConnectionFailed then needs this one.
        if (connect) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Executes a callback when the location queue is empty.
     *
     * @param callback the @{@link Callback} to be executed when the location queue is empty
     */
    public final synchronized void waitForQueue(Callback<Location> callback) {
        // Shortcut if there are no callbacks waiting for location
        if (callbacks.isEmpty()) {
            callback.onSuccess(null);
        } else {
            // This is answered together with the pending location callbacks and gets the same
            // location, or null on failure.
            callbacks.add(callback);
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        UmLog.status("Location client connected");
        notifySuccess();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Nothing is notified here, so queued callbacks stay pending.
        UmLog.status("Location client suspended, cause: %d", cause);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        UmLog.warning("Location client connection failed");
        // Every waiting callback gets onFailure(null) and the queue is cleared.
        notifyFailure();
    }

    @SuppressWarnings("ResourceType")
    private void notifySuccess() {

        if (mCurrentLocation == null) {
            // Get Android location
            int radiusInMeters = ParseUtils.stringToInt(
                    settingsProvider.getResourceByKey(settingsProvider.KEY_LOCATION_OBFUSCATION_METERS),
                    -1);

            if (radiusInMeters < 0) {
                // This throws before notifyLocation, so queued callbacks remain waiting.
                throw new InvalidSettingError("Location Obfuscation Meters");
            }

            // This is null when no fix is known. Null is cached and delivered, and the next call
            // tries again.
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            new StringBuilder("fusedLocationApi lastLoc = ").append(lastLocation);

            // obfuscate location by moving it a random distance within the radius
            if (radiusInMeters > 0 && lastLocation != null) {
                float accuracy = radiusInMeters;
                double latitude = lastLocation.getLatitude();
                double longitude = lastLocation.getLongitude();
                // The angle is uniform over a full circle and the distance is uniform from 0 up to
                // the radius.
                double angle = errorInjector.random.nextDouble() * 2.0 * Math.PI;
                double distance = 0.0;
                if (accuracy > 0.0) {
                    distance = errorInjector.random.nextDouble() * accuracy;
                }
                // The latitude offset is in meters, and 111111 meters make one degree. For
                // example, 100 m due north adds about 0.0009 degrees.
                double latitudeOffset = Math.sin(angle) * distance;
                double longitudeOffset = distance * Math.cos(angle)
                        / (78630.0 + Math.cos(Math.toRadians(latitude)));

                // A copy is made so the Location returned by the fused API is left unchanged. Its
                // accuracy is set to the radius.
                lastLocation = new Location(lastLocation);
                lastLocation.setLatitude(latitudeOffset / 111111.0 + latitude);
                lastLocation.setLongitude(longitude + longitudeOffset);
                lastLocation.setAccuracy(accuracy);
            }

            mCurrentLocation = lastLocation;
        }

        // not requesting location updates if already doing it
        if (!mRequestingLocationUpdates) {

            PendingResult<LocationSettingsResult> result =

                    LocationServices.SettingsApi.checkLocationSettings(
                            mGoogleApiClient,
                            mLocationSettingsRequest);

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    switch (result.getStatus().getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can
                            // initialize location requests here.
                            if (mGoogleApiClient.isConnected()) {
                                UmLog.status("Location Client already connected");
                                // request location updates
                                LocationServices.FusedLocationApi.requestLocationUpdates(
                                        mGoogleApiClient, mLocationRequest, LocationProvider.this);
                                mRequestingLocationUpdates = true;
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way
                            // to fix the settings so we won't show the dialog.
                            mRequestingLocationUpdates = false;
                            break;
                        default:
                            // Do nothing
                            break;
                    }
                }
            });
        }

        new StringBuilder("LocationProvider: most recent location = ").append(mCurrentLocation);

        // The location is delivered even when it is null.
        notifyLocation(mCurrentLocation);
    }

    /**
     * This answers every queued callback, then empties the queue, all while holding the provider's
     * lock.
     */
    private synchronized void notifyLocation(Location location) {
        for (Callback<Location> callback : callbacks) {
            callback.onSuccess(location);
        }
        callbacks.clear();
    }

    private synchronized void notifyFailure() {
        for (Callback<Location> callback : callbacks) {
            callback.onFailure(null);
        }
        callbacks.clear();
    }

    /**
     * Stops geolocation, disconnects the location client.
     */
    public final void stop() {
        mRequestingLocationUpdates = false;

        // Updates are removed while the client is still connected, then it disconnects.
        PendingResult<Status> result =
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        mGoogleApiClient.disconnect();

        result.setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                // The flag is cleared again once update removal completes.
                mRequestingLocationUpdates = false;
            }
        });
    }

    @Override
    public final void onLocationChanged(Location location) {
        mCurrentLocation = location;
    }
}
