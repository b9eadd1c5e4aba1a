package com.evtetec.wdpro.dlp;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.TakeOverManager;
import com.evtetec.wdpro.commons.TakeOverManager_Factory;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker_Factory;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker_Factory;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.dlp.activities.InformationRetentionDisclaimerPopupActivity;
import com.evtetec.wdpro.dlp.fragments.InformationRetentionDisclaimerFragment;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.finders.UpdateTask;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.util.WaitTimesUpdateTask;
import com.evtetec.wdpro.facilityui.util.WaitTimesUpdateTask_Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;
import com.evtetec.wdpro.park.ParkActivityLifecycleCallbacks;
import com.evtetec.wdpro.park.ParkActivityLifecycleCallbacks_Factory;
import com.evtetec.wdpro.park.ParkLibComponent;
import com.evtetec.wdpro.park.SSOParksHelper;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.AboutActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.FinderActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalSecondLevelActivity;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalSecondLevelActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.activities.SplashActivity_MembersInjector;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity;
import com.evtetec.wdpro.park.activities.TutorialSecondLevelActivity_MembersInjector;
import com.evtetec.wdpro.park.dashboard.DashboardConfig;
import com.evtetec.wdpro.park.dashboard.adapters.DashboardAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.DashboardAdapter_Factory;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider_Factory;
import com.evtetec.wdpro.park.distinctly.DistinctlyDashboardAnimationRules;
import com.evtetec.wdpro.park.finder.FinderActivityAnalytics;
import com.evtetec.wdpro.park.finder.FinderActivityAnalytics_Factory;
import com.evtetec.wdpro.park.finder.FinderActivityPresenter;
import com.evtetec.wdpro.park.finder.FinderActivityPresenter_Factory;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment;
import com.evtetec.wdpro.park.fragments.DashboardAnonymousFragment_MembersInjector;
import com.evtetec.wdpro.park.fragments.tutorial.TutorialPage;
import com.evtetec.wdpro.park.helpers.LegalNavigation;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService;
import com.evtetec.wdpro.park.httpclient.authentication.ParkAuthenticationService_MembersInjector;
import com.evtetec.wdpro.park.manager.RemoteConfigManager;
import com.evtetec.wdpro.park.monitor.AnalyticsAccessibilityTracker;
import com.evtetec.wdpro.park.monitor.AnalyticsAccessibilityTracker_Factory;
import com.evtetec.wdpro.park.monitor.ReachabilityHelper;
import com.evtetec.wdpro.park.monitor.ReachabilityHelper_Factory;
import com.evtetec.wdpro.park.settings.DBManager;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.park.splash.SplashAnimationConfig;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper_Factory;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.park.util.GooglePlayServicesChecker;
import com.evtetec.wdpro.park.util.GooglePlayServicesChecker_Factory;
import com.evtetec.wdpro.profile_ui.di.ProfileComponent;
import com.evtetec.wdpro.ref_unify_messaging.GcmIntentService;
import com.evtetec.wdpro.ref_unify_messaging.GcmIntentService_MembersInjector;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingComponent;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessagingConfig;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.DeepLinkDelegate;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.DeepLinkDelegate_Factory;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.ui.DeepLinkDispatcherActivity_MembersInjector;
import com.evtetec.wdpro.support.fragments.CarouselFragment;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root object graph for the app. It hands out the child components and injects the application and
 * the information-retention disclaimer screens. The provider fields below are read by the inner
 * component classes when those are constructed, so they must all be assigned before any child
 * component getter is called.
 */
public final class DaggerDLPComponent implements DLPComponent {
  private Provider<Context> providesContextProvider;
  private Provider<AccessibilityManager> providesAccessibilityManagerProvider;
  private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;

