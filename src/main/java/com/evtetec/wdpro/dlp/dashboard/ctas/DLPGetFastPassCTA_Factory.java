/*
 * Builds DLPGetFastPassCTA instances for the Dagger graph. create wraps a members injector and
 * providers for AnalyticsHelper and MarketsHelper. Each get draws one value from each provider,
 * passes them to the constructor, and runs the members injector on the result before returning it.
 * The factory keeps no instance, so each get call constructs a new one.
 */
package com.evtetec.wdpro.dlp.dashboard.ctas;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.dlp.helper.MarketsHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DLPGetFastPassCTA_Factory implements Factory<DLPGetFastPassCTA> {
  private final MembersInjector<DLPGetFastPassCTA> dLPGetFastPassCTAMembersInjector;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<MarketsHelper> marketsHelperProvider;

  @Override
  public DLPGetFastPassCTA get() {
    // Providers are read in argument order, analytics first, so any side effects of obtaining the
    // analytics helper happen before those of the markets helper.
    return MembersInjectors.injectMembers(
        dLPGetFastPassCTAMembersInjector,
        new DLPGetFastPassCTA(analyticsHelperProvider.get(), marketsHelperProvider.get()));
  }

  public static Factory<DLPGetFastPassCTA> create(
      MembersInjector<DLPGetFastPassCTA> dLPGetFastPassCTAMembersInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<MarketsHelper> marketsHelperProvider) {
    return new DLPGetFastPassCTA_Factory(
        dLPGetFastPassCTAMembersInjector, analyticsHelperProvider, marketsHelperProvider);
  }

  private DLPGetFastPassCTA_Factory(
      MembersInjector<DLPGetFastPassCTA> dLPGetFastPassCTAMembersInjector,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<MarketsHelper> marketsHelperProvider) {
    assert dLPGetFastPassCTAMembersInjector != null;
    this.dLPGetFastPassCTAMembersInjector = dLPGetFastPassCTAMembersInjector;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert marketsHelperProvider != null;
    this.marketsHelperProvider = marketsHelperProvider;
  }
}
