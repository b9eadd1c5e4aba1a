/*
 * Produces a LegalNavigation object for injection. On each get it fetches an Android Context and
 * an AnalyticsHelper from their providers and passes them to the instance method
 * ParkLibModule.provideLegalNavigation. Nothing is cached, so repeated get calls build a result
 * each time unless the module method itself reuses one.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.park.helpers.LegalNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideLegalNavigationFactory implements Factory<LegalNavigation> {
  private final ParkLibModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  @Override
  public LegalNavigation get() {
    // The Context is fetched first, then the AnalyticsHelper. A null return from the module
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLegalNavigation(contextProvider.get(), analyticsHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideLegalNavigationFactory(ParkLibModule module, Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These checks apply only under -ea. Without it, a null module or provider is stored and
    // causes a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * This is the only public way to create the factory, because the constructor is private.
   */
  public static Factory<LegalNavigation> create(ParkLibModule module, Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ParkLibModule_ProvideLegalNavigationFactory(module, contextProvider, analyticsHelperProvider);
  }
}
