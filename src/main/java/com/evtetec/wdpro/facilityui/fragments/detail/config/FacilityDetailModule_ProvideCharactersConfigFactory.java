/*
 * Supplies a DetailScreenConfig by returning the CharacterDetailConfig produced by an injected
 * Provider, with a null check on each get. Construction goes through create; the factory keeps no
 * state beyond the module and that Provider.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideCharactersConfigFactory
    implements Factory<DetailScreenConfig> {

  private final FacilityDetailModule module;
  private final Provider<CharacterDetailConfig> characterDetailConfigProvider;

  @Override
  public DetailScreenConfig get() {
    // Returns the config unchanged when present; a null from the Provider throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        characterDetailConfigProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideCharactersConfigFactory(
      FacilityDetailModule module,
      Provider<CharacterDetailConfig> characterDetailConfigProvider) {
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
    assert characterDetailConfigProvider != null;
    this.characterDetailConfigProvider = characterDetailConfigProvider;
  }

  public static Factory<DetailScreenConfig> create(
      FacilityDetailModule module,
      Provider<CharacterDetailConfig> characterDetailConfigProvider) {
    return new FacilityDetailModule_ProvideCharactersConfigFactory(
        module, characterDetailConfigProvider);
  }
}
