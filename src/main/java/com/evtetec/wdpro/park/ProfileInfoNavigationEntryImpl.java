/*
 * Builds the entry that opens the profile view. It is intent-based, flagged with withLoginCheck
 * and given the snowball next-flow animation. A new entry is built on each call from the context
 * captured at construction.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.aligator.IntentNavigationEntry;
import com.evtetec.wdpro.aligator.NavigationEntry;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.ProfileInfoDelegateAdapter;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity;
import com.evtetec.wdpro.support.anim.SnowballNextFlowAnimation;

final class ProfileInfoNavigationEntryImpl implements ProfileInfoDelegateAdapter.ProfileInfoNavigationEntry {

    final ParkLibModule parkLibModule;
    final Context context;

    ProfileInfoNavigationEntryImpl(ParkLibModule parkLibModule, Context context) {
        this.parkLibModule = parkLibModule;
        this.context = context;
    }

    @Override
    public NavigationEntry getProfileInfoNavigationEntry() {
        // The builder steps run in order on one builder, and build() turns them into the returned
        // entry.
        return new IntentNavigationEntry.Builder(ProfileViewActivity.createIntent(context))
                .withLoginCheck()
                .withAnimations(new SnowballNextFlowAnimation())
                .build();
    }
}
