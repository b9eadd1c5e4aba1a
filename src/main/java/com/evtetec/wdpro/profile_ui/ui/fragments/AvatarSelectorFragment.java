/*
 * Concrete avatar selector for the signed-in user, filling in the hooks its base fragment calls.
 * During onCreate the base calls injectAndExtractArgs, which injects through the application's
 * component and reads the current avatar from the authentication manager's user data. After a
 * fetch, the base calls setCurrentAvatarInformation to turn that avatar into the id it checks in
 * the grid. Otto bus events for fetching and updating avatars are unpacked here and passed to the
 * base class handlers.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.evtetec.wdpro.profile_ui.utils.AvatarUtils;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.google.common.collect.Maps;
import com.squareup.otto.Subscribe;

import java.util.List;

public final class AvatarSelectorFragment extends BaseAvatarSelectorFragment {
    /**
     * Null when the user has no avatar; set in injectAndExtractArgs and read only by
     * setCurrentAvatarInformation.
     */
    private UiAvatar currentUiAvatar;

    /**
     * Constructs a AvatarSelectorFragment.
     *
     * @return a new instance of AvatarSelectorFragment.
     */
    public static AvatarSelectorFragment newInstance() {
        return new AvatarSelectorFragment();
    }

    /** {@inheritDoc} */
    @Override
    public final void injectAndExtractArgs() {
        ((ProfileUIComponentProvider) getActivity().getApplication()).getProfileUiComponent().inject(this);
        // The cast assumes getUserData returns a UserMinimumProfile; any other type throws
        // ClassCastException during onCreate.
        final UserMinimumProfile userMinimumProfile = (UserMinimumProfile) authenticationManager.getUserData();
        // we load the current user avatar
        currentUiAvatar = userMinimumProfile.getAvatar() != null ?
                AvatarUtils.transformAvatarToUiAvatar().apply(userMinimumProfile.getAvatar()) : null;
    }

    /** {@inheritDoc} */
    @Override
    public final void updateAvatar(UiAvatar selectedAvatar){
        // The result comes back as an UpdateAvatarEvent, which onUpdateAvatar below forwards to
        // the base handler.
        profileManager.updateAvatar(authenticationManager.getUserSwid(), selectedAvatar);
    }

    /** {@inheritDoc} */
    @Override
    public final void trackUpdateAvatarAnalytics(UiAvatar selectedAvatar) {
        // The avatar's name goes into the "page.detailName" context entry of the "SelectCharacter"
        // action.
        analyticsHelper.trackAction("SelectCharacter",
                AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY, Maps.immutableEntry(
                        "page.detailName", selectedAvatar.name));
    }

    /** {@inheritDoc} */
    @Override
    public final void setCurrentAvatarInformation() {
        // A default avatar leaves currentAvatarId null, so no cell is checked; default avatars are
        // also removed from the grid by the same predicate.
        if(currentUiAvatar != null && !defaultAvatarPredicate.apply(currentUiAvatar)) {
            // The split id must equal a fetched avatar's id for the base class to find and check
            // that avatar.
            currentAvatarId = AvatarUtils.splitAvatarId(currentUiAvatar.id);
        }
    }

    /**
     * Method that subscribes to FetchAllAvatarsEvent.
     *
     * @param event The {@link ProfileManager.FetchAllAvatarsEvent}
     */
    @Subscribe
    public final void onFetchAllAvatars(ProfileManager.FetchAllAvatarsEvent event) {
        // The raw List cast is unchecked; the payload is taken to hold UiAvatar items, and a wrong
        // element type fails only when an item is used.
        onFetchAllAvatars(event.isSuccess(), (List) event.payload);
    }

    /**
     * Method that subscribes to UpdateAvatarEvent.
     *
     * @param updateAvatarEvent The {@link ProfileManager.UpdateAvatarEvent}
     */
    @Subscribe
    public final void onUpdateAvatar(ProfileManager.UpdateAvatarEvent updateAvatarEvent) {
        // Only the success flag is passed on; the base class reverts the selection on failure.
        onUpdateAvatar(updateAvatarEvent.isSuccess());
    }

}
