/*
 * Turns the DLPConfig into a FacilityConfig by passing the config provider's value to
 * DLPModule.provideFacilityConfig whenever get is called. It throws a NullPointerException if the
 * module returns null.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.dlp.settings.DLPConfig;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideFacilityConfigFactory implements Factory<FacilityConfig> {
  private final DLPModule module;

  /**
   * This is the same DLPConfig source that the finder configuration and map factories in this
   * package take, but each factory keeps its own provider reference.
   */
  private final Provider<DLPConfig> configProvider;

  private DLPModule_ProvideFacilityConfigFactory(
      DLPModule module, Provider<DLPConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public FacilityConfig get() {
    return Preconditions.checkNotNull(
        DLPModule.provideFacilityConfig(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilityConfig> create(
      DLPModule module, Provider<DLPConfig> configProvider) {
    return new DLPModule_ProvideFacilityConfigFactory(module, configProvider);
  }
}
