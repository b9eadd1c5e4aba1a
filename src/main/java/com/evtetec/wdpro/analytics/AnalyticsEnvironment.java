package com.evtetec.wdpro.analytics;

/**
 * Analytics information about the system.
 *
 */
public interface AnalyticsEnvironment {
    /**
     * The name of the app.
     * @return The name of the app
     */
    String getAppName();

    /**
     * The Unique Id of the Application.
     * @return The Unique Id of the application.
     */
    String getUniqueAppId();

    /**
     * The version name as registered for the app in the IDE.
     * @return The version name as registered for the app in the IDE.
     */
    String getVersionName();

    /**
     * The build of the application as registered for the app in the IDE.
     * @return The build of the application as registered for the app in the IDE.
     */
    String getBuildVersion();

    /**
     * Returns prefix of state.
     * @return State prefix.
     */
    String getStatePrefix();
}
