/*
 * Dagger factory for FlaggableAnalyticsHelper: create stores a context provider and an analytics
 * helper provider, and each get() builds a new wrapper from fresh provider values, which reads the
 * stored flag again in its constructor.
 */
package com.evtetec.wdpro.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlaggableAnalyticsHelper_Factory implements Factory<FlaggableAnalyticsHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  @Override
  public FlaggableAnalyticsHelper get() {
    return new FlaggableAnalyticsHelper(contextProvider.get(), analyticsHelperProvider.get());
  }

  private FlaggableAnalyticsHelper_Factory(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Asserted only when Java assertions are enabled; a null provider otherwise fails at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static Factory<FlaggableAnalyticsHelper> create(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FlaggableAnalyticsHelper_Factory(contextProvider, analyticsHelperProvider);
  }
}
