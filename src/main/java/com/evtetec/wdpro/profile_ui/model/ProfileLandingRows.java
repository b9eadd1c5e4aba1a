package com.evtetec.wdpro.profile_ui.model;

import com.evtetec.wdpro.profile_ui.model.adapter_items.ProfileLandingRowItem;

import java.util.List;

/**
 * Profile landing support class for profile landing menu items
 *
 */
public final class ProfileLandingRows {
    /**
     * Public and mutable; null until a caller assigns a list.
     */
    public List<ProfileLandingRowItem> items;
}
