/*
 * Shows the about screen in an AboutFragment and answers its callbacks: a legal entry opens
 * through LegalNavigation, feedback opens an email app, and the settings screen replaces the
 * fragment.
 */
package com.evtetec.wdpro.park.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.fragments.AboutFragment;
import com.evtetec.wdpro.park.fragments.SettingsFragment;
import com.evtetec.wdpro.park.helpers.LegalNavigation;
import com.evtetec.wdpro.park.model.LegalEntry;
import com.evtetec.wdpro.support.activities.SecondLevelActivity;

import javax.inject.Inject;

/**
 * The about screen: version, email us, legal links, and the hidden settings once unlocked.
 */
public class AboutActivity extends SecondLevelActivity implements AboutFragment.AboutCallback {

    @Inject
    AppConfiguration appConfiguration;
    @Inject
    LegalNavigation legalNavigation;

    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ParkLibComponentProvider) getApplication()).getParkLibComponent().inject(this);
        // Navigates only on a fresh start; when the activity is recreated with saved state,
        // whatever the fragment manager restored is left in place.
        if (savedInstanceState == null) {
            FragmentNavigationEntry.Builder builder = navigator.to(new AboutFragment());
            builder.noPush = true;
            builder.navigate();
        }
    }

    @Override
    public void navigateToPrivacyAndLegalSubscreen(LegalEntry entry) {
        legalNavigation.goToLegalDetail(navigator, entry);
    }

    @Override
    public void onNavigateToEmailUsFeedBack() {
        // ACTION_SENDTO with a mailto URI reaches only apps that handle that scheme; the subject
        // string is formatted with the app version name.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", appConfiguration.getAppSupportEmailAddress(), null));
        intent.putExtra(Intent.EXTRA_SUBJECT,
                getString(R.string.about_feedback_subject, appConfiguration.getAppVersionName()));
        // With no such app, resolveActivity gives null and the tap does nothing and shows nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            navigator.to(intent).navigate();
        }
    }

    @Override
    public void onSecretSettingsClicked() {
        SettingsFragment settingsFragment = new SettingsFragment();
        // Adding to the back stack lets Back remove the settings fragment and bring the about
        // content back into fragment_container.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, settingsFragment)
                .addToBackStack(null)
                .commit();
    }
}
