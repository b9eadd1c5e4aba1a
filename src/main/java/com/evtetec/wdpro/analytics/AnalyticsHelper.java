package com.evtetec.wdpro.analytics;

import android.app.Application;
import android.location.Location;

import java.util.Map;

/**
 * Contains all helper Analytics methods.
 *
 */
public interface AnalyticsHelper {
    /**
     * Sets up the Analytics tracking.
     *
     * @param application the {@link Application} instance.
     */
    void init(Application application);

    /**
     * Get generic Analytics context data for a message.
     *
     * @return A {@link Map} with the context data.
     */
    Map<String, Object> getDefaultContext();

    /**
     * Analytics tracking of all STEM state actions.
     *
     * @param stateName        Name of the state to be tracked.
     * @param callingName      Name of the caller.
     * @param analyticsContext Analytics context data for the message.
     */
    void trackStateWithSTEM(String stateName, String callingName, Map<String, Object> analyticsContext);

    /**
     * Analytics tracking of all STEM state actions.
     *
     * @param stateName        Name of the state to be tracked.
     * @param callingName      Name of the caller.
     * @param analyticsContext Analytics context data for the message.
     */
    void trackStateWithSTEM(String stateName, String callingName, Map.Entry<String, String>... analyticsContext);

    /**
     * Analytics tracking of a STEM action.
     *
     * @param actionName Name of the action to be tracked.
     * @param analyticsContext     Analytics context data for the message.
     */
    void trackAction(String actionName, Map<String, Object> analyticsContext);

    /**
     * Analytics tracking of a STEM action.
     *
     * @param actionName Name of the action to be tracked.
     * @param analyticsContext     Analytics context data for the message.
     */
    void trackAction(String actionName, Map.Entry<String, String>... analyticsContext);

    /**
     * Analytics tracking of a STEM action from a {@link AnalyticsModel}}.
     *
     * @param analyticsModel Analytics data to track.
     */
    void trackAction(AnalyticsModel analyticsModel);

    /**
     * Analytics tracking of higher level location based actions.
     *  @param location - The {@link Location} to track.
     * @param analyticsContext Analytics context data for the message.
     */
    void trackLocation(Location location, Map<String, Object> analyticsContext);

    /**
     * Stop the Analytics tracking.
     */
    void shutDown();

    /**
     * Build a key/value pair list and call the track action to put it pending.
     *
     * @param trackingName Analytics tracking name
     * @param entries Key/value pair list
     */

    void addPendingTrackAction(String trackingName, Map.Entry<String, String>... entries);

    /**
     * Send the pending track actions.
     */
    void sendPendingTrackActions();
}