  private Provider<Bus> provideBusProvider;
  private Provider<TakeOverManager.TakeOverActions> providesTakeOverActionsProvider;
  private Provider<ReachabilityMonitor> provideReachabilityMonitorProvider;
  private Provider<LocationMonitor> provideLocationMonitorProvider;
  private Provider<RefUnifyMessagingConfig> provideRefUnifyMessagingConfigProvider;
  private Provider<Set<Class<? extends BaseActivity>>> providesExcludedClassesProvider;
  private Provider<Settings> provideSettingsProvider;
  private Provider<AppConfiguration> providesAppConfigurationProvider;
  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
  private Provider<SSOParksHelper> sSOParksHelperProvider;
  private Provider<CrashHelper> provideCrashHelperProvider;
  private Provider<ABTestingHelper> provideABTestingHelperProvider;
  private Provider<DBManager> providesDatabasesProvider;
  private Provider<Vendomatic> vendomaticProvider;
  private Provider<RemoteConfigManager> provideVendomaticManagerProvider;
  private Provider<FinderNavigationEntriesProvider> providesFinderNavigationEntriesProvider;
  private Provider<MapConfiguration> providesMapConstantsProvider;
  private Provider<FacilityConfig> provideFacilityConfigProvider;
  private Provider<List<Property>> providesPropertiesProvider;
  private Provider<FacilityUIManager> providesFacilityManagerProvider;
  private Provider<ArrayList<CarouselFragment.CarouselItem>> provideCarouselFacilityTypesProvider;
  private Provider<List<SplashAnimationConfig>> provideSplashAnimationConfigsProvider;
  private Provider<ArrayList<TutorialPage>> providesInstallTutorialPagesProvider;
  private Provider<ArrayList<TutorialPage>> providesUpgradeTutorialPagesProvider;
  private Provider<LegalNavigation> provideLegalNavigationProvider;
  private Provider<FinderConfiguration> provideFinderConfigurationProvider;
  private Provider<UpdateTask> provideUpdateTaskProvider;
  private Provider<DashboardConfig> providesDashboardConfigProvider;
  private Provider<FinderActivityAnalytics> finderActivityAnalyticsProvider;
  private Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider;
  private Provider<DelegateAdapter> provideSubtitleAdapterProvider;
  private Provider<DelegateAdapter> provideAboutAndPrivacyAdapterProvider;

  private Provider<DelegateAdapter> provideLoaderAdapterProvider;

  private Provider<DelegateAdapter> provideTitleSectionAdapterProvider;
  private Provider<DistinctlyDashboardAnimationRules> provideDistinctlyAnimationRulesProvider;
  private Provider<DelegateAdapter> provideCTASectionAdapterProvider;
  private Provider<DelegateAdapter> provideProfileInfoAdapterProvider;
  private Provider<DelegateAdapter> provideLoginAdapterProvider;
  private Provider<DelegateAdapter> provideSpotlightAdapterProvider;
  private Provider<DelegateAdapter> provideWelcomeToAdapterProvider;

  private Provider<DelegateAdapter> provideAnchorPointDelegateAdapterProvider;
  private Provider<DelegateAdapter> provideRefreshSectionAdapterProvider;

  private MembersInjector<DLPApplication> dLPApplicationMembersInjector;
  private MembersInjector<InformationRetentionDisclaimerPopupActivity> informationRetentionDisclaimerPopupActivityMembersInjector;
  private MembersInjector<InformationRetentionDisclaimerFragment> informationRetentionDisclaimerFragmentMembersInjector;

  /**
   * Entry point for building the graph. Instances come only from here, because the shown code
   * declares no public constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public FacilityUIComponent getFacilityUIComponent() {
    // Each call returns a fresh child component. Nothing is cached on this object, so callers that
    // need one shared instance must hold on to the returned value.
    return new FacilityUIComponentImpl();
  }

  @Override
  public ParkLibComponent getParkLibComponent() {
    // A new ParkLibComponentImpl per call also means new scoped providers. Objects that are single
    // within one instance, such as ParkActivityLifecycleCallbacks, are not shared between two
    // calls of this getter.
    return new ParkLibComponentImpl();
  }

  @Override
  public ProfileComponent getProfileComponent() {
    return new ProfileComponentImpl();
  }

  @Override
  public RefUnifyMessagingComponent getRefUnifyMessagingComponent() {
    return new RefUnifyMessagingComponentImpl();
  }

  @Override
  public CommonsComponent getCommonsComponent() {
    return new CommonsComponentImpl();
  }

  @Override
  public void inject(DLPApplication dlpApplication) {
    // Fills the injectable fields of an application object that was created elsewhere. It does not
    // construct anything itself.
    dLPApplicationMembersInjector.injectMembers(dlpApplication);
  }

  @Override
  public void inject(InformationRetentionDisclaimerPopupActivity activity) {
    informationRetentionDisclaimerPopupActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InformationRetentionDisclaimerFragment fragment) {
    informationRetentionDisclaimerFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both injectors take the same messaging config provider. That provider is captured when this
   * object is constructed, not when inject is called.
   */
  private final class RefUnifyMessagingComponentImpl implements RefUnifyMessagingComponent {
    private MembersInjector<DeepLinkDispatcherActivity> deepLinkDispatcherActivityMembersInjector =
        DeepLinkDispatcherActivity_MembersInjector.create(provideRefUnifyMessagingConfigProvider);
    private MembersInjector<GcmIntentService> gcmIntentServiceMembersInjector =
        GcmIntentService_MembersInjector.create(provideRefUnifyMessagingConfigProvider);

