/*
 * Dagger factory that builds an AdobeAnalyticsHelper from two providers: create stores them, and
 * each get() call constructs a new instance with a fresh value from each provider, environment
 * first, then crash helper.
 */
package com.evtetec.wdpro.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdobeAnalyticsHelper_Factory implements Factory<AdobeAnalyticsHelper> {
  private final Provider<AnalyticsEnvironment> analyticsEnvironmentProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  @Override
  public AdobeAnalyticsHelper get() {
    return new AdobeAnalyticsHelper(analyticsEnvironmentProvider.get(), crashHelperProvider.get());
  }

  private AdobeAnalyticsHelper_Factory(
      Provider<AnalyticsEnvironment> analyticsEnvironmentProvider,
      Provider<CrashHelper> crashHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // kept and fails at get().
    assert analyticsEnvironmentProvider != null;
    this.analyticsEnvironmentProvider = analyticsEnvironmentProvider;
    assert crashHelperProvider != null;
    this.crashHelperProvider = crashHelperProvider;
  }

  public static Factory<AdobeAnalyticsHelper> create(
      Provider<AnalyticsEnvironment> analyticsEnvironmentProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new AdobeAnalyticsHelper_Factory(analyticsEnvironmentProvider, crashHelperProvider);
  }
}
