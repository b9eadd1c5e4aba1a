/*
 * Dagger factory for ParkHoursCTA. create stores a members injector and one provider per
 * constructor argument. Each get call then pulls a fresh value from every provider, constructs the
 * CTA and runs the members injector on it.
 */
package com.evtetec.wdpro.park.dashboard.ctas;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParkHoursCTA_Factory implements Factory<ParkHoursCTA> {
  private final MembersInjector<ParkHoursCTA> parkHoursCTAMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider;

  @Override
  public ParkHoursCTA get() {  
    // Construction comes before member injection, so fields set by the members injector are not
    // yet available inside the ParkHoursCTA constructor.
    return MembersInjectors.injectMembers(parkHoursCTAMembersInjector, new ParkHoursCTA(contextProvider.get(), analyticsHelperProvider.get(), dashboardLinkCategoryProvider.get()));
  }

  /**
   * This constructor is private, so instances come only through create.
   */
  private ParkHoursCTA_Factory(MembersInjector<ParkHoursCTA> parkHoursCTAMembersInjector, Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws a NullPointerException only when get calls it.
    assert parkHoursCTAMembersInjector != null;
    this.parkHoursCTAMembersInjector = parkHoursCTAMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert dashboardLinkCategoryProvider != null;
    this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
  }

  public static Factory<ParkHoursCTA> create(MembersInjector<ParkHoursCTA> parkHoursCTAMembersInjector, Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider) {  
    return new ParkHoursCTA_Factory(parkHoursCTAMembersInjector, contextProvider, analyticsHelperProvider, dashboardLinkCategoryProvider);
  }
}
