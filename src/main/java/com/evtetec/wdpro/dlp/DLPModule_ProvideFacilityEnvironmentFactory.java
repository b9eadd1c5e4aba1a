/*
 * Supplies the FacilityEnvironment by reading Settings through its provider and handing it to
 * DLPModule.provideFacilityEnvironment. The lookup happens inside get, not at construction, so
 * each call sees what the provider returns at that time. A null environment is rejected with a
 * NullPointerException.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.park.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideFacilityEnvironmentFactory implements Factory<FacilityEnvironment> {
  private final DLPModule module;

  /**
   * Must be non-null. The assert below checks this only when assertions are enabled.
   */
  private final Provider<Settings> settingsProvider;

  private DLPModule_ProvideFacilityEnvironmentFactory(
      DLPModule module, Provider<Settings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FacilityEnvironment get() {
    return Preconditions.checkNotNull(
        DLPModule.provideFacilityEnvironment(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilityEnvironment> create(
      DLPModule module, Provider<Settings> settingsProvider) {
    return new DLPModule_ProvideFacilityEnvironmentFactory(module, settingsProvider);
  }
}
