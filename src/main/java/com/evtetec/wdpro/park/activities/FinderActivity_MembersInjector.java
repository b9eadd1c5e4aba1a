/*
 * Sets sixteen package-visible fields of FinderActivity, one from each provider held here. The
 * providers come in through create in a fixed order and are stored by the private constructor.
 * They are asked for values only when injectMembers runs; nothing is fetched during construction.
 * Each field is assigned in declaration order from its own provider, so what a FinderActivity ends
 * up holding depends on the bindings behind the providers.
 */
package com.evtetec.wdpro.park.activities;

import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.finders.UpdateTask;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.util.WaitTimesUpdateTask;
import com.evtetec.wdpro.park.AppConfiguration;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.park.finder.FinderActivityAnalytics;
import com.evtetec.wdpro.park.finder.FinderActivityPresenter;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.park.util.GooglePlayServicesChecker;
import com.evtetec.wdpro.ref_unify_messaging.deeplink.DeepLinkDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinderActivity_MembersInjector implements MembersInjector<FinderActivity> {
  /**
   * Each provider stands for one field of FinderActivity; whether its get returns a shared object
   * or a new one is decided by the binding behind it, not here.
   */
  private final Provider<FacilityUIManager> facilityManagerProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<AppConfiguration> appConfigProvider;

  private final Provider<FinderConfiguration> finderConfigurationProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  private final Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<UpdateTask> updateTaskProvider;

  private final Provider<MapConfiguration> mapConfigurationProvider;

  /**
   * Supplies the DashboardLinkCategoryProvider written to linkCategoryProvider.
   */
  private final Provider<DashboardLinkCategoryProvider> linkCategoryProviderProvider;

  private final Provider<DeepLinkDelegate> deepLinkDelegateProvider;

  private final Provider<GooglePlayServicesChecker> googlePlayServicesCheckerProvider;

  private final Provider<SplashAnimationHelper> splashAnimationHelperProvider;

  private final Provider<FinderActivityAnalytics> finderAnalyticsProvider;

  private final Provider<FinderActivityPresenter> finderActivityPresenterProvider;

  /**
   * Last of the sixteen; its field is also assigned last.
   */
  private final Provider<WaitTimesUpdateTask> waitTimesUpdateTaskProvider;

  /**
   * All sixteen parameter types differ, so swapping two arguments in create or here fails to
   * compile rather than putting a value into the wrong field.
   */
  private FinderActivity_MembersInjector(
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<Settings> settingsProvider,
      Provider<AppConfiguration> appConfigProvider,
      Provider<FinderConfiguration> finderConfigurationProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<UpdateTask> updateTaskProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<DashboardLinkCategoryProvider> linkCategoryProviderProvider,
      Provider<DeepLinkDelegate> deepLinkDelegateProvider,
      Provider<GooglePlayServicesChecker> googlePlayServicesCheckerProvider,
      Provider<SplashAnimationHelper> splashAnimationHelperProvider,
      Provider<FinderActivityAnalytics> finderAnalyticsProvider,
      Provider<FinderActivityPresenter> finderActivityPresenterProvider,
      Provider<WaitTimesUpdateTask> waitTimesUpdateTaskProvider) {
    // These assertions run only when Java assertions are enabled; with them off, a null provider
    // shows up as a NullPointerException when injectMembers calls get on it.
    assert facilityManagerProvider != null;
    this.facilityManagerProvider = facilityManagerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert finderConfigurationProvider != null;
    this.finderConfigurationProvider = finderConfigurationProvider;
    assert vendomaticProvider != null;
    this.vendomaticProvider = vendomaticProvider;
    assert analyticsTimeTrackerProvider != null;
    this.analyticsTimeTrackerProvider = analyticsTimeTrackerProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
    assert updateTaskProvider != null;
    this.updateTaskProvider = updateTaskProvider;
    assert mapConfigurationProvider != null;
    this.mapConfigurationProvider = mapConfigurationProvider;
    assert linkCategoryProviderProvider != null;
    this.linkCategoryProviderProvider = linkCategoryProviderProvider;
    assert deepLinkDelegateProvider != null;
    this.deepLinkDelegateProvider = deepLinkDelegateProvider;
    assert googlePlayServicesCheckerProvider != null;
    this.googlePlayServicesCheckerProvider = googlePlayServicesCheckerProvider;
    assert splashAnimationHelperProvider != null;
    this.splashAnimationHelperProvider = splashAnimationHelperProvider;
    assert finderAnalyticsProvider != null;
    this.finderAnalyticsProvider = finderAnalyticsProvider;
    assert finderActivityPresenterProvider != null;
    this.finderActivityPresenterProvider = finderActivityPresenterProvider;
    assert waitTimesUpdateTaskProvider != null;
    this.waitTimesUpdateTaskProvider = waitTimesUpdateTaskProvider;
  }

  /**
   * The only way to obtain the injector, since the constructor is private; it passes its arguments
   * through unchanged and in the same order.
   */
  public static MembersInjector<FinderActivity> create(
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<Settings> settingsProvider,
      Provider<AppConfiguration> appConfigProvider,
      Provider<FinderConfiguration> finderConfigurationProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<UpdateTask> updateTaskProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<DashboardLinkCategoryProvider> linkCategoryProviderProvider,
      Provider<DeepLinkDelegate> deepLinkDelegateProvider,
      Provider<GooglePlayServicesChecker> googlePlayServicesCheckerProvider,
      Provider<SplashAnimationHelper> splashAnimationHelperProvider,
      Provider<FinderActivityAnalytics> finderAnalyticsProvider,
      Provider<FinderActivityPresenter> finderActivityPresenterProvider,
      Provider<WaitTimesUpdateTask> waitTimesUpdateTaskProvider) {
    return new FinderActivity_MembersInjector(
        facilityManagerProvider,
        settingsProvider,
        appConfigProvider,
        finderConfigurationProvider,
        vendomaticProvider,
        analyticsTimeTrackerProvider,
        facilityConfigProvider,
        updateTaskProvider,
        mapConfigurationProvider,
        linkCategoryProviderProvider,
        deepLinkDelegateProvider,
        googlePlayServicesCheckerProvider,
        splashAnimationHelperProvider,
        finderAnalyticsProvider,
        finderActivityPresenterProvider,
        waitTimesUpdateTaskProvider);
  }

  /**
   * Writes every field each time it runs, so a second call on the same activity overwrites all
   * sixteen fields with new results from the providers.
   */
  @Override
  public void injectMembers(FinderActivity instance) {
    // Rejects a null activity before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another; if a provider's get throws, the fields above keep their
    // new values and the ones below keep whatever they held before.
    instance.facilityManager = facilityManagerProvider.get();
    instance.settings = settingsProvider.get();
    instance.appConfig = appConfigProvider.get();
    instance.finderConfiguration = finderConfigurationProvider.get();
    instance.vendomatic = vendomaticProvider.get();
    instance.analyticsTimeTracker = analyticsTimeTrackerProvider.get();
    instance.facilityConfig = facilityConfigProvider.get();
    // updateTask and waitTimesUpdateTask come from separate providers of different types,
    // UpdateTask and WaitTimesUpdateTask, and are set independently.
    instance.updateTask = updateTaskProvider.get();
    instance.mapConfiguration = mapConfigurationProvider.get();
    instance.linkCategoryProvider = linkCategoryProviderProvider.get();
    // The deep link delegate is fetched and set before the Play services checker; each get happens
    // once per injection.
    instance.deepLinkDelegate = deepLinkDelegateProvider.get();
    instance.googlePlayServicesChecker = googlePlayServicesCheckerProvider.get();
    // The splash helper, analytics and presenter are fetched in this order, so any of them built
    // on demand is created after the twelve fields above are set.
    instance.splashAnimationHelper = splashAnimationHelperProvider.get();
    instance.finderAnalytics = finderAnalyticsProvider.get();
    instance.finderActivityPresenter = finderActivityPresenterProvider.get();
    // Final assignment; once it returns, each of the sixteen fields holds what its provider gave,
    // which is null only if that provider returned null.
    instance.waitTimesUpdateTask = waitTimesUpdateTaskProvider.get();
  }
}
