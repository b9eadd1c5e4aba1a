/*
 * Generic profile landing row, view type 3, carrying a title resource, icon flag and action code.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class ProfileLandingRowItem implements RecyclerViewType {
    public int titleResourceId;
    public boolean showIcon;
    public int actionType;

    @Override
    public int getViewType() {
        return 3;
    }
}
