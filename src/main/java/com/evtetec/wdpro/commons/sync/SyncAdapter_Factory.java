/*
 * Builds SyncAdapter instances for dependency injection. get() constructs a new adapter from the
 * current context and operations-group providers, then runs the members injector over it. The
 * factory caches nothing, so each get() call yields a new SyncAdapter.
 */
package com.evtetec.wdpro.commons.sync;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SyncAdapter_Factory implements Factory<SyncAdapter> {
  private final MembersInjector<SyncAdapter> syncAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SyncOperationsGroup> groupProvider;

  @Override
  public final SyncAdapter get() {
    // Members injection runs on the fully constructed adapter, so injected fields are set after
    // the constructor has finished.
    return MembersInjectors.injectMembers(
        syncAdapterMembersInjector,
        new SyncAdapter(contextProvider.get(), groupProvider.get()));
  }

  private SyncAdapter_Factory(
      MembersInjector<SyncAdapter> syncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<SyncOperationsGroup> groupProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider fails later,
    // inside get().
    assert syncAdapterMembersInjector != null;
    this.syncAdapterMembersInjector = syncAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert groupProvider != null;
    this.groupProvider = groupProvider;
  }

  public static Factory<SyncAdapter> create(
      MembersInjector<SyncAdapter> syncAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<SyncOperationsGroup> groupProvider) {
    return new SyncAdapter_Factory(syncAdapterMembersInjector, contextProvider, groupProvider);
  }
}
