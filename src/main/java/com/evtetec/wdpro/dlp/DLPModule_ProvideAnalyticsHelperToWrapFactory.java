/*
 * Supplies an AnalyticsHelper to the dependency graph by taking an AdobeAnalyticsHelper from its
 * provider and passing it to DLPModule.provideAnalyticsHelperToWrap. Callers get an instance
 * through create and then call get, which repeats the lookup on every call and rejects a null
 * result.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideAnalyticsHelperToWrapFactory implements Factory<AnalyticsHelper> {
  private final DLPModule module;

  private final Provider<AdobeAnalyticsHelper> adobeAnalyticsHelperProvider;

  private DLPModule_ProvideAnalyticsHelperToWrapFactory(
      DLPModule module, Provider<AdobeAnalyticsHelper> adobeAnalyticsHelperProvider) {
    assert module != null;
    this.module = module;
    assert adobeAnalyticsHelperProvider != null;
    this.adobeAnalyticsHelperProvider = adobeAnalyticsHelperProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // Each call fetches a value from the provider again. A null from the module method raises a
    // NullPointerException carrying the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        DLPModule.provideAnalyticsHelperToWrap(adobeAnalyticsHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsHelper> create(
      DLPModule module, Provider<AdobeAnalyticsHelper> adobeAnalyticsHelperProvider) {
    return new DLPModule_ProvideAnalyticsHelperToWrapFactory(module, adobeAnalyticsHelperProvider);
  }
}
