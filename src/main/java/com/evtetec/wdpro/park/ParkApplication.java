/*
 * Base application that runs two subclass hooks, forces the app locale from string resources,
 * installs an HTTP response cache and then wires startup objects taken from the ParkLib component.
 * onCreate calls createDaggerComponent before getParkLibComponent, so a subclass must have the
 * component ready by the end of that hook. The configuration, lifecycle callbacks and A/B testing
 * helper are all read from that one component.
 */
package com.evtetec.wdpro.park;

import android.app.Application;
import android.content.res.Configuration;
import android.net.http.HttpResponseCache;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.commons.di.CommonsComponentProvider;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.park.helpers.ABTestingUtils;
import com.evtetec.wdpro.park.helpers.BuyTicketsCtaCallback;
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ParkApplication extends Application
        implements CommonsComponentProvider, FacilityUIComponentProvider, ParkLibComponentProvider, ProfileUIComponentProvider {

    protected Locale originalDeviceLocale;
    public AtomicBoolean showSplashScreen = new AtomicBoolean(true);
    public boolean databaseInitialized;


    public AppConfiguration appConfiguration;

    @Override
    public void onCreate() {
        createDaggerComponent();
        initPushNotification();
        // Read before the override below replaces the configuration locale, so the device's own
        // locale stays available to subclasses.
        originalDeviceLocale = getResources().getConfiguration().locale;

        // Language and country come from resources, not the device. Setting both the JVM default
        // and the resource configuration keeps formatting and resource lookup on the same locale.
        Locale locale = new Locale(getString(R.string.environment_locale_language), getString(R.string.environment_locale_country));
        Locale.setDefault(locale);
        Configuration config = new Configuration(getResources().getConfiguration());
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // The framework's onCreate runs only after the resource configuration already carries the
        // forced locale.
        super.onCreate();

        ParkLibComponent parkLibComponent = getParkLibComponent();

        try {
            File httpCacheDir = new File(getCacheDir(), "http-cache");
            // 25 * 1024 * 1024 = 26,214,400 bytes.
            long httpCacheSize = 25 * 1024 * 1024; // 25 MiB
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            // the app runs without an HTTP response cache if it cannot be installed
        }

        // The public field stays null until onCreate reaches this line.
        appConfiguration = parkLibComponent.getAppConfig();
        final ParkActivityLifecycleCallbacks activityLifecycleCallbacks = parkLibComponent.getActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        syncABTesting(parkLibComponent);
    }

    protected abstract void createDaggerComponent();

    protected abstract void initPushNotification();

    /**
     * Order matters here: the utility call runs first, then the helper is initialised with this
     * application before any request is sent.
     */
    protected void syncABTesting(ParkLibComponent parkLibComponent) {
        ABTestingUtils.callABTesting(this, parkLibComponent);

        AppConfiguration appConfigurationLocal = parkLibComponent.getAppConfig();
        ABTestingHelper abTestingHelper = parkLibComponent.getABTestingHelper();
        abTestingHelper.init(this);

        Map<String, Object> globalParameters = new HashMap<>();
        // The only global parameter is parkApp, set to the configured destination code. The
        // callback receives this application.
        globalParameters.put("parkApp", appConfigurationLocal.getAppDestinationCode());

        abTestingHelper.executeRequest(
                "Android_Dashboard_Buy_Tickets_CTA_Mbox",
                null,
                globalParameters,
                new BuyTicketsCtaCallback(this));
    }
}
