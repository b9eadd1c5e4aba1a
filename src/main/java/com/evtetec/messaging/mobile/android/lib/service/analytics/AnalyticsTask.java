package com.evtetec.messaging.mobile.android.lib.service.analytics;

import android.location.Location;

/**
 * An analytics task that can be executed within the context of a location.
 */
public interface AnalyticsTask {

    /**
     * @param location
     *            The location provided for the task. Will be null if no location could be obtained.
     */
    void execute(Location location);
}
