/*
 * Provides a FinderItemSorter that DLPModule.provideFinderItemSorter builds from an Android
 * Context, which is taken from its provider on each get.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.facilityui.model.FinderItemSorter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideFinderItemSorterFactory implements Factory<FinderItemSorter> {
  private final DLPModule module;

  private final Provider<Context> contextProvider;

  private DLPModule_ProvideFinderItemSorterFactory(
      DLPModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FinderItemSorter get() {
    // This is the only factory here that calls an instance method on the stored module. If the
    // module passed to create is null, get throws a NullPointerException, and the constructor's
    // assert catches that earlier only when assertions are enabled.
    return Preconditions.checkNotNull(
        module.provideFinderItemSorter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinderItemSorter> create(
      DLPModule module, Provider<Context> contextProvider) {
    return new DLPModule_ProvideFinderItemSorterFactory(module, contextProvider);
  }
}
