/*
 * Supplies the ProfilePluginProvider by calling the instance method
 * ParkLibModule.provideProfilePluginProvider on every get. It has no injected inputs and keeps no
 * cache.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.profile_ui.manager.ProfilePluginProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParkLibModule_ProvideProfilePluginProviderFactory implements Factory<ProfilePluginProvider> {
  private final ParkLibModule module;

  @Override
  public ProfilePluginProvider get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProfilePluginProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideProfilePluginProviderFactory(ParkLibModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module fails at the first
    // get.
    assert module != null;
    this.module = module;
  }

  public static Factory<ProfilePluginProvider> create(ParkLibModule module) {
    return new ParkLibModule_ProvideProfilePluginProviderFactory(module);
  }
}
