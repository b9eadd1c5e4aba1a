/*
 * Dagger factory that binds AnalyticsHelper by passing a FlaggableAnalyticsHelper to DLPModule's
 * static provideAnalyticsHelper. Each get call fetches the flaggable helper from its provider
 * first, then checks that the returned helper is not null.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.FlaggableAnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final DLPModule module;
  private final Provider<FlaggableAnalyticsHelper> flaggableAnalyticsHelperProvider;

  private DLPModule_ProvideAnalyticsHelperFactory(DLPModule module,
      Provider<FlaggableAnalyticsHelper> flaggableAnalyticsHelperProvider) {
    assert module != null;
    this.module = module;
    assert flaggableAnalyticsHelperProvider != null;
    this.flaggableAnalyticsHelperProvider = flaggableAnalyticsHelperProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // A null helper from the module fails here with a NullPointerException carrying this message,
    // rather than reaching the code that injects it.
    return Preconditions.checkNotNull(
        DLPModule.provideAnalyticsHelper(flaggableAnalyticsHelperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsHelper> create(DLPModule module,
      Provider<FlaggableAnalyticsHelper> flaggableAnalyticsHelperProvider) {
    return new DLPModule_ProvideAnalyticsHelperFactory(module, flaggableAnalyticsHelperProvider);
  }
}
