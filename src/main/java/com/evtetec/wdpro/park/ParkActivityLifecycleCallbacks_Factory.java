/*
 * Creates ParkActivityLifecycleCallbacks instances for the Dagger graph from twelve providers, one
 * per constructor parameter. The static create method wraps the providers in a factory, and each
 * get() call asks every provider for its current value in constructor order and returns a newly
 * constructed callbacks object; the factory itself keeps no instance. Callers that want one shared
 * callbacks object must scope or cache the result, since repeated get() calls never return the
 * same object.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.commons.TakeOverManager;
import com.evtetec.wdpro.park.manager.RemoteConfigManager;
import com.evtetec.wdpro.park.monitor.AnalyticsAccessibilityTracker;
import com.evtetec.wdpro.park.monitor.ReachabilityHelper;
import com.evtetec.wdpro.park.settings.DBManager;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkActivityLifecycleCallbacks_Factory implements Factory<ParkActivityLifecycleCallbacks> {
  /**
   * Providers are held rather than their values, so dependencies are resolved at each get() call,
   * not when the factory is created.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<ABTestingHelper> abTestingHelperProvider;

  private final Provider<AnalyticsAccessibilityTracker> accessibilityTrackerProvider;

  private final Provider<TakeOverManager> takeOverManagerProvider;

  private final Provider<DBManager> dbManagerProvider;

  private final Provider<ReachabilityHelper> reachabilityHelperProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<SSOParksHelper> ssoParksHelperProvider;

  /**
   * Private so instances come only through create; all twelve parameter types differ, so passing
   * providers in the wrong order fails to compile instead of miswiring a dependency.
   */
  private ParkActivityLifecycleCallbacks_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
                                                 Provider<Bus> busProvider,
                                                 Provider<CrashHelper> crashHelperProvider,
                                                 Provider<AppConfiguration> appConfigurationProvider,
                                                 Provider<ABTestingHelper> abTestingHelperProvider,
                                                 Provider<AnalyticsAccessibilityTracker> accessibilityTrackerProvider,
                                                 Provider<TakeOverManager> takeOverManagerProvider,
                                                 Provider<DBManager> dbManagerProvider,
                                                 Provider<ReachabilityHelper> reachabilityHelperProvider,
                                                 Provider<Vendomatic> vendomaticProvider,
                                                 Provider<RemoteConfigManager> remoteConfigManagerProvider,
                                                 Provider<SSOParksHelper> ssoParksHelperProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and the failure surfaces as a NullPointerException on the first get().
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert crashHelperProvider != null;
    this.crashHelperProvider = crashHelperProvider;
    assert appConfigurationProvider != null;
    this.appConfigurationProvider = appConfigurationProvider;
    assert abTestingHelperProvider != null;
    this.abTestingHelperProvider = abTestingHelperProvider;
    assert accessibilityTrackerProvider != null;
    this.accessibilityTrackerProvider = accessibilityTrackerProvider;
    assert takeOverManagerProvider != null;
    this.takeOverManagerProvider = takeOverManagerProvider;
    assert dbManagerProvider != null;
    this.dbManagerProvider = dbManagerProvider;
    assert reachabilityHelperProvider != null;
    this.reachabilityHelperProvider = reachabilityHelperProvider;
    assert vendomaticProvider != null;
    this.vendomaticProvider = vendomaticProvider;
    assert remoteConfigManagerProvider != null;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    assert ssoParksHelperProvider != null;
    this.ssoParksHelperProvider = ssoParksHelperProvider;
  }

  /**
   * Not cached: every call constructs a new callbacks object and calls get() on all twelve
   * providers, so providers without their own scoping also yield fresh dependencies.
   */
  @Override
  public ParkActivityLifecycleCallbacks get() {
    // Argument order matches the callbacks constructor: analytics, bus, crash, configuration, A/B
    // testing, accessibility, take-over, database, reachability, vendomatic, remote config, SSO.
    return new ParkActivityLifecycleCallbacks(
        analyticsHelperProvider.get(),
        busProvider.get(),
        crashHelperProvider.get(),
        appConfigurationProvider.get(),
        abTestingHelperProvider.get(),
        accessibilityTrackerProvider.get(),
        takeOverManagerProvider.get(),
        dbManagerProvider.get(),
        reachabilityHelperProvider.get(),
        vendomaticProvider.get(),
        remoteConfigManagerProvider.get(),
        ssoParksHelperProvider.get());
  }

  /**
   * Static entry point returning the Factory interface type; it only stores the providers, so a
   * misconfigured provider fails only once get() is called.
   */
  public static Factory<ParkActivityLifecycleCallbacks> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ABTestingHelper> abTestingHelperProvider,
      Provider<AnalyticsAccessibilityTracker> accessibilityTrackerProvider,
      Provider<TakeOverManager> takeOverManagerProvider,
      Provider<DBManager> dbManagerProvider,
      Provider<ReachabilityHelper> reachabilityHelperProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<SSOParksHelper> ssoParksHelperProvider) {
    return new ParkActivityLifecycleCallbacks_Factory(
        analyticsHelperProvider,
        busProvider,
        crashHelperProvider,
        appConfigurationProvider,
        abTestingHelperProvider,
        accessibilityTrackerProvider,
        takeOverManagerProvider,
        dbManagerProvider,
        reachabilityHelperProvider,
        vendomaticProvider,
        remoteConfigManagerProvider,
        ssoParksHelperProvider);
  }
}
