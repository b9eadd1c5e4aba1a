/*
 * Builds a ProfileEnvironment from the current Settings via DLPModule.provideProfileEnvironment,
 * looking the Settings up again on every request and failing fast on a null result.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideProfileEnvironmentFactory implements Factory<ProfileEnvironment> {
  private final DLPModule module;

  private final Provider<Settings> settingsProvider;

  private DLPModule_ProvideProfileEnvironmentFactory(DLPModule module,
      Provider<Settings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  /**
   * The non-null check turns a null from the module method into an immediate NullPointerException
   * here, rather than at some later use of the environment.
   */
  @Override
  public ProfileEnvironment get() {
    return Preconditions.checkNotNull(
        DLPModule.provideProfileEnvironment(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileEnvironment> create(DLPModule module,
      Provider<Settings> settingsProvider) {
    return new DLPModule_ProvideProfileEnvironmentFactory(module, settingsProvider);
  }
}
