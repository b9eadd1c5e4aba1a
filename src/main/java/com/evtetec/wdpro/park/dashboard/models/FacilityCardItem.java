/*
 * Image card for one facility: the title and image URL come from the wrapped facility's name and
 * detail image URL, and the subtitle is supplied by the caller.
 */
package com.evtetec.wdpro.park.dashboard.models;

import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;

public final class FacilityCardItem extends ImageCardItem {

    public final FacilityFinderItem facility;

    public FacilityCardItem(FacilityFinderItem facility,
                            String subtitle) {
        super(facility.facility.getName(), subtitle, facility.facility.getDetailImageUrl());
        this.facility = facility;
    }

    @Override
    public int getViewType() {
        return 15016;
    }
}
