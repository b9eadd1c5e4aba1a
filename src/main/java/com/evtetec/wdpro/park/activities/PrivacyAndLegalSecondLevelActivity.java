/*
 * Hosts the privacy and legal list fragment as the screen's first fragment and forwards each link
 * the fragment reports to LegalNavigation, which opens that entry's detail through this activity's
 * navigator. Injection happens in onCreate, so legalNavigation is set before any link click can
 * reach onLinkClicked.
 */
package com.evtetec.wdpro.park.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.helpers.LegalNavigation;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.support.activities.SecondLevelActivity;

import javax.inject.Inject;

/**
 * The privacy and legal screen: one link per entry, each opened through the legal navigation.
 */
public class PrivacyAndLegalSecondLevelActivity extends SecondLevelActivity
        implements PrivacyAndLegalViewFragment.PrivacyAndLegalListener {

    /**
     * Set by the park library component in onCreate; it stays null until then.
     */
    @Inject
    LegalNavigation legalNavigation;

    public static Intent createIntent(Context context) {
        return new Intent(context, PrivacyAndLegalSecondLevelActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ParkLibComponentProvider) getApplication()).getParkLibComponent().inject(this);
        // A restored activity gets its fragment back from the saved state, so adding it again
        // would place a second copy.
        if (savedInstanceState == null) {
            FragmentNavigationEntry.Builder builder = navigator.to(PrivacyAndLegalViewFragment.newInstance());
            builder.noPush = true;
            builder.navigate();
        }
    }

    @Override
    public void onLinkClicked(LegalEntry entry) {
        // The activity's own navigator is passed so the detail opens within this screen's
        // navigation.
        legalNavigation.goToLegalDetail(navigator, entry);
    }
}
