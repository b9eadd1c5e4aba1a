/*
 * Builds FinderActivityAnalytics instances for Dagger. The factory keeps the two providers and
 * asks each of them for a value on every get() call, then passes both values to the analytics
 * constructor.
 */
package com.evtetec.wdpro.park.finder;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderActivityAnalytics_Factory implements Factory<FinderActivityAnalytics> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DashboardLinkCategoryProvider> linkCategoryProvider;

  private FinderActivityAnalytics_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DashboardLinkCategoryProvider> linkCategoryProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, in get().
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert linkCategoryProvider != null;
    this.linkCategoryProvider = linkCategoryProvider;
  }

  @Override
  public FinderActivityAnalytics get() {  
    // Each call constructs a new instance from freshly provided dependencies.
    return new FinderActivityAnalytics(analyticsHelperProvider.get(), linkCategoryProvider.get());
  }

  public static Factory<FinderActivityAnalytics> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DashboardLinkCategoryProvider> linkCategoryProvider) {
    return new FinderActivityAnalytics_Factory(analyticsHelperProvider, linkCategoryProvider);
  }
}
