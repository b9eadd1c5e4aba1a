/*
 * Produces a CrashHelper from an Android Context and the app Settings. Both are drawn from their
 * providers and passed to DLPModule.provideCrashHelperToWrap. The result type is the same as the
 * one in the crash helper factory, but the inputs and module method differ.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.park.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideCrashHelperToWrapFactory implements Factory<CrashHelper> {
  private final DLPModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  private DLPModule_ProvideCrashHelperToWrapFactory(
      DLPModule module, Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CrashHelper get() {
    // The context provider is queried before the settings provider, because Java evaluates
    // arguments left to right. A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        DLPModule.provideCrashHelperToWrap(contextProvider.get(), settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashHelper> create(
      DLPModule module, Provider<Context> contextProvider, Provider<Settings> settingsProvider) {
    return new DLPModule_ProvideCrashHelperToWrapFactory(
        module, contextProvider, settingsProvider);
  }
}
