/*
 * Shared base for the profile screens. onCreate takes the ProfileManager from the application's
 * component. onActivityCreated requires the activity to implement the header and accessibility
 * listeners and passes the screen title to both. A non-cancelable progress dialog is created on
 * each resume and dismissed on pause. Helpers swap a view with a loader by sliding animations,
 * show a retryable loading-error banner, and enable or disable the input widgets under the root
 * view.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.ViewUtil;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.views.DLRProgressBar;
import com.evtetec.wdpro.sticky.StickyEventListener;
import com.evtetec.wdpro.support.accessibility.AccessibilityListener;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.widget.Loader;
import com.evtetec.wdpro.support.widget.SnowballHeaderActionsListener;

/**
 * Implements StickyEventListener, keyed by getStickyListenerId.
 */
public abstract class ProfileBaseFragment extends BaseFragment implements StickyEventListener {

    /**
     * Set in onCreate; the application must implement ProfileUIComponentProvider or the cast
     * throws.
     */
    protected ProfileManager profileManager;
    /**
     * Set in onActivityCreated from the hosting activity.
     */
    protected AccessibilityListener accessibilityListener;

    /**
     * Null until the first onResume and replaced by a new dialog on each resume, so showProgress
     * needs onResume to have run first.
     */
    private DLRProgressBar progressBar;

    protected SnowballHeaderActionsListener snowballHeaderActionsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProfileUIComponentProvider provider = (ProfileUIComponentProvider) getActivity().getApplication();
        profileManager = provider.getProfileUiComponent().getProfileManager();
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The default getHeaderTitle returns empty_string, which skips setting any title;
        // subclasses override it, and PersonalInfoFragment returns profile_personal_info.
        int headerTitleId = getHeaderTitle();
        try {
            snowballHeaderActionsListener = (SnowballHeaderActionsListener) getActivity();
            if (headerTitleId != R.string.empty_string) {
                snowballHeaderActionsListener.setScreenTitle(getString(headerTitleId));
            }
        } catch (ClassCastException cce) {
            // A wrong activity type is rethrown as a ClassCastException naming the interface it
            // needs.
            throw new ClassCastException("Activity must implement SnowballHeaderActionsListener interface");
        }

        try {
            accessibilityListener = (AccessibilityListener) getActivity();
            if (headerTitleId != R.string.empty_string) {
                accessibilityListener.setScreenTitleContentDescription(getString(headerTitleId));
            }
        } catch (ClassCastException cce) {
            throw new ClassCastException("Activity must implement AccessibilityListener interface");
        }
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        progressBar = new DLRProgressBar(getActivity());
        // Marked not cancelable, so only hideProgress or onPause dismiss it.
        progressBar.setCancelable(false);
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        // Dismissed on pause so the dialog does not outlast the visible screen.
        progressBar.dismiss();
    }

    protected final void showProgress() {
        progressBar.setIndeterminate(true);
        progressBar.show();
    }

    /**
     * Slides viewToHide down, and only when that animation ends hides it and slides the loader up
     * into view, so the two never show together.
     */
    protected void showProgressLoader(final View viewToHide, final Loader loader) {
        final Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_down_to_bottom);
        final Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_up_from_bottom);

        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Set original view invisible
                viewToHide.setVisibility(View.GONE);
                viewToHide.clearAnimation();

                // Start loader view to appear
                loader.startAnimation(slideUp);
                loader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        viewToHide.startAnimation(slideDown);
    }

    /**
     * Reverses showProgressLoader: slides the loader down, then after a delay hides it and slides
     * viewToShow back up.
     */
    protected void hideProgressLoader(final View viewToShow, final Loader loader) {
        final Animation slideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_down_to_bottom);
        final Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_up_from_bottom);

        loader.startAnimation(slideDown);

        // Hide the loader once the long animation time has passed
        loader.postDelayed(new Runnable() {
            @Override
            public void run() {
                loader.setVisibility(View.GONE);
                loader.clearAnimation();
                viewToShow.startAnimation(slideUp);
                viewToShow.setVisibility(View.VISIBLE);
            }
        }, getResources().getInteger(android.R.integer.config_longAnimTime));
    }

    protected final void hideProgress() {
        // Does nothing when called before the first onResume created the dialog.
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }

    protected final void showProfileErrorLoadingBanner() {
        showProfileErrorLoadingBanner(true);
    }

    /**
     * With a signed-in user id, shows an error banner with retry: retry refetches the profile,
     * showing the progress dialog only when showProgressOnRetry is true, and dismissing the banner
     * closes the activity. Without a user id the activity closes at once.
     */
    protected final void showProfileErrorLoadingBanner(final boolean showProgressOnRetry) {
        final String userSwid = authenticationManager.getUserSwid();
        if (userSwid != null) {
            Banner.from(getString(R.string.profile_error_loading), getString(R.string.profile_error_tag), getActivity()).withRetry().addListener(new ErrorBannerFragment.ErrorBannerListener() {
                @Override
                public void onErrorBannerRetry(final String tag) {
                    if (showProgressOnRetry) {
                        showProgress();
                    }
                    profileManager.fetchProfile(userSwid);
                }

                @Override
                public void onErrorBannerDismiss(final String tag) {
                    // The banner can be dismissed after the fragment has detached, when
                    // getActivity returns null.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }).show();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Re-enables every float-label field, spinner and checkbox under the root view; it is
     * overridable so a screen can keep some of them disabled, unlike the final disableInputFields.
     */
    protected void enableInputFields() {
        ViewUtil.enableUI((ViewGroup) getView(), true, AbstractFloatLabelTextField.class, Spinner.class, CheckBox.class);
    }

    protected final void disableInputFields() {
        disableViews(AbstractFloatLabelTextField.class, Spinner.class, CheckBox.class);
    }

    /**
     * Disables the views of the given classes under the fragment's root view.
     */
    protected final void disableViews(Class... classes) {
        // The fragment's root view must be a ViewGroup for this cast.
        ViewUtil.enableUI((ViewGroup) getView(), false, classes);
    }

    protected int getHeaderTitle() {
        return R.string.empty_string;
    }

    /**
     * Sticky events posted while the fragment is not registered are kept under its class name.
     */
    @Override
    public String getStickyListenerId() {
        // Uses the runtime subclass name, so each screen class has its own key and all instances
        // of one class share it.
        return getClass().getName();
    }
}
