/*
 * List item with a title string and a removeLine flag, both set in the constructor and left public
 * for later changes.
 */
package com.evtetec.wdpro.park.dashboard.models;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class TitleItem implements RecyclerViewType {

    public String title;
    public boolean removeLine;

    public TitleItem(String title,
                     boolean removeLine) {
        this.title = title;
        this.removeLine = removeLine;
    }

    @Override
    public int getViewType() {
        return 15001;
    }
}
