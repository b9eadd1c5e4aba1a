/*
 * Provides the FacilityHeaderDelegateAdapter under the DelegateAdapter type. create builds the
 * factory from a module and a provider, and get forwards to that provider each time, so any
 * scoping of the adapter comes from the provider rather than from this class.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityHeaderDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideFacilityHeaderAdapterFactory
    implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<FacilityHeaderDelegateAdapter> facilityHeaderDelegateAdapterProvider;

  private FacilityDetailModule_ProvideFacilityHeaderAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityHeaderDelegateAdapter> facilityHeaderDelegateAdapterProvider) {
    // Java skips asserts unless they are enabled, so in normal runs these lines do not stop a null
    // from being stored.
    assert module != null;
    this.module = module;
    assert facilityHeaderDelegateAdapterProvider != null;
    this.facilityHeaderDelegateAdapterProvider = facilityHeaderDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    // A null result throws with this message instead of being returned.
    return Preconditions.checkNotNull(
        facilityHeaderDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityHeaderDelegateAdapter> facilityHeaderDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideFacilityHeaderAdapterFactory(
        module, facilityHeaderDelegateAdapterProvider);
  }
}
