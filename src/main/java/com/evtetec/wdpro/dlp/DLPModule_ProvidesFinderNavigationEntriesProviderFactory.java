/*
 * Exposes a DLPFinderNavigationEntriesProvider as the general FinderNavigationEntriesProvider
 * type. It takes the instance from its provider and passes it through
 * DLPModule.providesFinderNavigationEntriesProvider, whose return value is what gets handed out.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesFinderNavigationEntriesProviderFactory implements Factory<FinderNavigationEntriesProvider> {
  private final DLPModule module;

  /**
   * Despite its name, this field is a javax.inject Provider that yields
   * DLPFinderNavigationEntriesProvider instances, not one such instance itself.
   */
  private final Provider<DLPFinderNavigationEntriesProvider> dlpFinderNavigationEntriesProvider;

  private DLPModule_ProvidesFinderNavigationEntriesProviderFactory(DLPModule module,
      Provider<DLPFinderNavigationEntriesProvider> dlpFinderNavigationEntriesProvider) {
    assert module != null;
    this.module = module;
    assert dlpFinderNavigationEntriesProvider != null;
    this.dlpFinderNavigationEntriesProvider = dlpFinderNavigationEntriesProvider;
  }

  /**
   * The inner provider is called first. A null result from the module method throws
   * NullPointerException with the message below.
   */
  @Override
  public FinderNavigationEntriesProvider get() {
    return Preconditions.checkNotNull(
        DLPModule.providesFinderNavigationEntriesProvider(dlpFinderNavigationEntriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinderNavigationEntriesProvider> create(DLPModule module,
      Provider<DLPFinderNavigationEntriesProvider> dlpFinderNavigationEntriesProvider) {
    return new DLPModule_ProvidesFinderNavigationEntriesProviderFactory(module, dlpFinderNavigationEntriesProvider);
  }
}
