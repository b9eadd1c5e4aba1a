/*
 * Supplies the FinderConfiguration by passing the DLPConfig from its provider to
 * DLPModule.provideFinderConfiguration each time get is called.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.dlp.settings.DLPConfig;
import com.evtetec.wdpro.park.finder.FinderConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideFinderConfigurationFactory implements Factory<FinderConfiguration> {
  private final DLPModule module;

  /**
   * This factory keeps its own reference to a DLPConfig provider, as the facility config and map
   * factories do.
   */
  private final Provider<DLPConfig> configProvider;

  private DLPModule_ProvideFinderConfigurationFactory(
      DLPModule module, Provider<DLPConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public FinderConfiguration get() {
    // The config is read at call time rather than stored. A null configuration throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        DLPModule.provideFinderConfiguration(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinderConfiguration> create(
      DLPModule module, Provider<DLPConfig> configProvider) {
    return new DLPModule_ProvideFinderConfigurationFactory(module, configProvider);
  }
}
