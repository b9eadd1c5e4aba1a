package com.evtetec.wdpro.profile_ui.model;

import com.evtetec.wdpro.profile_ui.model.adapter_items.ProfileLandingRowItem;
import com.google.common.base.Predicate;

public final class ProfileLandingRows$1 implements Predicate {
    @Override
    public final boolean apply(Object item) {
        // Keeps every row whose actionType is not 5. Items that are not ProfileLandingRowItem
        // throw ClassCastException.
        return 5 != ((ProfileLandingRowItem) item).actionType;
    }
}
