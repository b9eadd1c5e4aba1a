package com.evtetec.wdpro.park.activities;

import android.os.Bundle;

import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;
import com.evtetec.wdpro.park.ParkApplication;
import com.evtetec.wdpro.park.ParkLibComponentProvider;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.park.sync.Vendomatic;

import java.io.IOException;

import javax.inject.Inject;

/**
 * The launcher: installs the bundled facility database on the first start, then hands over to the
 * first screen the navigation entries provider chooses.
 */
public class SplashActivity extends BaseActivity {

    @Inject
    AnalyticsTimeTracker analyticsTimeTracker;
    @Inject
    LocationMonitor locationMonitor;
    @Inject
    FinderNavigationEntriesProvider finderNavigationEntriesProvider;
    @Inject
    SplashAnimationHelper splashAnimationHelper;
    @Inject
    Vendomatic vendomatic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ParkLibComponentProvider) getApplication()).getParkLibComponent().inject(this);
        // The app's load time is measured from here to the end of the dashboard's intro animation.
        analyticsTimeTracker.start = System.currentTimeMillis();

        ParkApplication application = (ParkApplication) getApplication();
        if (!application.databaseInitialized) {
            DisneyLocale locale = new DisneyLocale(getString(R.string.environment_language),
                    getString(R.string.environment_region));
            try {
                application.databaseInitialized =
                        DisneySqliteOpenHelper.init(this, getAssets().open("facilities.db"), locale);
            } catch (IOException e) {
                // Without the bundled database the sync fills an empty one later.
                application.databaseInitialized = false;
            }
        }

        navigator.navigateTo(finderNavigationEntriesProvider.getNavigationEntryFromSplash(getIntent()));
        finish();
    }
}
