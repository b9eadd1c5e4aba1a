/*
 * Builds navigation entries for opening a finder item's details and for routing onward from the
 * splash screen, each wrapping an intent.
 */
package com.evtetec.wdpro.park;

import android.content.Intent;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FinderItem;

public interface FinderNavigationEntriesProvider {

    IntentNavigationEntry getFacilityDetailsNavigationEntry(final FinderItem itemEntity,
                                                            boolean showFacilitiesMap, FacilityFilter facilityFilter);

    IntentNavigationEntry getNavigationEntryFromSplash(Intent intentFromSplash);

}
