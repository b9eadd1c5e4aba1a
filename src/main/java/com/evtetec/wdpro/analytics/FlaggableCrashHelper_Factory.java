/*
 * Dagger factory for FlaggableCrashHelper; each get() builds a new wrapper around the crash helper
 * from the second provider, using a context from the first.
 */
package com.evtetec.wdpro.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlaggableCrashHelper_Factory implements Factory<FlaggableCrashHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  @Override
  public FlaggableCrashHelper get() {
    return new FlaggableCrashHelper(contextProvider.get(), crashHelperProvider.get());
  }

  private FlaggableCrashHelper_Factory(
      Provider<Context> contextProvider,
      Provider<CrashHelper> crashHelperProvider) {
    // These checks run only with Java assertions enabled; otherwise a null provider is stored and
    // fails on the first get() call.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert crashHelperProvider != null;
    this.crashHelperProvider = crashHelperProvider;
  }

  public static Factory<FlaggableCrashHelper> create(
      Provider<Context> contextProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new FlaggableCrashHelper_Factory(contextProvider, crashHelperProvider);
  }
}
