package com.evtetec.wdpro.facilityui.activities;

/** The Interface ParkHoursAnalyticsPage. */
public interface ParkHoursAnalyticsPage {

	/** Gets the page name. */
	String getPageName();
}
