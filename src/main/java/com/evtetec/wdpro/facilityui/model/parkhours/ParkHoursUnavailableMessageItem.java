package com.evtetec.wdpro.facilityui.model.parkhours;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

/**
 * Display Park Hours Unavailable Message Item
 */

public final class ParkHoursUnavailableMessageItem implements RecyclerViewType {

    @Override
    public int getViewType() {
        // The item carries no data, so every instance renders the same row.
        return 15505;
    }
}
