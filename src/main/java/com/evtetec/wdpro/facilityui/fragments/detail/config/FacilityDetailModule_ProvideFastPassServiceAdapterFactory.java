/*
 * Exposes the fast pass service delegate adapter from its provider as a DelegateAdapter. The
 * factory stores the provider given to create and, on every get, returns the provider's current
 * result after a null check.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.FacilityDisneyFastPassServiceDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityDetailModule_ProvideFastPassServiceAdapterFactory
    implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  /**
   * The factory holds a Provider rather than an adapter instance, so the adapter is obtained only
   * when get is called, not when the factory is created.
   */
  private final Provider<FacilityDisneyFastPassServiceDelegateAdapter>
      disneyFastPassServiceDelegateAdapterProvider;

  private FacilityDetailModule_ProvideFastPassServiceAdapterFactory(
      FacilityDetailModule module,
      Provider<FacilityDisneyFastPassServiceDelegateAdapter> disneyFastPassServiceDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    // This is enforced only when assertions are enabled.
    assert disneyFastPassServiceDelegateAdapterProvider != null;
    this.disneyFastPassServiceDelegateAdapterProvider = disneyFastPassServiceDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    // A null from the provider throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        disneyFastPassServiceDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelegateAdapter> create(
      FacilityDetailModule module,
      Provider<FacilityDisneyFastPassServiceDelegateAdapter> disneyFastPassServiceDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideFastPassServiceAdapterFactory(
        module, disneyFastPassServiceDelegateAdapterProvider);
  }
}
