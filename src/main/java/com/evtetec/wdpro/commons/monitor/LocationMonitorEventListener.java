/*
 * Bridges LocationMonitor callbacks onto the bus: each callback posts a matching event object to
 * the bus injected at construction. Subscribers such as AnalyticsReachabilityTracker's one-shot
 * listener receive these events.
 */
package com.evtetec.wdpro.commons.monitor;

import android.location.Location;

import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LocationMonitorEventListener implements LocationMonitor.LocationMonitorListener {

    private Bus bus;

    @Inject
    public LocationMonitorEventListener(Bus bus) {
        this.bus = bus;
    }

    @Override
    public final void onLocationAlreadyListening() {
        bus.post(new LocationAlreadyListeningEvent());
    }

    @Override
    public final void onNoLocationProvider() {
        bus.post(new LocationNoProviderEvent());
    }

    @Override
    public final void onLocationUpdate(Location location) {
        bus.post(new LocationUpdateEvent(location));
    }

    @Override
    public final void onLocationUnchanged(Location lastLocation) {
        bus.post(new LocationUnchangedEvent(lastLocation));
    }

    /**
     * Events are inner classes, so each instance keeps a reference to this listener; subscribers
     * match on the exact event class.
     */
    public final class LocationAlreadyListeningEvent {}

    public final class LocationNoProviderEvent {}

    /**
     * AnalyticsReachabilityTracker reacts only to this event's arrival and does not read the
     * carried location.
     */
    public final class LocationUpdateEvent {

        private final Location location;

        public  LocationUpdateEvent(Location location) {
            this.location = location;
        }

    }

    public final class LocationUnchangedEvent {

        private final Location location;

        public  LocationUnchangedEvent(Location location) {
            this.location = location;
        }

    }

}
