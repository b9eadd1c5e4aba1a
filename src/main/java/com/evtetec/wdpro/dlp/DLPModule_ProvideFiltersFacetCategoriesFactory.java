/*
 * Provides a Multimap from FacilityType to FacetCategoryTypes, taken directly from the no-argument
 * DLPModule.provideFiltersFacetCategories. Because it is a Multimap, one facility type can map to
 * several facet category types.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.google.common.collect.Multimap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DLPModule_ProvideFiltersFacetCategoriesFactory implements Factory<Multimap<FacilityType, FacetCategory.FacetCategoryTypes>> {
  private final DLPModule module;

  private DLPModule_ProvideFiltersFacetCategoriesFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Multimap<FacilityType, FacetCategory.FacetCategoryTypes> get() {
    // Only a null map is rejected, with a NullPointerException; an empty map passes through.
    return Preconditions.checkNotNull(
        DLPModule.provideFiltersFacetCategories(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Multimap<FacilityType, FacetCategory.FacetCategoryTypes>> create(DLPModule module) {
    return new DLPModule_ProvideFiltersFacetCategoriesFactory(module);
  }
}
