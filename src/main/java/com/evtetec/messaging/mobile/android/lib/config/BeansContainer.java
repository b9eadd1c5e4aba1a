/*
 * Builds the messaging library's service objects lazily and keeps one instance of each in a map
 * keyed by its class. Every getter follows the same pattern: if its class key is absent, it calls
 * the getters for its constructor arguments, stores the new object and returns the stored one cast
 * to its type. Because dependencies are fetched through those getters, objects such as
 * SessionHolder, SettingsProvider and TaskExecutor are shared by every service built from this
 * container. The first call to a top-level getter builds its whole dependency chain in argument
 * order.
 */
package com.evtetec.messaging.mobile.android.lib.config;

import com.evtetec.messaging.mobile.android.lib.manager.AutoGuestIdProvider;
import com.evtetec.messaging.mobile.android.lib.service.AnalyticsService;
import com.evtetec.messaging.mobile.android.lib.service.DeviceService;
import com.evtetec.messaging.mobile.android.lib.service.GuestService;
import com.evtetec.messaging.mobile.android.lib.service.GuestSessionService;
import com.evtetec.messaging.mobile.android.lib.service.ProfileService;
import com.evtetec.messaging.mobile.android.lib.service.TaskExecutor;
import com.evtetec.messaging.mobile.android.lib.service.TaskPreExecutor;
import com.evtetec.messaging.mobile.android.lib.service.VersionService;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsSessionHolder;
import com.evtetec.messaging.mobile.android.lib.service.analytics.AnalyticsTaskExecutor;
import com.evtetec.messaging.mobile.android.lib.util.LocationErrorInjector;
import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.analytics.AnalyticsSessionFactory;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;

import java.util.HashMap;

public class BeansContainer {

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares one map.
     */
    private static BeansContainer instance;
    /**
     * Holds at most one object per class key; an entry placed here under a class key before its
     * getter runs is returned instead of a new one, and a value of the wrong type fails with
     * ClassCastException at the getter's cast.
     */
    public HashMap<Class, Object> beans;

    private BeansContainer(HashMap<Class, Object> beans) {
        this.beans = beans;
    }

    /**
     * The null check is not synchronized.
     */
    public static BeansContainer getInstance() {
        if (instance == null) {
            instance = new BeansContainer(new HashMap<Class, Object>());
        }
        return instance;
    }

    /**
     * On an empty map the arguments are evaluated left to right, creating ContextProvider,
     * SettingsProvider, WebServiceFactory, SessionHolder, ProfileService, VersionService,
     * DeviceIdProvider and DeviceService before GuestService, nine entries in all.
     */
    public final GuestService getGuestService() {
        if (!beans.containsKey(GuestService.class)) {
            beans.put(
                GuestService.class,
                new GuestService(
                    getWebServiceFactory(),
                    getProfileService(),
                    getDeviceIdProvider(),
                    getDeviceService(),
                    getSettingsProvider(),
                    getSessionHolder()));
        }
        return (GuestService) beans.get(GuestService.class);
    }

    /**
     * The context provider call only registers that entry as a side effect; neither DeviceService
     * nor VersionService receives it as an argument.
     */
    private DeviceService getDeviceService() {
        if (!beans.containsKey(DeviceService.class)) {
            // makes sure the context provider bean exists
            getContextProvider();
            beans.put(DeviceService.class, new DeviceService(getVersionService()));
        }
        return (DeviceService) beans.get(DeviceService.class);
    }

    private VersionService getVersionService() {
        if (!beans.containsKey(VersionService.class)) {
            // makes sure the context provider bean exists
            getContextProvider();
            beans.put(VersionService.class,
                new VersionService());
        }
        return (VersionService) beans.get(VersionService.class);
    }

    private ProfileService getProfileService() {
        if (!beans.containsKey(ProfileService.class)) {
            beans.put(ProfileService.class,
                new ProfileService(getWebServiceFactory(),
                    getSessionHolder()));
        }
        return (ProfileService) beans.get(ProfileService.class);
    }

    /**
     * GuestService is built before AutoGuestIdProvider here, so when AutoGuestIdProvider asks for
     * it the existing instance is reused. The two do not depend on each other in a loop:
     * GuestService's arguments do not include AutoGuestIdProvider. This also pulls in the whole
     * analytics chain through getAnalyticsService.
     */
    public final GuestSessionService getSessionService() {
        if (!beans.containsKey(GuestSessionService.class)) {
            beans.put(
                GuestSessionService.class,
                new GuestSessionService(
                    getGuestService(),
                    getAutoGuestIdProvider(),
                    getSessionHolder(),
                    getAnalyticsService()));
        }
        return (GuestSessionService) beans.get(GuestSessionService.class);
    }

    private AutoGuestIdProvider getAutoGuestIdProvider() {
        if (!beans.containsKey(AutoGuestIdProvider.class)) {
            beans.put(AutoGuestIdProvider.class,
                new AutoGuestIdProvider(getContextProvider(), getGuestService()));
        }
        return (AutoGuestIdProvider) beans.get(AutoGuestIdProvider.class);
    }

    /**
     * Shared by ProfileService, GuestService, GuestSessionService, AnalyticsSessionFactory and
     * AnalyticsService, so session state set through one of them is the same object the others
     * read.
     */
    public final SessionHolder getSessionHolder() {
        if (!beans.containsKey(SessionHolder.class)) {
            beans.put(SessionHolder.class, new SessionHolder());
        }
        return (SessionHolder) beans.get(SessionHolder.class);
    }