    private RefUnifyMessagingComponentImpl() {
    }

    @Override
    public void inject(final DeepLinkDispatcherActivity object) {
      deepLinkDispatcherActivityMembersInjector.injectMembers(object);

    }

    @Override
    public void inject(final GcmIntentService object) {
      gcmIntentServiceMembersInjector.injectMembers(object);
    }
  }

  /**
   * Field initializers here run in textual order when the object is built. A provider may only use
   * providers declared above it, because Java rejects forward references by simple name in
   * instance initializers. Reordering these fields can therefore break compilation.
   */
  private final class ParkLibComponentImpl implements ParkLibComponent {

    /**
     * DoubleCheck.provider memoizes the factory. The first get() builds the tracker, and every
     * later get() on this instance returns that same object, even under concurrent calls.
     */
    private Provider<AnalyticsAccessibilityTracker> analyticsAccessibilityTrackerProvider =
        DoubleCheck.provider(AnalyticsAccessibilityTracker_Factory.create(
            providesContextProvider, providesAccessibilityManagerProvider, provideAnalyticsHelperProvider));

    private Provider<AnalyticsReachabilityTracker> analyticsReachabilityTrackerProvider =
        DoubleCheck.provider(AnalyticsReachabilityTracker_Factory.create(
            providesContextProvider, provideBusProvider, provideReachabilityMonitorProvider, provideLocationMonitorProvider, provideAnalyticsHelperProvider));

    /**
     * Not wrapped in DoubleCheck, so every get() builds a new TakeOverManager. The lifecycle
     * callbacks below receive their own instance this way.
     */
    private Provider<TakeOverManager> takeOverManagerProvider =
        TakeOverManager_Factory.create(providesTakeOverActionsProvider, provideBusProvider);

    /**
     * This line depends on analyticsReachabilityTrackerProvider from above. Declaring it earlier
     * would reference a field that is not yet initialized.
     */
    private Provider<ReachabilityHelper> reachabilityHelperProvider = DoubleCheck.provider(ReachabilityHelper_Factory
        .create(provideBusProvider, provideReachabilityMonitorProvider, sSOParksHelperProvider,
            analyticsReachabilityTrackerProvider, providesExcludedClassesProvider));

    /**
     * This is the widest dependency list in the class. It uses the memoized trackers and
     * reachability helper declared above plus the per-call TakeOverManager, so the memoized parts
     * are shared with other users of this component instance.
     */
    private Provider<ParkActivityLifecycleCallbacks> parkActivityLifecycleCallbacksProvider =
        DoubleCheck.provider(ParkActivityLifecycleCallbacks_Factory.create(
            provideAnalyticsHelperProvider, provideBusProvider, provideCrashHelperProvider, providesAppConfigurationProvider,
            provideABTestingHelperProvider, analyticsAccessibilityTrackerProvider, takeOverManagerProvider,
            providesDatabasesProvider, reachabilityHelperProvider,
            vendomaticProvider, provideVendomaticManagerProvider, sSOParksHelperProvider));

    @Override
    public ParkActivityLifecycleCallbacks getParkActivityLifecycleCallbacks() {
      // Returns the same callbacks object on every call for this component instance, because the
      // provider is memoized.
      return this.parkActivityLifecycleCallbacksProvider.get();
    }

