/*
 * Builds a FacilityUIAnalyticsTracker for Dagger from two providers. create stores the providers,
 * and each get call asks both providers for a value and passes them to a new tracker, so every
 * call yields a distinct tracker instance.
 */
package com.evtetec.wdpro.facilityui.analytics;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityUIAnalyticsTracker_Factory implements Factory<FacilityUIAnalyticsTracker> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  @Override
  public FacilityUIAnalyticsTracker get() {
    // Providers are queried when get runs, not when the factory is created.
    return new FacilityUIAnalyticsTracker(analyticsHelperProvider.get(), locationMonitorProvider.get());
  }

  private FacilityUIAnalyticsTracker_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LocationMonitor> locationMonitorProvider) {
    // These asserts reject null providers only when assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException inside get.
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert locationMonitorProvider != null;
    this.locationMonitorProvider = locationMonitorProvider;
  }

  public static Factory<FacilityUIAnalyticsTracker> create(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LocationMonitor> locationMonitorProvider) {
    return new FacilityUIAnalyticsTracker_Factory(analyticsHelperProvider, locationMonitorProvider);
  }
}
