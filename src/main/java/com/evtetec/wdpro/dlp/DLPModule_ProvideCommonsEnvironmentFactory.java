/*
 * Supplies a CommonsEnvironment derived from Settings by passing the settings provider's current
 * value to DLPModule.provideCommonsEnvironment on each get call. Construction goes only through
 * create. The returned environment must be non-null, or get throws a NullPointerException with the
 * given message.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.park.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideCommonsEnvironmentFactory implements Factory<CommonsEnvironment> {
  private final DLPModule module;

  /**
   * Queried lazily inside get, not when the factory is built.
   */
  private final Provider<Settings> settingsProvider;

  private DLPModule_ProvideCommonsEnvironmentFactory(
      DLPModule module, Provider<Settings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CommonsEnvironment get() {
    return Preconditions.checkNotNull(
        DLPModule.provideCommonsEnvironment(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonsEnvironment> create(
      DLPModule module, Provider<Settings> settingsProvider) {
    return new DLPModule_ProvideCommonsEnvironmentFactory(module, settingsProvider);
  }
}
