/*
 * Hands out an OkHttpClient built by DLPModule.provideOkHttpClient from the Settings that its
 * provider yields each time a client is requested.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.park.settings.Settings;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DLPModule module;

  private final Provider<Settings> settingsProvider;

  private DLPModule_ProvideOkHttpClientFactory(DLPModule module,
      Provider<Settings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Settings are fetched before the module method runs, so if the settings provider throws, no
   * client is built. A null client throws NullPointerException carrying the message below.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        DLPModule.provideOkHttpClient(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(DLPModule module,
      Provider<Settings> settingsProvider) {
    return new DLPModule_ProvideOkHttpClientFactory(module, settingsProvider);
  }
}