    private Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider =
        DoubleCheck.provider(AnalyticsTimeTracker_Factory.create(provideAnalyticsHelperProvider));

    private Provider<SplashAnimationHelper> splashAnimationHelperProvider =
        DoubleCheck.provider(SplashAnimationHelper_Factory
            .create(providesContextProvider, vendomaticProvider, provideSplashAnimationConfigsProvider, providesAppConfigurationProvider));

    /**
     * The analytics time tracker and splash helper here are the memoized ones. FinderActivity,
     * injected from this same instance, receives the same objects.
     */
    private MembersInjector<SplashActivity> splashActivityMembersInjector = SplashActivity_MembersInjector.create(
        analyticsTimeTrackerProvider,
        provideLocationMonitorProvider, providesFinderNavigationEntriesProvider,
        splashAnimationHelperProvider, vendomaticProvider);

    @Override
    public void inject(final SplashActivity object) {
      splashActivityMembersInjector.injectMembers(object);
    }

    private MembersInjector<TutorialSecondLevelActivity> tutorialSecondLevelActivityMembersInjector =
        TutorialSecondLevelActivity_MembersInjector.create(
            providesAppConfigurationProvider,
            providesInstallTutorialPagesProvider,
            providesUpgradeTutorialPagesProvider);

    @Override
    public void inject(final TutorialSecondLevelActivity object) {
      tutorialSecondLevelActivityMembersInjector.injectMembers(object);
    }

    private MembersInjector<AboutActivity> aboutActivityMembersInjector = AboutActivity_MembersInjector.create(
        providesAppConfigurationProvider,
        provideLegalNavigationProvider);

    @Override
    public void inject(final AboutActivity object) {
      aboutActivityMembersInjector.injectMembers(object);
    }

    private MembersInjector<PrivacyAndLegalSecondLevelActivity> privacyAndLegalSecondLevelActivityMembersInjector =
        PrivacyAndLegalSecondLevelActivity_MembersInjector.create(
            provideLegalNavigationProvider);

    @Override
    public void inject(final PrivacyAndLegalSecondLevelActivity object) {
      privacyAndLegalSecondLevelActivityMembersInjector.injectMembers(object);
    }

    private MembersInjector<ParkAuthenticationService> parkAuthenticationServiceMembersInjector =
        ParkAuthenticationService_MembersInjector
            .create(provideAuthenticationManagerProvider);

    @Override
    public void inject(final ParkAuthenticationService object) {
      parkAuthenticationServiceMembersInjector.injectMembers(object);
    }

    /**
     * This field shadows the outer class field of the same name. Every reference inside this
     * class, including the finder analytics and dashboard injectors, resolves to this memoized
     * provider and not the outer one.
     */
    private Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider =
        DoubleCheck.provider(DashboardLinkCategoryProvider_Factory
            .create(provideAuthenticationManagerProvider, provideAnalyticsHelperProvider));

    private Provider<DeepLinkDelegate> deepLinkDelegateProvider =
        DoubleCheck.provider(DeepLinkDelegate_Factory.create(provideRefUnifyMessagingConfigProvider));

    private Provider<GooglePlayServicesChecker> googlePlayServicesCheckerProvider = DoubleCheck.provider(GooglePlayServicesChecker_Factory.create());

    /**
     * This field also shadows an outer field of the same name. It is built from the inner
     * dashboardLinkCategoryProvider, so the presenter and FinderActivity share one analytics
     * object per component instance.
     */
    private Provider<FinderActivityAnalytics> finderActivityAnalyticsProvider =
        DoubleCheck.provider(FinderActivityAnalytics_Factory.create(provideAnalyticsHelperProvider,
            dashboardLinkCategoryProvider));

    private Provider<FinderActivityPresenter> finderActivityPresenterProvider =
        DoubleCheck.provider(FinderActivityPresenter_Factory.create(providesContextProvider,
            finderActivityAnalyticsProvider, provideCrashHelperProvider, providesFinderNavigationEntriesProvider,
            provideReachabilityMonitorProvider, providesFacilityManagerProvider,
            provideAuthenticationManagerProvider, provideFacilityConfigProvider,
            providesPropertiesProvider, provideCarouselFacilityTypesProvider));

