/*
 * A Dagger Factory that builds AnnualPassBlockoutManagerImpl from a Context provider and a
 * BlockoutsRepository provider. create() wraps the two providers. Each get() reads both providers
 * and constructs a new manager without caching it.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;

import com.evtetec.wdpro.facility.repository.BlockoutsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnualPassBlockoutManagerImpl_Factory implements Factory<AnnualPassBlockoutManagerImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<BlockoutsRepository> blockoutsRepositoryProvider;

  @Override
  public AnnualPassBlockoutManagerImpl get() {
    AnnualPassBlockoutManagerImpl instance =
        new AnnualPassBlockoutManagerImpl(contextProvider.get(), blockoutsRepositoryProvider.get());
    return instance;
  }

  private AnnualPassBlockoutManagerImpl_Factory(
      Provider<Context> contextProvider,
      Provider<BlockoutsRepository> blockoutsRepositoryProvider) { 
    // These null checks run only when assertions are enabled; otherwise a null provider is stored
    // and fails later, when get() calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert blockoutsRepositoryProvider != null;
    this.blockoutsRepositoryProvider = blockoutsRepositoryProvider;
  }

  public static Factory<AnnualPassBlockoutManagerImpl> create(
      Provider<Context> contextProvider,
      Provider<BlockoutsRepository> blockoutsRepositoryProvider) { 
    return new AnnualPassBlockoutManagerImpl_Factory(contextProvider, blockoutsRepositoryProvider);
  }
}
