/*
 * Supplies the CommonsMapConfiguration by passing the DLPConfig from its provider to
 * DLPModule.provideMapConstants whenever get runs.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.dlp.settings.DLPConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideMapConstantsFactory implements Factory<CommonsMapConfiguration> {
  private final DLPModule module;

  /**
   * Read only inside get, so the config value can differ between calls if the provider returns
   * different instances.
   */
  private final Provider<DLPConfig> configProvider;

  private DLPModule_ProvideMapConstantsFactory(
      DLPModule module, Provider<DLPConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public CommonsMapConfiguration get() {
    // A null configuration throws a NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        DLPModule.provideMapConstants(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonsMapConfiguration> create(
      DLPModule module, Provider<DLPConfig> configProvider) {
    return new DLPModule_ProvideMapConstantsFactory(module, configProvider);
  }
}
