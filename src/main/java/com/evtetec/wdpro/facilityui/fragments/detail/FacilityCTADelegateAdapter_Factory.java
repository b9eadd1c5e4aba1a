/*
 * Dagger factory for FacilityCTADelegateAdapter, created through the static create method. Each
 * get() call reads the current CTAProvider from its provider and builds a new adapter.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityCTADelegateAdapter_Factory
    implements Factory<FacilityCTADelegateAdapter> {
  private final Provider<CTAProvider> ctaProvider;

  @Override
  public FacilityCTADelegateAdapter get() {
    return new FacilityCTADelegateAdapter(ctaProvider.get());
  }

  public static Factory<FacilityCTADelegateAdapter> create(Provider<CTAProvider> ctaProvider) {
    return new FacilityCTADelegateAdapter_Factory(ctaProvider);
  }

  private FacilityCTADelegateAdapter_Factory(Provider<CTAProvider> ctaProvider) {
    // Only checked when Java assertions are enabled.
    assert ctaProvider != null;
    this.ctaProvider = ctaProvider;
  }
}
