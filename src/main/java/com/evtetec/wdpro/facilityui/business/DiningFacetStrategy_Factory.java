/*
 * Dagger factory that creates a new DiningFacetStrategy on every get() from the
 * FacetCategoryConfig provider. Instances come only from create(), and the assert rejects a null
 * provider when assertions are enabled.
 */
package com.evtetec.wdpro.facilityui.business;

import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningFacetStrategy_Factory implements Factory<DiningFacetStrategy> {
  private final Provider<FacetCategoryConfig> facetCategoryConfigProvider;

  private DiningFacetStrategy_Factory(Provider<FacetCategoryConfig> facetCategoryConfigProvider) {
    assert facetCategoryConfigProvider != null;
    this.facetCategoryConfigProvider = facetCategoryConfigProvider;
  }

  public static Factory<DiningFacetStrategy> create(Provider<FacetCategoryConfig> facetCategoryConfigProvider) {  
    return new DiningFacetStrategy_Factory(facetCategoryConfigProvider);
  }

  @Override
  public DiningFacetStrategy get() {
    return new DiningFacetStrategy(facetCategoryConfigProvider.get());
  }

}
