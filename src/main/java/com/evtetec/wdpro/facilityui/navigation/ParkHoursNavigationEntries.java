/*
 * Supplies the navigation entry that opens the early admission options.
 */
package com.evtetec.wdpro.facilityui.navigation;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;

public interface ParkHoursNavigationEntries {

    FragmentNavigationEntry getEarlyAdmissionOptionsNavigationEntry();
}
