/*
 * Builds ReachabilityHelper instances from five providers. create stores them, asserting each is
 * non-null when assertions are enabled. get resolves the bus, reachability monitor, SSO helper,
 * analytics tracker and excluded activity set and passes them to the constructor in that order.
 * Nothing is cached here, so each get call yields a separate helper with its own banner flag and
 * current activity.
 */
package com.evtetec.wdpro.park.monitor;

import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.monitor.AnalyticsReachabilityTracker;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.park.SSOParksHelper;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ReachabilityHelper_Factory implements Factory<ReachabilityHelper> {
  private final Provider<Bus> busProvider;
  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;
  private final Provider<SSOParksHelper> ssoParksHelperProvider;
  private final Provider<AnalyticsReachabilityTracker> reachabilityTrackerProvider;
  /**
   * Supplies the set of activity classes handed to the helper as excludedClassSet.
   */
  private final Provider<Set<Class<? extends BaseActivity>>> excludedClassSetProvider;

  private ReachabilityHelper_Factory(Provider<Bus> busProvider, Provider<ReachabilityMonitor> reachabilityMonitorProvider, Provider<SSOParksHelper> ssoParksHelperProvider, Provider<AnalyticsReachabilityTracker> reachabilityTrackerProvider, Provider<Set<Class<? extends BaseActivity>>> excludedClassSetProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert reachabilityMonitorProvider != null;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    assert ssoParksHelperProvider != null;
    this.ssoParksHelperProvider = ssoParksHelperProvider;
    assert reachabilityTrackerProvider != null;
    this.reachabilityTrackerProvider = reachabilityTrackerProvider;
    assert excludedClassSetProvider != null;
    this.excludedClassSetProvider = excludedClassSetProvider;
  }

  @Override
  public ReachabilityHelper get() {
    // Each provider is resolved anew on every call; whether they return shared objects depends on
    // their own scoping.
    return new ReachabilityHelper(busProvider.get(), reachabilityMonitorProvider.get(), ssoParksHelperProvider.get(), reachabilityTrackerProvider.get(), excludedClassSetProvider.get());
  }

  /**
   * The constructor is private, so instances come only through this static method.
   */
  public static Factory<ReachabilityHelper> create(Provider<Bus> busProvider, Provider<ReachabilityMonitor> reachabilityMonitorProvider, Provider<SSOParksHelper> ssoParksHelperProvider, Provider<AnalyticsReachabilityTracker> reachabilityTrackerProvider, Provider<Set<Class<? extends BaseActivity>>> excludedClassSetProvider) {
    return new ReachabilityHelper_Factory(busProvider, reachabilityMonitorProvider, ssoParksHelperProvider, reachabilityTrackerProvider, excludedClassSetProvider);
  }
}
