/*
 * Supplies the ProfileInfoNavigationEntry used by ProfileInfoDelegateAdapter. Each get asks the
 * Context provider and passes the result to the instance method
 * ParkLibModule.provideProfileInfoNavigationEntry. Nothing is kept between calls.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.park.dashboard.adapters.delegate.ProfileInfoDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideProfileInfoNavigationEntryFactory implements Factory<ProfileInfoDelegateAdapter.ProfileInfoNavigationEntry> {
  private final ParkLibModule module;
  private final Provider<Context> contextProvider;

  @Override
  public ProfileInfoDelegateAdapter.ProfileInfoNavigationEntry get() {
    // The module instance must be non-null, because this is an instance call. A null entry from it
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProfileInfoNavigationEntry(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideProfileInfoNavigationEntryFactory(ParkLibModule module, Provider<Context> contextProvider) {
    // Without -ea these null checks are skipped, and a null module fails only when get runs.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * This is the single factory method, because the constructor is private.
   */
  public static Factory<ProfileInfoDelegateAdapter.ProfileInfoNavigationEntry> create(ParkLibModule module, Provider<Context> contextProvider) {
    return new ParkLibModule_ProvideProfileInfoNavigationEntryFactory(module, contextProvider);
  }
}
