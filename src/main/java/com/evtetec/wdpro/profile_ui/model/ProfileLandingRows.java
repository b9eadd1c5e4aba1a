package com.evtetec.wdpro.profile_ui.model;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.model.adapter_items.ProfileLandingRowItem;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;

/**
 * Profile landing support class for profile landing menu items
 *
 */
public final class ProfileLandingRows {
    /**
     * The rows under the avatar, in screen order. actionType picks what a tap opens (see
     * ProfileViewFragment); the edit rows show the pencil icon.
     */
    public static final ImmutableList<ProfileLandingRowItem> items = ImmutableList.of(
            row(R.string.profile_personal_info, true, 0),
            row(R.string.profile_contact_info, true, 3),
            row(R.string.profile_account_settings, true, 1),
            row(R.string.profile_communication_prefs, true, 4),
            row(R.string.profile_row_payment_methods, false, 5),
            row(R.string.fragment_title_memberships_and_passes, false, 6),
            row(R.string.profile_row_push_notification_preferences_header, false, 7));

    private static ProfileLandingRowItem row(int titleResourceId, boolean showIcon, int actionType) {
        ProfileLandingRowItem item = new ProfileLandingRowItem();
        item.titleResourceId = titleResourceId;
        item.showIcon = showIcon;
        item.actionType = actionType;
        return item;
    }

    /**
     * Rows a child's profile may open.
     */
    public static Predicate<ProfileLandingRowItem> getPredicateFilterForChild() {
        return new Predicate<ProfileLandingRowItem>() {
            @Override
            public boolean apply(ProfileLandingRowItem item) {
                // Keeps every row whose actionType is not 5, the payment methods.
                return 5 != item.actionType;
            }
        };
    }
}
