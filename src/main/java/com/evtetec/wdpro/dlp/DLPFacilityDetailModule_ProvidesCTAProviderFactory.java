/*
 * Dagger factory that joins the find-on-map call-to-action and the app's call-to-book one into a
 * single CTAProvider. Each get call fetches both from their providers and wraps them in a new
 * CTAComposite, passing find-on-map first and call-to-book second.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.dlp.cta.DLPCallToBookProviderImpl;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAComposite;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.FindOnMapProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPFacilityDetailModule_ProvidesCTAProviderFactory implements Factory<CTAProvider> {
  private final DLPFacilityDetailModule module;
  private final Provider<FindOnMapProviderImpl> findOnMapProvider;
  private final Provider<DLPCallToBookProviderImpl> callToBookProvider;

  private DLPFacilityDetailModule_ProvidesCTAProviderFactory(DLPFacilityDetailModule module,
      Provider<FindOnMapProviderImpl> findOnMapProvider,
      Provider<DLPCallToBookProviderImpl> callToBookProvider) {
    assert module != null;
    this.module = module;
    // The assert checks only run when assertions are enabled, so a null provider may otherwise
    // fail only when get is called.
    assert findOnMapProvider != null;
    this.findOnMapProvider = findOnMapProvider;
    assert callToBookProvider != null;
    this.callToBookProvider = callToBookProvider;
  }

  @Override
  public CTAProvider get() {
    FindOnMapProviderImpl findOnMap = findOnMapProvider.get();
    DLPCallToBookProviderImpl callToBook = callToBookProvider.get();
    // A new composite is built on every call; the null check cannot fail since the value comes
    // from new.
    return Preconditions.checkNotNull(new CTAComposite(findOnMap, callToBook),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CTAProvider> create(DLPFacilityDetailModule module,
      Provider<FindOnMapProviderImpl> findOnMapProvider,
      Provider<DLPCallToBookProviderImpl> callToBookProvider) {
    return new DLPFacilityDetailModule_ProvidesCTAProviderFactory(module, findOnMapProvider, callToBookProvider);
  }
}
