/*
 * Builds the FacetCategoryConfig through DLPModule.providesFacetCategories, feeding it the Context
 * that the context provider yields at each request.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvidesFacetCategoriesFactory implements Factory<FacetCategoryConfig> {
  private final DLPModule module;

  private final Provider<Context> contextProvider;

  /**
   * Asserts run only with assertions enabled, so a null context provider may be stored and fail at
   * get().
   */
  private DLPModule_ProvidesFacetCategoriesFactory(DLPModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * A null config from the module method becomes a NullPointerException with the message below.
   */
  @Override
  public FacetCategoryConfig get() {
    return Preconditions.checkNotNull(
        DLPModule.providesFacetCategories(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacetCategoryConfig> create(DLPModule module,
      Provider<Context> contextProvider) {
    return new DLPModule_ProvidesFacetCategoriesFactory(module, contextProvider);
  }
}
