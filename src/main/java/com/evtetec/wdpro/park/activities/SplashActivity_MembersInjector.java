/*
 * Sets SplashActivity's five injected fields, each from its own Provider. create takes the
 * providers in the same order as the fields and stores them; injectMembers then draws one value
 * from each provider and assigns it. SplashActivity's onCreate calls inject before it reads
 * analyticsTimeTracker or the navigation entries provider, so that order must stay.
 */
package com.evtetec.wdpro.park.activities;

import com.evtetec.wdpro.commons.monitor.AnalyticsTimeTracker;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.park.sync.Vendomatic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * One provider per injected field; get is called on every injectMembers, so whether the activity
   * receives a shared or a new instance depends on how the provider is bound.
   */
  private final Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<FinderNavigationEntriesProvider> finderNavigationEntriesProviderProvider;

  private final Provider<SplashAnimationHelper> splashAnimationHelperProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  private SplashActivity_MembersInjector(
      Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<FinderNavigationEntriesProvider> finderNavigationEntriesProviderProvider,
      Provider<SplashAnimationHelper> splashAnimationHelperProvider,
      Provider<Vendomatic> vendomaticProvider) {
    // These asserts run only when Java assertions are enabled; without them a null provider is
    // stored and only fails when its get is called.
    assert analyticsTimeTrackerProvider != null;
    this.analyticsTimeTrackerProvider = analyticsTimeTrackerProvider;
    assert locationMonitorProvider != null;
    this.locationMonitorProvider = locationMonitorProvider;
    assert finderNavigationEntriesProviderProvider != null;
    this.finderNavigationEntriesProviderProvider = finderNavigationEntriesProviderProvider;
    assert splashAnimationHelperProvider != null;
    this.splashAnimationHelperProvider = splashAnimationHelperProvider;
    assert vendomaticProvider != null;
    this.vendomaticProvider = vendomaticProvider;
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<AnalyticsTimeTracker> analyticsTimeTrackerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<FinderNavigationEntriesProvider> finderNavigationEntriesProviderProvider,
      Provider<SplashAnimationHelper> splashAnimationHelperProvider,
      Provider<Vendomatic> vendomaticProvider) {
    return new SplashActivity_MembersInjector(analyticsTimeTrackerProvider, locationMonitorProvider, finderNavigationEntriesProviderProvider, splashAnimationHelperProvider, vendomaticProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if one provider's get throws, the fields after it
    // stay null.
    instance.analyticsTimeTracker = analyticsTimeTrackerProvider.get();
    instance.locationMonitor = locationMonitorProvider.get();
    instance.finderNavigationEntriesProvider = finderNavigationEntriesProviderProvider.get();
    instance.splashAnimationHelper = splashAnimationHelperProvider.get();
    instance.vendomatic = vendomaticProvider.get();
  }
}
