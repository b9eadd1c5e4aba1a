/*
 * One affiliation row for a recycler list, reporting view type 4.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class AffiliationItem implements RecyclerViewType {

    public String title;
    public String description;
    public String subDescription;
    /**
     * Package-private, so only same-package code sets it.
     */
    String affiliationType;
    public int resourceIconId;

    @Override
    public int getViewType() {
        return 4;
    }

}
