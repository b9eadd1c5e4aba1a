/*
 * Exposes a CrashHelper to the graph by taking a FlaggableCrashHelper from its provider and
 * handing it to DLPModule.provideCrashHelper, whose result get passes on. Nothing is cached: each
 * get repeats both the provider lookup and the module call.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.analytics.FlaggableCrashHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideCrashHelperFactory implements Factory<CrashHelper> {
  private final DLPModule module;

  private final Provider<FlaggableCrashHelper> flaggableCrashHelperProvider;

  private DLPModule_ProvideCrashHelperFactory(
      DLPModule module, Provider<FlaggableCrashHelper> flaggableCrashHelperProvider) {
    assert module != null;
    this.module = module;
    assert flaggableCrashHelperProvider != null;
    this.flaggableCrashHelperProvider = flaggableCrashHelperProvider;
  }

  @Override
  public CrashHelper get() {
    // A null from provideCrashHelper surfaces as a NullPointerException rather than as a null
    // CrashHelper.
    return Preconditions.checkNotNull(
        DLPModule.provideCrashHelper(flaggableCrashHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashHelper> create(
      DLPModule module, Provider<FlaggableCrashHelper> flaggableCrashHelperProvider) {
    return new DLPModule_ProvideCrashHelperFactory(module, flaggableCrashHelperProvider);
  }
}
