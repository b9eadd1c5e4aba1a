/*
 * Dagger factory for AnalyticsReachabilityTracker. create() stores five providers. Each get()
 * pulls one value from each provider in order (context, bus, reachability monitor, location
 * monitor, analytics helper) and passes them to the injected constructor. The result is not
 * null-checked, since a constructor call cannot return null. Each get() builds a new tracker, so
 * any single-instance behaviour comes from how the component wraps this factory.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsReachabilityTracker_Factory
    implements Factory<AnalyticsReachabilityTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private AnalyticsReachabilityTracker_Factory(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These checks run only with Java assertions enabled; without them a null provider surfaces as
    // a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert reachabilityMonitorProvider != null;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    assert locationMonitorProvider != null;
    this.locationMonitorProvider = locationMonitorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AnalyticsReachabilityTracker get() {
    // Each provider is called once per get(), so unscoped dependencies are built anew for every
    // tracker.
    return new AnalyticsReachabilityTracker(
        contextProvider.get(),
        busProvider.get(),
        reachabilityMonitorProvider.get(),
        locationMonitorProvider.get(),
        analyticsHelperProvider.get());
  }

  public static Factory<AnalyticsReachabilityTracker> create(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AnalyticsReachabilityTracker_Factory(
        contextProvider,
        busProvider,
        reachabilityMonitorProvider,
        locationMonitorProvider,
        analyticsHelperProvider);
  }
}
