package com.evtetec.wdpro.analytics;

/**
 * Interface to guarantee that getAnalyticsModel gives some data related to Analytics.
 *
 */
public interface AnalyticsModelProvider {
    /**
     * The analytics information about some {@link java.lang.Object}}.
     *
     * @return Analytics information
     */
    AnalyticsModel getAnalyticsModel();
}
