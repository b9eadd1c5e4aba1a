/*
 * Returns the FacilityImageDelegateAdapter from its provider as a DelegateAdapter. The private
 * constructor leaves create as the only entry point, and get reads from the provider anew on every
 * call.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityImageDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideFacilityImageAdapterFactory
    implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<FacilityImageDelegateAdapter> facilityImageDelegateAdapterProvider;

  private FacilityDetailModule_ProvideFacilityImageAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityImageDelegateAdapter> facilityImageDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    // This is checked only when assertions are enabled, so otherwise a null provider shows up as a
    // NullPointerException when get dereferences it.
    assert facilityImageDelegateAdapterProvider != null;
    this.facilityImageDelegateAdapterProvider = facilityImageDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    // checkNotNull returns the adapter unchanged when it is present and throws
    // NullPointerException with this message when the provider yields null.
    return Preconditions.checkNotNull(
        facilityImageDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityImageDelegateAdapter> facilityImageDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideFacilityImageAdapterFactory(
        module, facilityImageDelegateAdapterProvider);
  }
}
