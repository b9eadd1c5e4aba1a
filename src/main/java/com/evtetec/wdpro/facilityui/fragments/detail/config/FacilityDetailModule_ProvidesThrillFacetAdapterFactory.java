/*
 * Provides the facet adapter for the thrill-level category by combining the resolved Context with
 * FacetCategoryTypes.THRILL_LEVEL in a new FacilityFacetDelegateAdapter. It follows the same
 * create-then-get pattern as the other facet factories and differs only in the category constant.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetDelegateAdapter;
import com.evtetec.wdpro.facilityui.model.FacetCategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvidesThrillFacetAdapterFactory implements Factory<FacilityFacetDelegateAdapter> {
  private final FacilityDetailModule module;
  private final Provider<Context> contextProvider;

  /**
   * The private constructor forces construction through create(). Its asserts reject null
   * arguments only when the JVM runs with assertions enabled; otherwise they are skipped silently.
   */
  private FacilityDetailModule_ProvidesThrillFacetAdapterFactory(FacilityDetailModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacilityFacetDelegateAdapter get() {
    return Preconditions.checkNotNull(
        new FacilityFacetDelegateAdapter(
            contextProvider.get(), FacetCategory.FacetCategoryTypes.THRILL_LEVEL),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilityFacetDelegateAdapter> create(FacilityDetailModule module,
      Provider<Context> contextProvider) {
    return new FacilityDetailModule_ProvidesThrillFacetAdapterFactory(module, contextProvider);
  }
}
