/*
 * Closed-facility row for the today view; it is the same as ClosedFacilityItem except for its view
 * type.
 */
package com.evtetec.wdpro.facilityui.model.parkhours;

import com.evtetec.wdpro.facility.model.Facility;

public final class TodayClosedFacilityItem extends ClosedFacilityItem{
    public TodayClosedFacilityItem(String parkName, String parkId, Facility facility) {
        super(parkName, parkId, facility);
    }

    @Override
    public int getViewType() {
        return 16003;
    }

}
