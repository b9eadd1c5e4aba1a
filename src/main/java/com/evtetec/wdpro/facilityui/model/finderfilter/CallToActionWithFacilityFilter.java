package com.evtetec.wdpro.facilityui.model.finderfilter;

import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.support.views.CallToAction;

/**
 * Abstract Call to action class for filter, concrete implementation must make sure to handle getNavigationEntry
 */
public abstract class CallToActionWithFacilityFilter extends CallToAction {

    /**
     * Get the NavigationEntry from the CallToAction
     * @return the navigation entry of this call to action
     */
    public abstract NavigationEntry getNavigationEntry();

}
