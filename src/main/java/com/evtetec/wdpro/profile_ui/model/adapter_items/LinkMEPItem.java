/*
 * Recycler row of view type 11 whose flag, set by the constructor, records whether a pass is
 * linked.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class LinkMEPItem implements RecyclerViewType {

    public boolean mepLinked = false;

    public LinkMEPItem(boolean mepLinked) {
        this.mepLinked = mepLinked;
    }

    @Override
    public int getViewType() {
        return 11;
    }
}
