/*
 * Produces a DelegateAdapter by asking the injected Provider for a FacilityCTADelegateAdapter on
 * every get and rejecting null with a NullPointerException. The instance is built through create;
 * it holds only the module and the Provider, both fixed at construction.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityCTADelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideCTAAdapterFactory
    implements Factory<DelegateAdapter> {

  private final FacilityDetailModule module;
  private final Provider<FacilityCTADelegateAdapter> facilityCTADelegateAdapterProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DelegateAdapter get() {
    // The cast hands the provided adapter back under the DelegateAdapter type this factory
    // promises; Preconditions returns it unchanged when non-null.
    return Preconditions.checkNotNull(
        (DelegateAdapter)facilityCTADelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideCTAAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityCTADelegateAdapter> facilityCTADelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    assert facilityCTADelegateAdapterProvider != null;
    this.facilityCTADelegateAdapterProvider = facilityCTADelegateAdapterProvider;
  }

  /**
   * Static entry point, since the constructor is private.
   */
  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityCTADelegateAdapter> facilityCTADelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideCTAAdapterFactory(
        module, facilityCTADelegateAdapterProvider);
  }
}
