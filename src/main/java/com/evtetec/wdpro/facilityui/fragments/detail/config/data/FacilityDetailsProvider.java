/*
 * Declares a contract for requesting detail information about a finder item, with a default
 * implementation that hands each item straight to the injected FacilityUIManager's
 * fetchFacilityInformation; nothing is returned, so any result must arrive through that manager.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config.data;

import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.FinderItem;

import javax.inject.Inject;

/**
 * Responsible to fetch the Details information from each respective API service.
 */
public interface FacilityDetailsProvider<T extends FinderItem> {
    void getInformation(T finderItem);

    /**
     * Bound to FinderItem itself, so it accepts items of any subtype.
     */
    final class DefaultFacilityDetailsProvider implements FacilityDetailsProvider<FinderItem> {
        private final FacilityUIManager facilityUIManager;

        @Inject
        public DefaultFacilityDetailsProvider(FacilityUIManager facilityUIManager){
            this.facilityUIManager = facilityUIManager;
        }

        @Override
        public void getInformation(FinderItem finderItem) {
            facilityUIManager.fetchFacilityInformation(finderItem);
        }
    }
}
