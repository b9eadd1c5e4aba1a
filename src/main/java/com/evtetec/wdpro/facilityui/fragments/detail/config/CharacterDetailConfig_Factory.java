/*
 * Creates CharacterDetailConfig instances for dependency injection. Each get call fetches a
 * FacilityDetailsProvider from its Provider, constructs the config, and then runs member injection
 * on it before returning it. Factories are built only through the static create method.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CharacterDetailConfig_Factory implements Factory<CharacterDetailConfig> {
  private final MembersInjector<CharacterDetailConfig> characterDetailConfigMembersInjector;

  private final Provider<FacilityDetailsProvider> providerProvider;

  private CharacterDetailConfig_Factory(
      MembersInjector<CharacterDetailConfig> characterDetailConfigMembersInjector,
      Provider<FacilityDetailsProvider> providerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored and
    // fails later, inside get.
    assert characterDetailConfigMembersInjector != null;
    this.characterDetailConfigMembersInjector = characterDetailConfigMembersInjector;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public CharacterDetailConfig get() {
    // A new config is built on every call, and nothing is cached here.
    return MembersInjectors.injectMembers(
        characterDetailConfigMembersInjector, new CharacterDetailConfig(providerProvider.get()));
  }

  public static Factory<CharacterDetailConfig> create(
      MembersInjector<CharacterDetailConfig> characterDetailConfigMembersInjector,
      Provider<FacilityDetailsProvider> providerProvider) {
    return new CharacterDetailConfig_Factory(characterDetailConfigMembersInjector, providerProvider);
  }
}
