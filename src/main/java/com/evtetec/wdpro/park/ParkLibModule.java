/*
 * Supplies the park library's bindings. Many static methods simply return a concrete
 * implementation under its interface. Three of them wrap implementations in proxies from the
 * shared ProxyFactory. The instance methods build small helper classes that keep a reference back
 * to this module. Every provider is marked @Singleton. The constructor takes the device locale.
 */
package com.evtetec.wdpro.park;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.evtetec.wdpro.aligator.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.LocationMonitorEventListener;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClient;
import com.evtetec.wdpro.facility.business.FacilitySearchApiClientImpl;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl;
import com.evtetec.wdpro.httpclient.BulkHttpApiClient;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.DefaultModelValidator;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.HttpClientAdapter;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.midichlorian.CacheSpec;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader;
import com.evtetec.wdpro.midichlorian.UIThreadEnforcer;
import com.evtetec.wdpro.park.activities.LoaderActivity;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.ProfileInfoDelegateAdapter;
import com.evtetec.wdpro.park.helpers.LegalNavigation;
import com.evtetec.wdpro.park.helpers.LegalNavigationHelper;
import com.evtetec.wdpro.park.httpclient.authentication.AuthenticatorHandler;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationManager;
import com.evtetec.wdpro.park.manager.RemoteConfigManager;
import com.evtetec.wdpro.park.manager.RemoteConfigManagerImpl;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;
import com.evtetec.wdpro.profile_ui.sso.SSOHelper;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClient;
import com.evtetec.wdpro.vendomatic.api.RemoteConfigApiClientImpl;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.squareup.otto.StickyEventBus;

import java.util.Locale;
import java.util.Set;

import javax.inject.Singleton;

public class ParkLibModule {

    public ParkLibModule(Locale originalDeviceLocale) {
        this.originalDeviceLocale = originalDeviceLocale;
    }

    private final Locale originalDeviceLocale;

    @Singleton
    static LocationMonitor.LocationMonitorListener provideLocationMonitorListener(LocationMonitorEventListener listener) {
        return listener;
    }

    @Singleton
    static FacilitySearchApiClient providesFacilitySearch(FacilitySearchApiClientImpl facilitySearchApiClient) {
        return facilitySearchApiClient;
    }

    @Singleton
    static FacilityUIManager providesFacilityManager(ProxyFactory proxyFactory, FacilityUIManagerImpl facilityManager) {
        return proxyFactory.createProxy(facilityManager, false, false);
    }

    @Singleton
    static AuthenticationManager provideAuthenticationManager(ParkAuthenticationManager parkAuthenticationManager) {
        return parkAuthenticationManager;
    }

    @Singleton
    static ProxyFactory provideProxyFactory(InvocationCallableFactory invocationCallableFactory) {
        // Pairs the callable factory with a new UIThreadEnforcer. All three proxied bindings in
        // this module take this ProxyFactory.
        return new ProxyFactory(invocationCallableFactory, new UIThreadEnforcer());
    }

    /**
     * An instance method rather than static, because the poster it builds is handed this module.
     */
    @Singleton
    InvocationCallableFactory provideInvocationCallableFactory(StickyEventBus bus, InvocationCache invocationCache) {
        // Events of proxied UI calls reach the bus on the main thread.
        return new InvocationCallableFactory(new StickyEventPosterImpl(this, bus), invocationCache);
    }

    @Singleton
    static BulkHttpApiClient provideBulkHttpClientAdapter(OAuthApiClient client, HttpApiClient httpApiClient, CommonsEnvironment environment) {
        // The base URL is read from the environment once, when this provider runs.
        return new BulkHttpApiClient(client, httpApiClient, environment.getServiceBaseUrl());
    }

    @Singleton
    HttpApiClient.InterceptorFactory provideInterceptors(Settings settings, DisneyLocale locale) {
        // Interceptors depend on the locale and on the soft-launch setting.
        // SoftLaunchInterceptorFactory decides their order per call.
        return new SoftLaunchInterceptorFactory(this, locale, settings);
    }

