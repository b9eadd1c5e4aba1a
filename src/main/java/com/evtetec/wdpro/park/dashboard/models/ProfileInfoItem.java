/*
 * List item with no data; only its view type, 15011, distinguishes it.
 */
package com.evtetec.wdpro.park.dashboard.models;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class ProfileInfoItem implements RecyclerViewType {

    @Override
    public int getViewType() {
        return 15011;
    }
}
