package com.evtetec.wdpro.analytics;

import java.util.Map;

/**
 * Contains all helper Crash analytics methods.
 *
 */
public interface CrashHelper {
    /**
     * Sets up the crash reporting.
     */
    void init();

    /**
     * Handle non-fatal exceptions.
     *
     * @param e The intercepted throwable.
     */
    void logHandledException(Throwable e);

    /**
     * A set of Breadcrumbs can be insightful to understand the context of a crash when looking into the crash report.
     *
     * @param label The name that you want to be logged along with its timestamp into a set of breadcrumbs.
     */
    void sendBreadcrumb(String label);

    /**
     * Set up a custom event with a name, a unique identifier of the event type, and a unique identifier of this event.
     * Name will appear in the "Recent Events" section of a crash report.
     * Using eventType will group the report into a series of events with the same eventType.
     * Add one or more event attributes to the event, they will appear in the report under "Recent Events" as well.
     *
     * @param eventType          The type of the event.
     * @param name               The name that you want to be logged along with its timestamp into a set of breadcrumbs.
     * @param eventAttributes    Additional data to log for this event.
     * @see {@link CrashHelper#sendBreadcrumb(String)}.
     */
    boolean recordCustomEvent(String eventType,
                              String name,
                              Map<String, Object> eventAttributes);

    /**
     * Stops the crash reporting.
     */
    void shutDown();
}
