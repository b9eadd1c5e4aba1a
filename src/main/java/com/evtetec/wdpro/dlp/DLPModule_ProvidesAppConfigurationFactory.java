/*
 * Produces an AppConfiguration by passing the DLPConfig from its provider to
 * DLPModule.providesAppConfiguration, and rejects a null result.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.dlp.settings.DLPConfig;
import com.evtetec.wdpro.park.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesAppConfigurationFactory implements Factory<AppConfiguration> {
  private final DLPModule module;

  /**
   * Read once per get(); this factory does not keep the DLPConfig it yields.
   */
  private final Provider<DLPConfig> configProvider;

  private DLPModule_ProvidesAppConfigurationFactory(DLPModule module,
      Provider<DLPConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  /**
   * If the config provider throws, nothing is built. If the module method returns null, a
   * NullPointerException carries the message below.
   */
  @Override
  public AppConfiguration get() {
    return Preconditions.checkNotNull(
        DLPModule.providesAppConfiguration(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfiguration> create(DLPModule module,
      Provider<DLPConfig> configProvider) {
    return new DLPModule_ProvidesAppConfigurationFactory(module, configProvider);
  }
}
