/*
 * Supplies LoginDelegateAdapter instances to Dagger from seven Providers, one for each constructor
 * argument: analytics helper, context, profile manager, Vendomatic, link category provider,
 * authentication manager and finder analytics. create() wraps the providers, and the constructor
 * checks each one with an assert. get() calls each provider in constructor order and passes the
 * results straight to the adapter's constructor, so every get() returns a new adapter.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.park.finder.FinderActivityAnalytics;
import com.evtetec.wdpro.park.sync.Vendomatic;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginDelegateAdapter_Factory implements Factory<LoginDelegateAdapter> {
  /**
   * Each field holds a Provider rather than the dependency, so dependencies are resolved only when
   * get() runs, under whatever scope each provider applies.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  private final Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<FinderActivityAnalytics> finderAnalyticsProvider;

  private LoginDelegateAdapter_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<FinderActivityAnalytics> finderAnalyticsProvider) {  
    // These asserts run only when JVM assertions are enabled; when they are off, a null provider
    // is stored and throws a NullPointerException on the first get().
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert vendomaticProvider != null;
    this.vendomaticProvider = vendomaticProvider;
    assert dashboardLinkCategoryProvider != null;
    this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
    assert finderAnalyticsProvider != null;
    this.finderAnalyticsProvider = finderAnalyticsProvider;
  }

  @Override
  public LoginDelegateAdapter get() {  
    // Providers are queried in the same order as the constructor parameters; all seven types
    // differ, so a mismatch would fail to compile rather than pass values in the wrong slots.
    return new LoginDelegateAdapter(
        analyticsHelperProvider.get(),
        contextProvider.get(),
        profileManagerProvider.get(),
        vendomaticProvider.get(),
        dashboardLinkCategoryProvider.get(),
        authenticationManagerProvider.get(),
        finderAnalyticsProvider.get());
  }

  /**
   * The only way to obtain this factory, since the constructor is private.
   */
  public static Factory<LoginDelegateAdapter> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<Vendomatic> vendomaticProvider,
      Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<FinderActivityAnalytics> finderAnalyticsProvider) {  
    return new LoginDelegateAdapter_Factory(
        analyticsHelperProvider,
        contextProvider,
        profileManagerProvider,
        vendomaticProvider,
        dashboardLinkCategoryProvider,
        authenticationManagerProvider,
        finderAnalyticsProvider);
  }
}
