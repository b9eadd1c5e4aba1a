/*
 * Groups guest, device and location data with a session time. toString renders a tab-indented,
 * multi-line summary in which each section appears only when its object is non-null. isOpen
 * reports open here, and subclasses can override it to report a closed state.
 */
package com.evtetec.messaging.mobile.android.lib.model.analytics;

/**
 * Represents an analytics session.
 */
public class AnalyticsSession {

    public AnalyticsGuestSession guestSession;
    public String triggeringBroadcastId;
    public AnalyticsDeviceData deviceData;
    public AnalyticsGeoLocation geoLocation;
    /**
     * Transient, so Java serialization skips it; toString still prints it first.
     */
    public transient long time;

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Both default to 0, so a location without coordinates prints 0.0 for latitude and
        // longitude rather than failing or printing null.
        double latitude = 0;
        double longitude = 0;

        // The time line is always written, even when every other section is null.
        builder.append("Session:\n\t").append("Time: ").append(this.time);

        if (this.geoLocation != null) {
            builder.append("\n\t")
                    .append("Location Time: ")
                    .append(this.geoLocation.time)
                    .append("\n\t")
                    .append("Latitude: ");
            // The coordinates are null-checked separately for each value, so either label is still
            // printed with the 0.0 default.
            if (this.geoLocation.coordinates != null) {
                latitude = this.geoLocation.coordinates.latitude;
            }
            builder.append(latitude);

            builder.append("\n\t").append("Longitude: ");
            if (this.geoLocation.coordinates != null) {
                longitude = this.geoLocation.coordinates.longitude;
            }
            builder.append(longitude);
        }

        // Each device field is appended as is, and StringBuilder writes a null field as the text
        // null.
        if (this.deviceData != null) {
            builder.append("\n\t")
                    .append("Manufacturer: ")
                    .append(deviceData.manufacturer)
                    .append("\n\t")
                    .append("OS Version: ")
                    .append(deviceData.osVersion)
                    .append("\n\t")
                    .append("Device Model: ")
                    .append(deviceData.deviceModel)
                    .append("\n\t")
                    .append("App Name: ")
                    .append(deviceData.appName)
                    .append("\n\t")
                    .append("App Version: ")
                    .append(deviceData.appVersion)
                    .append("\n\t")
                    .append("Carrier: ")
                    .append(deviceData.carrier)
                    .append("\n\t")
                    .append("Country: ")
                    .append(deviceData.country)
                    .append("\n\t")
                    .append("Language: ")
                    .append(deviceData.language)
                    .append("\n\t")
                    .append("Framework Version: ")
                    .append(deviceData.frameworkVersion);
        }

        if (this.guestSession != null) {
            builder.append("\n\t")
                    .append("Guest Id: ")
                    .append(guestSession.guestId)
                    .append("\n\t")
                    .append("Profile Id: ")
                    .append(guestSession.guestProfileId);

        }

        return builder.toString();
    }

    /**
     * Used for open/close sessions checks.
     *
     * @return true if not closed
     */
    public boolean isOpen() {
        // The base session always reports open; UpdatedAnalyticsSession overrides this using its
        // isClosed flag.
        return true;
    }
}
