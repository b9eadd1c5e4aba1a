package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.support.annotation.CallSuper;
import android.view.View;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.manager.ResponseEvent;
import com.evtetec.wdpro.profile_ui.ui.views.AccessibilityStatefulBehavior;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.util.ViewCleanerUtil;
import com.evtetec.wdpro.support.widget.Loader;

/**
 * Base for screens that need the user's profile: it fetches on each resume, populates on success
 * and shows a retry banner on failure.
 */
public abstract class ProfileBaseAuthenticatedFragment extends ProfileBaseFragment {
    protected Profile profile;

    protected ViewCleanerUtil viewCleanerUtil = new ViewCleanerUtil();

    /**
     * The Save button of a screen that setUpSave set up.
     */
    protected AccessibilityStatefulBehavior saveButton;

    private Loader saveLoader;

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

    /**
     * What a screen's Save sends once its check allows it.
     */
    protected interface Save {
        /** Refreshes the Save button; true when the change may be sent. */
        boolean check();

        void send();
    }

    /**
     * Sets up the view's Save button: a tap that the check allows shows the loader, locks the
     * fields, tracks the action and sends the change.
     */
    protected final void setUpSave(final View view, final String action, final Save save) {
        saveLoader = (Loader) view.findViewById(R.id.delivery_loader);
        saveButton = new AccessibilityStatefulBehavior(view.findViewById(R.id.saveProfileButton),
                getString(R.string.profile_save_button),
                getString(R.string.profile_accessibility_save_button_no_changes_short_message),
                getString(R.string.empty_string));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View buttonView) {
                if (save.check()) {
                    showProgressLoader(buttonView, saveLoader);
                    disableInputFields();
                    analyticsHelper.trackAction(action, AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
                    save.send();
                }
            }
        });
    }

    /**
     * Ends a save: the screen closes with RESULT_OK when it succeeded, else the fields unlock.
     */
    protected final boolean saved(final ResponseEvent<?> event) {
        hideProgressLoader(saveButton.view, saveLoader);
        if (event.isSuccess()) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            enableInputFields();
        }
        return event.isSuccess();
    }

    /**
     * A cancelable error banner, ready to show.
     */
    protected final Banner.Builder errorBanner(final int message, final String tag) {
        Banner.Builder builder = Banner.from(getString(message), tag, getActivity());
        builder.isCancelable = true;
        builder.bannerType = Banner.BannerType.ERROR;
        return builder;
    }
}
