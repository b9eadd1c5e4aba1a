/*
 * Assembles analytics session payloads from the current time, the device's last location and the
 * signed-in guest's identifiers. createSessionUpdate fills a new UpdatedAnalyticsSession by
 * calling the time, location and guest setters in turn, then attaches the broadcasts gathered in
 * the shared AnalyticsSessionHolder. The setters accept the base AnalyticsSession type and create
 * nested objects only when they are missing, so they can fill any session and keep nested objects
 * that already exist.
 */
package com.evtetec.messaging.mobile.android.lib.webService.analytics;

import android.location.Location;

import com.evtetec.messaging.mobile.android.lib.config.ContextProvider;
import com.evtetec.messaging.mobile.android.lib.model.analytics.AnalyticsGeoLocation;
import com.evtetec.messaging.mobile.android.lib.model.analytics.AnalyticsGuestSession;
import com.evtetec.messaging.mobile.android.lib.model.analytics.AnalyticsSession;
import com.evtetec.messaging.mobile.android.lib.model.analytics.Coordinates;
import com.evtetec.messaging.mobile.android.lib.model.analytics.UpdatedAnalyticsSession;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsSessionHolder;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;

import java.util.Date;

public class AnalyticsSessionFactory {

    private SessionHolder sessionHolder;
    private ContextProvider contextProvider;

    /**
     * Public and shared with other code; createSessionUpdate reads its receivedBroadcasts at call
     * time.
     */
    public AnalyticsSessionHolder analyticsSessionHolder;

    public AnalyticsSessionFactory(ContextProvider contextProvider, SessionHolder sessionHolder, AnalyticsSessionHolder analyticsSessionHolder) {
        this.contextProvider = contextProvider;
        this.sessionHolder = sessionHolder;
        this.analyticsSessionHolder = analyticsSessionHolder;
    }

    /**
     * A null lastLocation leaves the location section unset, and guest data is added only when the
     * session holder reports a default profile.
     */
    public UpdatedAnalyticsSession createSessionUpdate(final Location lastLocation) {

        final UpdatedAnalyticsSession updatedAnalyticsSession = new UpdatedAnalyticsSession();

        setBasicData(updatedAnalyticsSession);

        setLocationData(updatedAnalyticsSession, lastLocation);

        setGuestData(updatedAnalyticsSession);

        // Assigns the holder's field directly, so the update carries whatever that field
        // references when this runs.
        updatedAnalyticsSession.receivedBroadcasts = analyticsSessionHolder.receivedBroadcasts;

        return updatedAnalyticsSession;
    }

    /**
     * Set time
     *
     * @param analyticsSession
     */
    public static void setBasicData(AnalyticsSession analyticsSession) {
        // Stamped in milliseconds since the epoch from the device clock.
        analyticsSession.time = new Date().getTime();
    }

    /**
     * Set guest data
     *
     * @param analyticsSession
     */
    public void setGuestData(AnalyticsSession analyticsSession) {
        // Without a default profile no guest section is created, so an existing guestSession stays
        // as it was and a new session has none.
        if (sessionHolder.hasDefaultProfile()) {
            String externalGuestId = sessionHolder.getExternalId();
            if (analyticsSession.guestSession == null) {
                analyticsSession.guestSession = new AnalyticsGuestSession();
            }
            analyticsSession.guestSession.guestId = externalGuestId;

            String guestProfileId = sessionHolder.getDefaultProfileId();
            if (analyticsSession.guestSession == null) {
                analyticsSession.guestSession = new AnalyticsGuestSession();
            }
            analyticsSession.guestSession.guestProfileId = guestProfileId;
        }
    }

    /**
     * This method sets geolocation data in the session for analytics reporting
     *
     * @param analyticsSession
     * @param location
     */
    public static void setLocationData(AnalyticsSession analyticsSession, Location location) {

        if (location != null) {
            // The fix time reported by the location, not the moment this method runs.
            long locationTimestamp = location.getTime();
            if (analyticsSession.geoLocation == null) {
                analyticsSession.geoLocation = new AnalyticsGeoLocation();
            }
            analyticsSession.geoLocation.time = locationTimestamp;

            double newLatitude = location.getLatitude();
            if (analyticsSession.geoLocation == null) {
                analyticsSession.geoLocation = new AnalyticsGeoLocation();
            }
            // Coordinates are created on first use, so latitude and longitude end up in the same
            // object.
            if (analyticsSession.geoLocation.coordinates == null) {
                analyticsSession.geoLocation.coordinates = new Coordinates();
            }
            analyticsSession.geoLocation.coordinates.latitude = newLatitude;

            double newLongitude = location.getLongitude();
            if (analyticsSession.geoLocation == null) {
                analyticsSession.geoLocation = new AnalyticsGeoLocation();
            }
            if (analyticsSession.geoLocation.coordinates == null) {
                analyticsSession.geoLocation.coordinates = new Coordinates();
            }
            analyticsSession.geoLocation.coordinates.longitude = newLongitude;
        }
    }
}
