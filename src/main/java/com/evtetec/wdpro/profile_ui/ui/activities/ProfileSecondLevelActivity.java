/*
 * Hosts one profile fragment in a swipe-to-dismiss screen. createIntent packs a prebuilt fragment
 * navigation entry into the intent. onCreate sets up shared-element transitions before the
 * superclass runs, then gets the plugin provider from the application and builds the navigation
 * helpers. The activity also answers its fragments' callbacks: it closes after a personal-info
 * save, asks the plugin provider where to go when sign-in is cancelled, and announces screen names
 * for accessibility.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.profile_ui.adapters.LinkMEPDelegateAdapter;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.ui.activities.base.SignInCancelListener;
import com.evtetec.wdpro.profile_ui.ui.fragments.PersonalInfoFragment;
import com.evtetec.wdpro.profile_ui.utils.NavigationUtils;
import com.evtetec.wdpro.profile_ui.utils.SharedTransitionHelper;
import com.evtetec.wdpro.support.activities.SwipeToDismissWithHeaderActivity;
import com.evtetec.wdpro.support.util.AccessibilityUtil;

public class ProfileSecondLevelActivity extends SwipeToDismissWithHeaderActivity implements
        LinkMEPDelegateAdapter.OnLinkMEPClickListener, SignInCancelListener, PersonalInfoFragment.OnPersonalInfoListener {

    protected SharedTransitionHelper transitionHelper;
    protected ProfilePluginProvider profilePluginProvider;
    protected NavigationUtils navigationUtils;

    public static Intent createIntent(Context context, FragmentNavigationEntry pendingNavigation) {
        Intent intent = new Intent(context, ProfileSecondLevelActivity.class);
        // This class never reads the extra back, so whatever consumes it must use exactly this key
        // string.
        intent.putExtra("SwipeToDismissActivity.PendingNavigation", pendingNavigation);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the transition is configured before the superclass does
        // anything with the window.
        transitionHelper = new SharedTransitionHelper(this);
        if (SharedTransitionHelper.isLollipopOrAbove()) {
            transitionHelper.initSecondLevelActivityTransition();
        }
        super.onCreate(savedInstanceState);
        // The application object must implement ProfileUIComponentProvider; if it doesn't, this
        // cast throws ClassCastException during creation.
        profilePluginProvider = ((ProfileUIComponentProvider)getApplication()).getProfileUiComponent()
                .getProfilePluginProvider();
        // Built after super.onCreate and bundles this activity, the transition helper and the
        // inherited navigator.
        navigationUtils = new NavigationUtils(this, transitionHelper, navigator);
    }

    @Override
    public final void onPersonalInfoUpdateSuccessful() {
        finish();
    }

    @Override
    public final NavigationEntry getCancelSignInNavigation() {
        // Relies on profilePluginProvider having been set in onCreate.
        return profilePluginProvider.getSignInCancelNavigationEntry(this);
    }

    @Override
    public final void announceScreenName(String screenName) {
        AccessibilityUtil.setTitleAndAnnounceScreen(this, screenName);
    }
}