    /**
     * Unscoped, so each injection of FinderActivity gets a new WaitTimesUpdateTask.
     */
    private Provider<WaitTimesUpdateTask> waitTimesUpdateTaskProvider =
        WaitTimesUpdateTask_Factory.create(providesFacilityManagerProvider, provideBusProvider);

    /**
     * The argument order has to match the order that FinderActivity_MembersInjector.create
     * declares. Several arguments share a generic shape, so a swap might still compile yet wire
     * the wrong object.
     */
    private MembersInjector<FinderActivity> finderActivityMembersInjector = FinderActivity_MembersInjector.create(providesFacilityManagerProvider,
        provideSettingsProvider, providesAppConfigurationProvider, provideFinderConfigurationProvider,
        vendomaticProvider, analyticsTimeTrackerProvider, provideFacilityConfigProvider,
        provideUpdateTaskProvider, providesMapConstantsProvider, dashboardLinkCategoryProvider,
        deepLinkDelegateProvider, googlePlayServicesCheckerProvider, splashAnimationHelperProvider,
        finderActivityAnalyticsProvider, finderActivityPresenterProvider, waitTimesUpdateTaskProvider);

    @Override
    public void inject(final FinderActivity object) {
      finderActivityMembersInjector.injectMembers(object);
    }

    /*
     * DashboardAnonymousFragment members; the map is keyed by dashboard view type.
     */
    private Provider<Map<Integer, Provider<DelegateAdapter>>> namedMapOfIntegerAndProviderOfDelegateAdapterProvider =
        MapProviderFactory.<Integer, DelegateAdapter> builder(11)
            .put(15001, provideTitleSectionAdapterProvider)
            .put(15009, provideCTASectionAdapterProvider)
            .put(15002, provideSubtitleAdapterProvider)
            .put(15010, provideAboutAndPrivacyAdapterProvider)
            .put(15011, provideProfileInfoAdapterProvider)
            .put(15000, provideLoaderAdapterProvider)
            .put(15015, provideLoginAdapterProvider)
            .put(15016, provideSpotlightAdapterProvider)
            .put(15017, provideWelcomeToAdapterProvider)
            .put(15019, provideAnchorPointDelegateAdapterProvider)
            .put(15020, provideRefreshSectionAdapterProvider)
            .build();
    /**
     * Turns the map of providers into a map of adapters. Each adapter provider is invoked whenever
     * the map itself is requested. With eleven entries, one dashboard adapter construction
     * resolves eleven delegate adapters at once.
     */
    private Provider<Map<Integer, DelegateAdapter>> namedMapOfIntegerAndDelegateAdapterProvider =
        MapFactory.<Integer, DelegateAdapter> create(namedMapOfIntegerAndProviderOfDelegateAdapterProvider);
    /**
     * DashboardAdapter gets a no-op members injector, so only its constructor arguments are
     * supplied. The raw cast is needed only to make the generic type of noOp() fit the factory
     * parameter. The provider is unscoped, so each injection creates a new adapter and a new
     * adapter map.
     */
    private Provider<DashboardAdapter> dashboardAdapterProvider =
        DashboardAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), namedMapOfIntegerAndDelegateAdapterProvider);
    /**
     * Combines the unscoped dashboard adapter with the memoized link category provider. Fragments
     * injected from one component instance therefore differ in adapter but share link category
     * logic.
     */
    private MembersInjector<DashboardAnonymousFragment> dashboardAnonymousFragmentMembersInjector =
        DashboardAnonymousFragment_MembersInjector
            .create(
                providesDashboardConfigProvider, dashboardAdapterProvider, dashboardLinkCategoryProvider,
                vendomaticProvider, provideDistinctlyAnimationRulesProvider);

    /**
     * Injects fields into a fragment the framework already created. Calling it again on the same
     * fragment replaces the adapter with a new one.
     */
    @Override
    public void inject(final DashboardAnonymousFragment object) {
      dashboardAnonymousFragmentMembersInjector.injectMembers(object);
    }
  }

}
