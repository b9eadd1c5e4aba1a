package com.evtetec.wdpro.facilityui.model.finderfilter;

import com.evtetec.wdpro.facilityui.R;

/**
 * LocationFilterItem interface that provides all the needed methods to build one Location Filter.
 */
public interface LocationFilterItem {

    /**
     * This is the R.string.location resource id, which a getSubCategory implementation can return.
     */
    int NO_GROUPING = R.string.location;

    /**
     * @return string resource of the sub category to associate with the subLocation
     */
    int getSubCategory();

    /**
     * @return the facility ID of this location
     */
    String getFacilityId();

}