    @Singleton
    static Decoder provideDecoder() {
        // Uses the GsonDecoder variant with a DefaultModelValidator and takes no inputs.
        return new Decoder.GsonDecoder(new DefaultModelValidator());
    }

    @Singleton
    static RemoteConfigManager provideVendomaticManager(ProxyFactory proxyFactory,
                                                        RemoteConfigManagerImpl vendomaticManager) {
        return proxyFactory.createProxy(vendomaticManager, false, false);

    }

    @Singleton
    static RemoteConfigApiClient provideRemoteConfigApiClient(ProxyFactory proxyFactory,
                                                              RemoteConfigApiClientImpl vendomaticManager) {
        return proxyFactory.createProxy(vendomaticManager, false, false);

    }

    @Singleton
    static DisneyLocale providesLocale(Context context) {
        // Reads environment_language and environment_region, which are separate resource keys from
        // the locale keys ParkApplication uses.
        String language = context.getString(R.string.environment_language);
        String region = context.getString(R.string.environment_region);
        return new DisneyLocale(language, region);
    }

    @Singleton
    protected static Set<Class<? extends BaseActivity>> providesExcludedClasses() {
        return Sets.newHashSet(
                SplashActivity.class,
                TutorialSecondLevelActivity.class,
                LoaderActivity.class);
    }

    @Singleton
    static AccessibilityManager providesAccessibilityManager(Context context) {
        // getSystemService returns Object, hence the cast.
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Singleton
    static HttpClientAdapter providesClientAdapter(OkHttpClientAdapter okHttpClientAdapter) {
        return okHttpClientAdapter;
    }

    @Singleton
    protected LegalNavigation provideLegalNavigation(Context context, AnalyticsHelper analyticsHelper) {
        return new LegalNavigationHelper(context, analyticsHelper);
    }

    @Singleton
    protected static InvocationCache provideInvocationCache() {

        // One default loader is shared by the default spec and the extra region added below.
        SimpleInvocationCacheLoader defaultCacheLoader = new SimpleInvocationCacheLoader();

        // Passed to CacheSpec as its base spec string. Region overrides go into regionsSpecMap
        // afterwards.
        CacheSpec cacheSpec = new CacheSpec("maximumSize=10000,expireAfterWrite=5m");

        // RefUnifyMessaging results get their own region that refreshes almost immediately
        Preconditions.checkNotNull(RefUnifyMessaging.class, "The cachedType name cannot be null.");
        Preconditions.checkNotNull("maximumSize=10000,refreshAfterWrite=1s", "The spec name cannot be null.");
        // The key is the simple class name, RefUnifyMessaging. Any other class with the same
        // simple name would map to this same entry.
        cacheSpec.regionsSpecMap.put(RefUnifyMessaging.class.getSimpleName(), "maximumSize=10000,refreshAfterWrite=1s");

        return new InvocationCache(defaultCacheLoader, cacheSpec);
    }

    @Singleton
    public static AuthenticatorListener provideAuthenticatorHandler(AuthenticatorHandler authenticatorHandler) {
        return authenticatorHandler;
    }

    @Singleton
    public static SSOHelper provideSSOHelper(SSOParksHelper ssoParksHelper) {
        return ssoParksHelper;
    }

    @Singleton
    public Navigator.NavigationListener providesNavigationListener(Context context, AuthenticationManager authenticationManager) {
        return new LoginRequiredNavigationListener(this, authenticationManager, context);
    }

    @Singleton
    public ProfileInfoDelegateAdapter.ProfileInfoNavigationEntry provideProfileInfoNavigationEntry(Context context) {
        return new ProfileInfoNavigationEntryImpl(this, context);
    }

    @Singleton
    public ProfilePluginProvider provideProfilePluginProvider() {
        return new ProfilePluginProviderImpl(this);
    }
}
