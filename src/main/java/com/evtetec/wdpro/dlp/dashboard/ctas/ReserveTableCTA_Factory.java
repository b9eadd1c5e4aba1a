/*
 * Builds ReserveTableCTA instances for the Dagger graph. create keeps a members injector plus
 * Context and AnalyticsHelper providers. Each get takes one value from each provider, constructs
 * the call-to-action, and passes it through the members injector before returning it. No instance
 * is stored here, so each get makes a new object.
 */
package com.evtetec.wdpro.dlp.dashboard.ctas;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReserveTableCTA_Factory implements Factory<ReserveTableCTA> {
  private final MembersInjector<ReserveTableCTA> reserveTableCTAMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  @Override
  public ReserveTableCTA get() {
    return MembersInjectors.injectMembers(
        reserveTableCTAMembersInjector,
        new ReserveTableCTA(contextProvider.get(), analyticsHelperProvider.get()));
  }

  public static Factory<ReserveTableCTA> create(
      MembersInjector<ReserveTableCTA> reserveTableCTAMembersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ReserveTableCTA_Factory(
        reserveTableCTAMembersInjector, contextProvider, analyticsHelperProvider);
  }

  private ReserveTableCTA_Factory(
      MembersInjector<ReserveTableCTA> reserveTableCTAMembersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Checked only when assertions are enabled; otherwise a null is kept and breaks the first get.
    assert reserveTableCTAMembersInjector != null;
    this.reserveTableCTAMembersInjector = reserveTableCTAMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }
}
