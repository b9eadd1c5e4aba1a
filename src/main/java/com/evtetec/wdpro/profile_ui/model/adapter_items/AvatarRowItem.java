/*
 * Avatar header row for a recycler list, view type 2, with the change-character call to action
 * shown by default.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public final class AvatarRowItem implements RecyclerViewType {

    public String userFullName;
    public String userFullNameContentDescription;
    public String avatarURL;
    public String avatarName;
    public boolean showChangeCharacterCTA = true;

    @Override
    public int getViewType() {
        return 2;
    }
}
