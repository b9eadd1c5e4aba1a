/*
 * Supplies a BlockoutsRepository by pulling a BlockoutsDAO from its provider and handing it to
 * DLPModule.providesBlockoutsRepository, checking the result for null.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facility.dao.BlockoutsDAO;
import com.evtetec.wdpro.facility.repository.BlockoutsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesBlockoutsRepositoryFactory implements Factory<BlockoutsRepository> {
  private final DLPModule module;

  private final Provider<BlockoutsDAO> blockoutsDAOProvider;

  /**
   * With assertions disabled, a null DAO provider is stored without complaint and surfaces as a
   * NullPointerException on the first get().
   */
  private DLPModule_ProvidesBlockoutsRepositoryFactory(DLPModule module,
      Provider<BlockoutsDAO> blockoutsDAOProvider) {
    assert module != null;
    this.module = module;
    assert blockoutsDAOProvider != null;
    this.blockoutsDAOProvider = blockoutsDAOProvider;
  }

  /**
   * Each call fetches a DAO from the provider and runs the module method again; nothing is
   * remembered between calls.
   */
  @Override
  public BlockoutsRepository get() {
    return Preconditions.checkNotNull(
        DLPModule.providesBlockoutsRepository(blockoutsDAOProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockoutsRepository> create(DLPModule module,
      Provider<BlockoutsDAO> blockoutsDAOProvider) {
    return new DLPModule_ProvidesBlockoutsRepositoryFactory(module, blockoutsDAOProvider);
  }
}
