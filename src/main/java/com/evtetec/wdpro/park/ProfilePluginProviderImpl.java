/*
 * Supplies the navigation entry used when sign-in is cancelled: it reopens the profile view with
 * clearTop set.
 */
package com.evtetec.wdpro.park;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity;

final class ProfilePluginProviderImpl implements ProfilePluginProvider {

    final ParkLibModule parkLibModule;

    ProfilePluginProviderImpl(ParkLibModule parkLibModule) {
        this.parkLibModule = parkLibModule;
    }

    @Override
    public NavigationEntry getSignInCancelNavigationEntry(Context context) {
        // The intent comes from the context passed to this call, not from one stored in the
        // object.
        Intent activityIntent = ProfileViewActivity.createIntent(context);

        return new IntentNavigationEntry.Builder(activityIntent).clearTop().build();
    }
}
