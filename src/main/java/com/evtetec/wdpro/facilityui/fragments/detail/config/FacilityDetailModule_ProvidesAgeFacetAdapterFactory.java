/*
 * Provides the facet adapter for the age category of the facility detail screen. Unlike the
 * cuisine, thrill and similar factories, get() builds the FacilityFacetAgeDelegateAdapter subtype
 * from the resolved Context and the AGE category. It returns that adapter under the base
 * FacilityFacetDelegateAdapter type.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetAgeDelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetDelegateAdapter;
import com.evtetec.wdpro.facilityui.model.FacetCategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvidesAgeFacetAdapterFactory implements Factory<FacilityFacetDelegateAdapter> {
  private final FacilityDetailModule module;
  private final Provider<Context> contextProvider;

  private FacilityDetailModule_ProvidesAgeFacetAdapterFactory(FacilityDetailModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacilityFacetDelegateAdapter get() {
    // Each call gives a fresh adapter and a fresh Context lookup, so a caller that needs one
    // shared adapter must keep the result.
    return Preconditions.checkNotNull(
        new FacilityFacetAgeDelegateAdapter(
            contextProvider.get(), FacetCategory.FacetCategoryTypes.AGE),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilityFacetDelegateAdapter> create(FacilityDetailModule module,
      Provider<Context> contextProvider) {
    return new FacilityDetailModule_ProvidesAgeFacetAdapterFactory(module, contextProvider);
  }
}
