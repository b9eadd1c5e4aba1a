package com.evtetec.messaging.mobile.android.lib.model.analytics;

/**
 * Represents the guest session for analytics.
 */
public class AnalyticsGuestSession {

    /**
     * Either id may be null; AnalyticsSession.toString prints it as "null".
     */
    public String guestId;
    public String guestProfileId;
}
