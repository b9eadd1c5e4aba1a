/*
 * Base for second-level profile screens that refetch the signed-in user's profile on every resume
 * behind a progress dialog. A successful result is stored in profile and handed to the subclass
 * through populatePersonalInformation, and a failed one finishes the activity. On pause, the
 * registered view cleaners run and are then removed, so registrations do not carry over a pause.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.support.annotation.CallSuper;

import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.support.util.ViewCleanerUtil;

/**
 * A second level fragment that loads the user's profile and closes the screen
 * if it can't be fetched.
 */
public abstract class ProfileAuthenticatedSecondLevelFragment extends ProfileBaseSecondLevelFragment {

    protected Profile profile;

    protected ViewCleanerUtil viewCleanerUtil = new ViewCleanerUtil();

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        showProgress();
        profileManager.fetchProfile(authenticationManager.getUserSwid());
    }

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
            profile = profileEvent.payload;
            populatePersonalInformation();
        } else {
            getActivity().finish();
        }
    }

    public abstract void populatePersonalInformation();
}
