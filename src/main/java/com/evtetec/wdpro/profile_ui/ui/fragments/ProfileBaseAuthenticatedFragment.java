package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.support.annotation.CallSuper;

import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.support.util.ViewCleanerUtil;

/**
 * Base for screens that need the user's profile: it fetches on each resume, populates on success
 * and shows a retry banner on failure.
 */
public abstract class ProfileBaseAuthenticatedFragment extends ProfileBaseFragment {
    protected Profile profile;

    protected ViewCleanerUtil viewCleanerUtil = new ViewCleanerUtil();

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        showProgress();
        profileManager.fetchProfile(authenticationManager.getUserSwid());    }

    @Override
    @CallSuper
    public void onPause() {
        viewCleanerUtil.cleanViews();
        viewCleanerUtil.viewCleaners.clear();
        super.onPause();
    }

    protected final void processFetchProfileResponse(ProfileManager.ProfileDataEvent profileEvent) {
        hideProgress();
        if (profileEvent.isSuccess()) {
            // Replaced by every successful fetch, including retries, before the subclass populates
            // its views.
            profile = profileEvent.payload;
            populatePersonalInformation();
        } else {
            showProfileErrorLoadingBanner();
        }
    }
    public abstract void populatePersonalInformation();

    /**
     * Called from subclasses after populating; onPause clears what gets registered here.
     */
    abstract void registerViewsToClean();
}
