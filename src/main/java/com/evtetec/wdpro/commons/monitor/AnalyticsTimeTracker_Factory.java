/*
 * Dagger factory that builds a new AnalyticsTimeTracker on each get() from one analytics helper
 * provider. The start time and the sent flag live on each tracker, so a fresh tracker would report
 * again.
 */
package com.evtetec.wdpro.commons.monitor;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsTimeTracker_Factory implements Factory<AnalyticsTimeTracker> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private AnalyticsTimeTracker_Factory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Checked only with assertions enabled.
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AnalyticsTimeTracker get() {
    return new AnalyticsTimeTracker(analyticsHelperProvider.get());
  }

  public static Factory<AnalyticsTimeTracker> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AnalyticsTimeTracker_Factory(analyticsHelperProvider);
  }
}
