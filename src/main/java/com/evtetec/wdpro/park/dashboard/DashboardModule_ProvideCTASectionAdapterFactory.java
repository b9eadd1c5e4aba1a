/*
 * Supplies the call-to-action section adapter to Dagger under the DelegateAdapter type. create
 * pairs the module with a provider of the concrete adapter. Each get delegates to that provider
 * and rejects a null result with NullPointerException.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.CTADelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideCTASectionAdapterFactory implements Factory<DelegateAdapter> {

  private final DashboardModule module;
  private final Provider<CTADelegateAdapter> ctaDelegateAdapterProvider;

  private DashboardModule_ProvideCTASectionAdapterFactory(DashboardModule module,
      Provider<CTADelegateAdapter> ctaDelegateAdapterProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert ctaDelegateAdapterProvider != null;
    this.ctaDelegateAdapterProvider = ctaDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    // A fresh lookup on every call; any caching is up to the wrapped provider.
    return Preconditions.checkNotNull(
        ctaDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Sole way to build the factory, because the constructor is private.
   */
  public static Factory<DelegateAdapter> create(DashboardModule module,
      Provider<CTADelegateAdapter> ctaDelegateAdapterProvider) {
    return new DashboardModule_ProvideCTASectionAdapterFactory(module, ctaDelegateAdapterProvider);
  }
}
