/*
 * Decides whether a tutorial is due and shows it. shouldShowTutorial compares the app version
 * stored in shared preferences with the current one and with the remote configuration's minimum
 * versions; onCreate stores the current version and then shows either the install or the upgrade
 * pages. Because onCreate writes the key, a later shouldShowTutorial call for the same app version
 * returns false. Dismissing a page finishes the activity.
 */
package com.evtetec.wdpro.park.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetec.wdpro.aligator.FragmentNavigationEntry;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialFragment;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Shows the install pages once after the first install and the upgrade pages once after each
 * update, each while the remote configuration enables it for the app's version.
 */
public class TutorialSecondLevelActivity extends BaseActivity implements TutorialPage.PageActionListener {

    /**
     * The app version the tutorial was last shown for; absent until the first tutorial.
     */
    static final String TUTORIAL_VERSION_KEY = "tutorial_last_version_shown";

    /**
     * Set by inject in onCreate; onCreate reads it right after that call.
     */
    @Inject
    AppConfiguration appConfiguration;
    @Inject
    @Named("InstallTutorialPages")
    ArrayList<TutorialPage> installTutorialPages;
    @Inject
    @Named("UpgradeTutorialPages")
    ArrayList<TutorialPage> upgradeTutorialPages;

    /**
     * Callers can check shouldShowTutorial first; this intent itself does no checks.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TutorialSecondLevelActivity.class);
    }

    /**
     * Returns false while no remote configuration is saved. Example: with no stored version it
     * treats the start as a first install and the install minimum decides; stored "2.0" with app
     * "2.1" checks the upgrade minimum; stored "2.1" with app "2.1" returns false without looking
     * at it.
     */
    public static boolean shouldShowTutorial(Context context, Vendomatic vendomatic) {
        RemoteConfig remoteConfig = vendomatic.getSavedConfiguration();
        if (remoteConfig == null) {
            return false;
        }
        String lastVersionShown = SharedPreferenceUtility.getString(context, TUTORIAL_VERSION_KEY, null);
        if (lastVersionShown == null) {
            return vendomatic.isLowerOrEqualThanTheAppVersion(remoteConfig.values.minVersionEnableInstallTutorial, false);
        }
        return !lastVersionShown.equals(vendomatic.appConfiguration.get().getAppVersionName())
                && vendomatic.isLowerOrEqualThanTheAppVersion(remoteConfig.values.minVersionEnableUpgradeTutorial, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ((ParkLibComponentProvider) getApplication()).getParkLibComponent().inject(this);
        // Skipped on recreation, so the version is stored and the fragment added only once per
        // visit.
        if (savedInstanceState == null) {
            // Must be read before the write below; read afterwards, the key would always be
            // present and the install pages would never be chosen.
            boolean firstInstall = SharedPreferenceUtility.getString(this, TUTORIAL_VERSION_KEY, null) == null;
            SharedPreferenceUtility.putString(this, TUTORIAL_VERSION_KEY, appConfiguration.getAppVersionName());
            FragmentNavigationEntry.Builder builder = navigator.to(
                    TutorialFragment.newInstance(firstInstall ? installTutorialPages : upgradeTutorialPages));
            builder.noPush = true;
            builder.navigate();
        }
    }

    @Override
    public void onDismissClicked() {
        // The version was already stored in onCreate, so leaving the tutorial by any path still
        // counts as shown.
        finish();
    }
}
