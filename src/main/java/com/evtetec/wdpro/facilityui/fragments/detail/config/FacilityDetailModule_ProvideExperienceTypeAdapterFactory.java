/*
 * Hands out a FacilityFacetDelegateAdapter as a DelegateAdapter for the experience type facet.
 * create stores the module and the provider, and each get call fetches from the provider and
 * rejects null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityFacetDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideExperienceTypeAdapterFactory
    implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  /**
   * The entertainment type factory also returns this adapter class, and this factory holds its own
   * provider, so which instance it returns is set by what is passed to create.
   */
  private final Provider<FacilityFacetDelegateAdapter> expTypeAdapterProvider;

  private FacilityDetailModule_ProvideExperienceTypeAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityFacetDelegateAdapter> expTypeAdapterProvider) {
    assert module != null;
    this.module = module;
    assert expTypeAdapterProvider != null;
    this.expTypeAdapterProvider = expTypeAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return Preconditions.checkNotNull(
        expTypeAdapterProvider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityFacetDelegateAdapter> expTypeAdapterProvider) {
    return new FacilityDetailModule_ProvideExperienceTypeAdapterFactory(
        module, expTypeAdapterProvider);
  }
}
