/*
 * Dagger factory that asks the held DLPModule instance for the analytics environment on each get
 * call, and rejects a null result.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.analytics.AnalyticsEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DLPModule_ProvideAnalyticsEnvironmentFactory implements Factory<AnalyticsEnvironment> {
  private final DLPModule module;

  private DLPModule_ProvideAnalyticsEnvironmentFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsEnvironment get() {
    // This provider method is called on the module object, so the module given to create must not
    // be null.
    return Preconditions.checkNotNull(
        module.provideAnalyticsEnvironment(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsEnvironment> create(DLPModule module) {
    return new DLPModule_ProvideAnalyticsEnvironmentFactory(module);
  }
}
