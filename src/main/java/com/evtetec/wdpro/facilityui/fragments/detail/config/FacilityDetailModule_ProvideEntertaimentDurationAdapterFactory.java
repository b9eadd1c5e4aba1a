/*
 * Exposes an EntertainmentDurationDelegateAdapter under the broader DelegateAdapter type, so code
 * that asks for a DelegateAdapter receives this adapter. Callers build the factory through create
 * and then call get whenever an adapter is needed, and each call goes straight to the wrapped
 * provider.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.EntertainmentDurationDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideEntertaimentDurationAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<EntertainmentDurationDelegateAdapter> entertainmentDurationDelegateAdapterProvider;

  private FacilityDetailModule_ProvideEntertaimentDurationAdapterFactory(
      FacilityDetailModule module,
      Provider<EntertainmentDurationDelegateAdapter> entertainmentDurationDelegateAdapterProvider) {
    // Java assert only runs when assertions are enabled, so otherwise a null provider is stored
    // here and fails later with a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert entertainmentDurationDelegateAdapterProvider != null;
    this.entertainmentDurationDelegateAdapterProvider = entertainmentDurationDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    // Nothing is cached here, so whether repeated calls yield the same adapter depends on the
    // wrapped provider, and a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        entertainmentDurationDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<EntertainmentDurationDelegateAdapter> entertainmentDurationDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideEntertaimentDurationAdapterFactory(
        module, entertainmentDurationDelegateAdapterProvider);
  }
}
