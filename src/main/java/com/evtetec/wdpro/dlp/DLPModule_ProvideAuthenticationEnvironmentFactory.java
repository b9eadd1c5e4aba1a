/*
 * Builds the AuthEnvironment from the current Settings: get asks the settings provider for a value
 * and hands it to DLPModule.provideAuthenticationEnvironment. The provider is queried on every
 * get, so the result follows whatever Settings instance the provider yields at that moment.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment;
import com.evtetec.wdpro.park.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideAuthenticationEnvironmentFactory implements Factory<AuthEnvironment> {
  private final DLPModule module;

  private final Provider<Settings> settingsProvider;

  private DLPModule_ProvideAuthenticationEnvironmentFactory(
      DLPModule module, Provider<Settings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AuthEnvironment get() {
    // A null environment is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        DLPModule.provideAuthenticationEnvironment(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthEnvironment> create(
      DLPModule module, Provider<Settings> settingsProvider) {
    return new DLPModule_ProvideAuthenticationEnvironmentFactory(module, settingsProvider);
  }
}
