/*
 * Creates Settings through DLPModule.provideSettings from an Android Context and a locale, both
 * pulled from providers each time get() runs.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.park.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideSettingsFactory implements Factory<Settings> {
  private final DLPModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DisneyLocale> localeProvider;

  /**
   * Asserts are skipped unless assertions are enabled, so null providers may pass through and fail
   * at the first get().
   */
  private DLPModule_ProvideSettingsFactory(DLPModule module, Provider<Context> contextProvider,
      Provider<DisneyLocale> localeProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  /**
   * The Context is fetched before the locale; if either provider throws, the module method is
   * never reached. A null Settings raises NullPointerException with the message below.
   */
  @Override
  public Settings get() {
    return Preconditions.checkNotNull(
        DLPModule.provideSettings(contextProvider.get(), localeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Settings> create(DLPModule module, Provider<Context> contextProvider,
      Provider<DisneyLocale> localeProvider) {
    return new DLPModule_ProvideSettingsFactory(module, contextProvider, localeProvider);
  }
}
