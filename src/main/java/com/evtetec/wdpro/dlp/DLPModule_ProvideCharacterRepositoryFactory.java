/*
 * Provides a CharacterRepository built from a CharacterDAO: get pulls the DAO from its provider
 * and passes it to DLPModule.provideCharacterRepository. Both the DAO lookup and the repository
 * call repeat on each get, and a null repository becomes a NullPointerException.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facility.dao.CharacterDAO;
import com.evtetec.wdpro.facility.repository.CharacterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideCharacterRepositoryFactory implements Factory<CharacterRepository> {
  private final DLPModule module;

  /**
   * Source of the DAO that is handed to the module on every get, not at construction.
   */
  private final Provider<CharacterDAO> characterDAOProvider;

  private DLPModule_ProvideCharacterRepositoryFactory(
      DLPModule module, Provider<CharacterDAO> characterDAOProvider) {
    assert module != null;
    this.module = module;
    assert characterDAOProvider != null;
    this.characterDAOProvider = characterDAOProvider;
  }

  @Override
  public CharacterRepository get() {
    return Preconditions.checkNotNull(
        DLPModule.provideCharacterRepository(characterDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CharacterRepository> create(
      DLPModule module, Provider<CharacterDAO> characterDAOProvider) {
    return new DLPModule_ProvideCharacterRepositoryFactory(module, characterDAOProvider);
  }
}
