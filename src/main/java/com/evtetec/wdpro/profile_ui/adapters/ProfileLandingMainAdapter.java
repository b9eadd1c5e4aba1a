/*
 * Backs the profile landing list with an optional avatar row followed by the text rows given to
 * the constructor, each drawn by one of two registered delegates.
 */
package com.evtetec.wdpro.profile_ui.adapters;

import android.support.v4.util.SparseArrayCompat;

import com.evtetec.wdpro.commons.adapter.BaseRecyclerViewAdapter;
import com.evtetec.wdpro.profile_ui.model.adapter_items.AvatarRowItem;
import com.evtetec.wdpro.profile_ui.model.adapter_items.ProfileLandingRowItem;

import java.util.List;

public final class ProfileLandingMainAdapter extends BaseRecyclerViewAdapter {

    /**
     * A single instance is reused by setAvatarRow, so callers holding this reference see and
     * change what the avatar row shows.
     */
    public AvatarRowItem avatarRowItem = new AvatarRowItem();

    public ProfileLandingMainAdapter(
            List<ProfileLandingRowItem> profileLandingRowItems,
            ProfileAvatarRowDelegateAdapter.OnProfileAvatarRowClickListener onProfileAvatarRowClickListener,
            TitleAndIconDelegateAdapter.OnProfileLandingTextRowClickListener onProfileLandingRowClickListener
    ) {

        delegateAdapters = new SparseArrayCompat<>(2);

        delegateAdapters.put(2, new ProfileAvatarRowDelegateAdapter(
                onProfileAvatarRowClickListener));
        delegateAdapters.put(3, new TitleAndIconDelegateAdapter(
                onProfileLandingRowClickListener));

        // A null list leaves only what setAvatarRow adds later.
        if (profileLandingRowItems != null) {
            items.addAll(profileLandingRowItems);
        }
    }

    public void setAvatarRow(String fullNameText, String photoURL) {
        avatarRowItem.userFullName = fullNameText;
        avatarRowItem.avatarURL = photoURL;
        // No change notification is sent here, so rows already on screen are not refreshed by this
        // call.
        items.add(0, avatarRowItem);
    }

}
