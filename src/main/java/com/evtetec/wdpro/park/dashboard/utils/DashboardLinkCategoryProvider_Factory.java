/*
 * Dagger factory that builds a DashboardLinkCategoryProvider from an AuthenticationManager and an
 * AnalyticsHelper, fetched from their providers on each get() call. The constructor is private, so
 * create is the only way to obtain the factory.
 */
package com.evtetec.wdpro.park.dashboard.utils;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardLinkCategoryProvider_Factory implements Factory<DashboardLinkCategoryProvider> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private DashboardLinkCategoryProvider_Factory(Provider<AuthenticationManager> authenticationManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These asserts reject null providers only when Java assertions are enabled. Otherwise a null
    // provider fails later, when get() is called.
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public DashboardLinkCategoryProvider get() {
    // Each call creates a new provider object and queries both providers again.
    return new DashboardLinkCategoryProvider(authenticationManagerProvider.get(), analyticsHelperProvider.get());
  }

  public static Factory<DashboardLinkCategoryProvider> create(Provider<AuthenticationManager> authenticationManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new DashboardLinkCategoryProvider_Factory(authenticationManagerProvider, analyticsHelperProvider);
  }
}
