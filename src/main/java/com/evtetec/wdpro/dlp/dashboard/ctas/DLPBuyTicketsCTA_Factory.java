/*
 * Builds DLPBuyTicketsCTA instances for the Dagger graph. create stores a members injector and
 * providers for AnalyticsHelper and MarketsHelper. Each get pulls one value from each provider in
 * constructor order, constructs the call-to-action, and hands it through the members injector
 * before returning it. No instance is kept, so repeated get calls build new objects.
 */
package com.evtetec.wdpro.dlp.dashboard.ctas;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.dlp.helper.MarketsHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DLPBuyTicketsCTA_Factory implements Factory<DLPBuyTicketsCTA> {
  private final MembersInjector<DLPBuyTicketsCTA> dLPBuyTicketsCTAMembersInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<MarketsHelper> marketsHelperProvider;

  @Override
  public DLPBuyTicketsCTA get() {
    return MembersInjectors.injectMembers(
        dLPBuyTicketsCTAMembersInjector,
        new DLPBuyTicketsCTA(analyticsHelperProvider.get(), marketsHelperProvider.get()));
  }

  public static Factory<DLPBuyTicketsCTA> create(
      MembersInjector<DLPBuyTicketsCTA> dLPBuyTicketsCTAMembersInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<MarketsHelper> marketsHelperProvider) {
    return new DLPBuyTicketsCTA_Factory(
        dLPBuyTicketsCTAMembersInjector, analyticsHelperProvider, marketsHelperProvider);
  }

  private DLPBuyTicketsCTA_Factory(
      MembersInjector<DLPBuyTicketsCTA> dLPBuyTicketsCTAMembersInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<MarketsHelper> marketsHelperProvider) {
    // Guards against a null dependency only when assertions are enabled; with them off, a null is
    // stored and surfaces as an exception on the first get.
    assert dLPBuyTicketsCTAMembersInjector != null;
    this.dLPBuyTicketsCTAMembersInjector = dLPBuyTicketsCTAMembersInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert marketsHelperProvider != null;
    this.marketsHelperProvider = marketsHelperProvider;
  }
}