    /**
     * Public so callers can obtain the same provider that GuestService was given; it reuses the
     * VersionService instance that DeviceService also receives.
     */
    public final DeviceIdProvider getDeviceIdProvider() {
        if (!beans.containsKey(DeviceIdProvider.class)) {
            beans.put(
                DeviceIdProvider.class,
                new DeviceIdProvider(
                    getContextProvider(),
                    getSettingsProvider(),
                    getVersionService()));
        }
        return (DeviceIdProvider) beans.get(DeviceIdProvider.class);
    }

    private ContextProvider getContextProvider() {
        if (!beans.containsKey(ContextProvider.class)) {
            beans.put(ContextProvider.class, new ContextProvider());
        }
        return (ContextProvider) beans.get(ContextProvider.class);
    }

    /**
     * Receives both the analytics-specific executor and the general TaskExecutor; the latter is
     * the same instance later handed to TaskPreExecutor.
     */
    public final AnalyticsService getAnalyticsService() {
        if (!beans.containsKey(AnalyticsService.class)) {
            beans.put(
                AnalyticsService.class,
                new AnalyticsService(
                    getWebServiceFactory(),
                    getAnalyticsSessionFactory(),
                    getAnalyticsTaskExecutor(),
                    getTaskExecutor(),
                    getAnalyticsSessionHolder(),
                    getSessionHolder(),
                    getSettingsProvider()));
        }
        return (AnalyticsService) beans.get(AnalyticsService.class);
    }

    private AnalyticsTaskExecutor getAnalyticsTaskExecutor() {
        if (!beans.containsKey(AnalyticsTaskExecutor.class)) {
            beans.put(AnalyticsTaskExecutor.class,
                new AnalyticsTaskExecutor(getLocationProvider()));
        }
        return (AnalyticsTaskExecutor) beans.get(AnalyticsTaskExecutor.class);
    }

    /**
     * Constructing LocationProvider immediately builds a GoogleApiClient from the application
     * context, so the context must be available before analytics is first requested.
     */
    private LocationProvider getLocationProvider() {
        if (!beans.containsKey(LocationProvider.class)) {
            beans.put(LocationProvider.class,
                new LocationProvider(
                    getContextProvider(),
                    getSettingsProvider(),
                    getLocationErrorInjector()));
        }
        return (LocationProvider) beans.get(LocationProvider.class);
    }

    private LocationErrorInjector getLocationErrorInjector() {
        if (!beans.containsKey(LocationErrorInjector.class)) {
            beans.put(LocationErrorInjector.class,
                new LocationErrorInjector());
        }
        return (LocationErrorInjector) beans.get(LocationErrorInjector.class);
    }

    /**
     * Gets the same AnalyticsSessionHolder that AnalyticsService receives, so sessions it creates
     * are visible through that service.
     */
    private AnalyticsSessionFactory getAnalyticsSessionFactory() {
        if (!beans.containsKey(AnalyticsSessionFactory.class)) {
            beans.put(AnalyticsSessionFactory.class,
                new AnalyticsSessionFactory(getContextProvider(), getSessionHolder(), getAnalyticsSessionHolder()));
        }
        return (AnalyticsSessionFactory) beans.get(AnalyticsSessionFactory.class);
    }

    private AnalyticsSessionHolder getAnalyticsSessionHolder() {
        if (!beans.containsKey(AnalyticsSessionHolder.class)) {
            beans.put(AnalyticsSessionHolder.class,
                new AnalyticsSessionHolder());
        }
        return (AnalyticsSessionHolder) beans.get(AnalyticsSessionHolder.class);
    }

    /**
     * Depends only on SettingsProvider, which makes it one of the first objects created by most
     * top-level getters.
     */
    public final WebServiceFactory getWebServiceFactory() {
        if (!beans.containsKey(WebServiceFactory.class)) {
            beans.put(
                WebServiceFactory.class,
                new WebServiceFactory(getSettingsProvider()));
        }

        return (WebServiceFactory) beans.get(WebServiceFactory.class);
    }

    /**
     * Built from ContextProvider and requested by nearly every other getter, so it is created on
     * the first top-level call.
     */
    public final SettingsProvider getSettingsProvider() {
        if (!beans.containsKey(SettingsProvider.class)) {
            beans.put(
                SettingsProvider.class,
                new SettingsProvider(getContextProvider()));
        }
        return (SettingsProvider) beans.get(SettingsProvider.class);
    }

    /**
     * On an empty map this call builds almost the entire graph: TaskExecutor first, then
     * GuestSessionService with GuestService, AnalyticsService, and the location and analytics
     * session objects.
     */
    public final TaskPreExecutor getTaskPreExecutor() {
        if (!beans.containsKey(TaskPreExecutor.class)) {
            beans.put(
                TaskPreExecutor.class,
                new TaskPreExecutor(
                    getTaskExecutor(),
                    getSessionService(),
                    getSettingsProvider()));
        }
        return (TaskPreExecutor) beans.get(TaskPreExecutor.class);
    }

    /**
     * Has no dependencies; the single instance is shared between AnalyticsService and
     * TaskPreExecutor.
     */
    private TaskExecutor getTaskExecutor() {
        if (!beans.containsKey(TaskExecutor.class)) {
            beans.put(
                TaskExecutor.class,
                new TaskExecutor());
        }
        return (TaskExecutor) beans.get(TaskExecutor.class);
    }
}
