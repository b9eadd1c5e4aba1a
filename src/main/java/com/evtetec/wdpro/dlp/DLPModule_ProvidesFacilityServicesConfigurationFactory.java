/*
 * Produces the FacilityServicesConfiguration by passing the DLPConfig from its provider to
 * DLPModule.providesFacilityServicesConfiguration, and rejects a null result.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.dlp.settings.DLPConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesFacilityServicesConfigurationFactory implements Factory<FacilityServicesConfiguration> {
  private final DLPModule module;

  private final Provider<DLPConfig> configProvider;

  /**
   * The assertions guard both arguments only when enabled; without them, a null config provider is
   * kept and fails on first use in get().
   */
  private DLPModule_ProvidesFacilityServicesConfigurationFactory(DLPModule module,
      Provider<DLPConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  /**
   * The DLPConfig is fetched again on every call, and a null configuration throws
   * NullPointerException with the message below.
   */
  @Override
  public FacilityServicesConfiguration get() {
    return Preconditions.checkNotNull(
        DLPModule.providesFacilityServicesConfiguration(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilityServicesConfiguration> create(DLPModule module,
      Provider<DLPConfig> configProvider) {
    return new DLPModule_ProvidesFacilityServicesConfigurationFactory(module, configProvider);
  }
}
