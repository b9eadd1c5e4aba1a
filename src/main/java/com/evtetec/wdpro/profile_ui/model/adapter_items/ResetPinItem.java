/*
 * Reset-PIN row, view type 8, whose flag records whether a PIN is set.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class ResetPinItem implements RecyclerViewType {

    public boolean pinSet;

    @Override
    public int getViewType() {
        return 8;
    }

}
