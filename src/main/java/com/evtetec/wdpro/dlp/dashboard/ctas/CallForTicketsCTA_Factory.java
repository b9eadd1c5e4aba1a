/*
 * Builds CallForTicketsCTA instances for the Dagger graph. create captures a members injector and
 * two providers. Each get call asks the providers for a Context and an AnalyticsHelper, passes
 * them to the constructor, then runs the members injector on the new object. Nothing is cached
 * here, so every get yields a fresh instance.
 */
package com.evtetec.wdpro.dlp.dashboard.ctas;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CallForTicketsCTA_Factory implements Factory<CallForTicketsCTA> {
  private final MembersInjector<CallForTicketsCTA> callForTicketsCTAMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  @Override
  public CallForTicketsCTA get() {
    return MembersInjectors.injectMembers(
        callForTicketsCTAMembersInjector,
        new CallForTicketsCTA(contextProvider.get(), analyticsHelperProvider.get()));
  }

  public static Factory<CallForTicketsCTA> create(
      MembersInjector<CallForTicketsCTA> callForTicketsCTAMembersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new CallForTicketsCTA_Factory(
        callForTicketsCTAMembersInjector, contextProvider, analyticsHelperProvider);
  }

  private CallForTicketsCTA_Factory(
      MembersInjector<CallForTicketsCTA> callForTicketsCTAMembersInjector,
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These checks only run when assertions are enabled; otherwise a null argument is stored and
    // fails later in get.
    assert callForTicketsCTAMembersInjector != null;
    this.callForTicketsCTAMembersInjector = callForTicketsCTAMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }
}
