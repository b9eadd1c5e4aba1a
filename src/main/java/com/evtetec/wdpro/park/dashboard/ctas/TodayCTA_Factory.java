package com.evtetec.wdpro.park.dashboard.ctas;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for TodayCTA that holds a members injector and a provider for each constructor
 * argument. Every get call reads each provider anew, builds a new TodayCTA and applies the members
 * injector to it.
 */
public final class TodayCTA_Factory implements Factory<TodayCTA> {
  private final MembersInjector<TodayCTA> todayCTAMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider;

  @Override
  public TodayCTA get() {  
    // Member injection runs on the finished object, so the TodayCTA constructor cannot rely on any
    // member-injected field.
    return MembersInjectors.injectMembers(todayCTAMembersInjector, new TodayCTA(contextProvider.get(), analyticsHelperProvider.get(), dashboardLinkCategoryProvider.get()));
  }

  /**
   * This constructor is private; create is the only way to get an instance.
   */
  private TodayCTA_Factory(MembersInjector<TodayCTA> todayCTAMembersInjector, Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider) {
    // These checks run only when assertions are enabled at runtime; without them a null provider
    // is accepted here and throws a NullPointerException at the first get.
    assert todayCTAMembersInjector != null;
    this.todayCTAMembersInjector = todayCTAMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert dashboardLinkCategoryProvider != null;
    this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
  }

  public static Factory<TodayCTA> create(MembersInjector<TodayCTA> todayCTAMembersInjector, Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider) {  
    return new TodayCTA_Factory(todayCTAMembersInjector, contextProvider, analyticsHelperProvider, dashboardLinkCategoryProvider);
  }
}
