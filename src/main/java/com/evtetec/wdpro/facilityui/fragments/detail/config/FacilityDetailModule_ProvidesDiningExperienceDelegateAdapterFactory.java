/*
 * Provides the adapter for the dining-experience category of the facility detail screen. It builds
 * a FacilityFacetGroupDelegateAdapter from the resolved Context and FacetCategoryTypes.DINING_EXP,
 * not the single-facet adapter used for cuisine or thrill. It returns the adapter under that group
 * type.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetGroupDelegateAdapter;
import com.evtetec.wdpro.facilityui.model.FacetCategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory implements Factory<FacilityFacetGroupDelegateAdapter> {
  private final FacilityDetailModule module;
  private final Provider<Context> contextProvider;

  private FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory(
      FacilityDetailModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacilityFacetGroupDelegateAdapter get() {
    // Every get() produces a new group adapter after one call to the Context provider. The null
    // check never fires for a newly constructed object.
    return Preconditions.checkNotNull(
        new FacilityFacetGroupDelegateAdapter(
            contextProvider.get(), FacetCategory.FacetCategoryTypes.DINING_EXP),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FacilityFacetGroupDelegateAdapter> create(FacilityDetailModule module,
      Provider<Context> contextProvider) {
    return new FacilityDetailModule_ProvidesDiningExperienceDelegateAdapterFactory(module, contextProvider);
  }
}
