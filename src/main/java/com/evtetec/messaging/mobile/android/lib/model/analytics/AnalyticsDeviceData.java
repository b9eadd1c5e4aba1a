/*
 * Holds plain public device and app strings, which AnalyticsSession.toString prints one per line
 * when present.
 */
package com.evtetec.messaging.mobile.android.lib.model.analytics;

/**
 * Holds device specific information for analytics.
 */
public class AnalyticsDeviceData {

    public String manufacturer;
    public String osVersion;
    public String deviceModel;
    public String appName;
    public String appVersion;
    public String carrier;
    public String country;
    public String language;
    public String frameworkVersion;

}
