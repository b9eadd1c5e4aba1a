/*
 * Shows the user's own profile by placing ProfileViewFragment as the root fragment on first
 * creation. Everything else comes from ProfileBaseActivity: the header, the sign-out button, the
 * login check and the panel navigation. ProfileBaseActivity reads the title, content description,
 * accessibility name and layout ids that this class returns.
 */
package com.evtetec.wdpro.profile_ui.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.activities.base.ProfileBaseActivity;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileViewFragment;
import com.squareup.otto.Subscribe;

public class ProfileViewActivity extends ProfileBaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileViewActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and navigating again would add a second copy.
        if(savedInstanceState == null) {
            FragmentNavigationEntry.Builder builder = navigator.to(ProfileViewFragment.newInstance());
            builder.noPush = true;
            builder.navigate();
        }
    }

    @Override
    public final int getTitleResourceId() {
        return R.string.profile_tab_row_my_profile;
    }

    @Override
    public final int getTitleContentDescriptionResourceId() {
        // Reuses the title string as the header's content description.
        return R.string.profile_tab_row_my_profile;
    }

    @Override
    public final int getAccessibilityScreenNameResId() {
        // Announced by the base class's onCreate when the screen opens.
        return R.string.profile_accessibility_my_profile_screen_name;
    }

    @Override
    public final int getLayoutResourceId() {
        // The layout must contain R.id.snowball_header, because the base class looks up the header
        // there and uses it right away.
        return R.layout.activity_profile_view;
    }

    /**
     * Receives the logout result on the event bus and lets the base activity handle it.
     *
     * @param logoutDataEvent {@link ProfileManager.LogoutDataEvent}
     */
    @Subscribe
    @Override
    public void onLogoutEvent(ProfileManager.LogoutDataEvent logoutDataEvent) {
        // The @Subscribe annotation sits on this override and not on the base method; the handling
        // itself stays in ProfileBaseActivity.
        super.onLogoutEvent(logoutDataEvent);
    }
}
