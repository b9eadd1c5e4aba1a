/*
 * Stateless row for the today view that supplies only its view type.
 */
package com.evtetec.wdpro.facilityui.model.parkhours;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class TodayDisclaimer implements RecyclerViewType {
    @Override
    public int getViewType() {
        return 16005;
    }
}
