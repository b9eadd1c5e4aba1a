/*
 * Singleton-scoped injection component for the park library. It fills the listed activities,
 * fragments, the package-removed receiver and the authentication service with their dependencies,
 * and exposes a few shared objects directly. ParkApplication reads the configuration, the
 * lifecycle callbacks and the A/B testing helper from it at startup.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalSecondLevelActivity;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity;
import com.evtetec.wdpro.park.fragments.AboutFragment;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment;
import com.evtetec.wdpro.park.fragments.PrivacyAndLegalViewFragment;
import com.evtetec.wdpro.park.fragments.SettingsFragment;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService;
import com.evtetec.wdpro.park.monitor.AnalyticsAccessibilityTracker;
import com.evtetec.wdpro.park.monitor.PackageRemovedReceiver;
import com.evtetec.wdpro.support.fragments.CarouselFragment;

import java.util.ArrayList;

import javax.inject.Singleton;

@Singleton
public interface ParkLibComponent {

    /**
     * Each inject overload is tied to one concrete type. A subclass passed in is injected only
     * with the members declared for that static type.
     */
    void inject(SettingsFragment settingsFragment);

    void inject(DashboardAnonymousFragment fragment);

    void inject(SplashActivity splashActivity);

    void inject(FinderActivity finderActivity);

    void inject(TutorialSecondLevelActivity activity);

    void inject(PackageRemovedReceiver packageRemovedReceiver);

    void inject(AboutFragment aboutFragment);

    void inject(ParkAuthenticationService parkAuthenticationService);

    void inject(PrivacyAndLegalViewFragment fragment);

    void inject(AboutActivity aboutActivity);

    void inject(PrivacyAndLegalSecondLevelActivity privacyAndLegalSecondLevelActivity);

    /**
     * Called twice during startup: once in ParkApplication.onCreate and again in syncABTesting.
     */
    AppConfiguration getAppConfig();

    SyncOperationsGroup getSyncOperations();

    ParkActivityLifecycleCallbacks getActivityLifecycleCallbacks();

    AnalyticsAccessibilityTracker getAnalyticsAccessibilityTracker();

    /**
     * Declared as ArrayList rather than List, so the binding behind it must be of exactly that
     * type.
     */
    ArrayList<CarouselFragment.CarouselItem> getCarouselItems();

    ABTestingHelper getABTestingHelper();
}
