/*
 * Turns a Provider of FacilityDescriptionDelegateAdapter into a factory of DelegateAdapter. create
 * stores the module and Provider. Each later get fetches from that Provider, casts the result and
 * rejects null, so any reuse of instances comes from the Provider rather than from this class.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityDescriptionDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideDescriptionAdapterFactory
    implements Factory<DelegateAdapter> {

  private final FacilityDetailModule module;
  private final Provider<FacilityDescriptionDelegateAdapter>
      facilityDescriptionDelegateAdapterProvider;

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public DelegateAdapter get() {
    // Preconditions passes a non-null reference straight through and throws NullPointerException
    // with this message otherwise.
    return Preconditions.checkNotNull(
        (DelegateAdapter) facilityDescriptionDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private FacilityDetailModule_ProvideDescriptionAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityDescriptionDelegateAdapter>
          facilityDescriptionDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    assert facilityDescriptionDelegateAdapterProvider != null;
    this.facilityDescriptionDelegateAdapterProvider = facilityDescriptionDelegateAdapterProvider;
  }

  /**
   * The only way to build the factory, since the constructor is private.
   */
  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityDescriptionDelegateAdapter>
          facilityDescriptionDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideDescriptionAdapterFactory(
        module, facilityDescriptionDelegateAdapterProvider);
  }
}
