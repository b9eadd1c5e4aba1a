package com.evtetec.wdpro.dlp.dashboard;

/**
 * Dashboard configuration module for the DLP Dashboard.
 */
public final class DashboardConfigurationModule {

}
