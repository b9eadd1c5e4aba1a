/*
 * Supplies the anchor-point adapter to Dagger as a DelegateAdapter. The static create method
 * stores the module and a provider of the concrete adapter. get asks that provider for an instance
 * and turns a null result into a NullPointerException with a fixed message.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.AnchorPointDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideAnchorPointDelegateAdapterFactory implements Factory<DelegateAdapter> {

  private final DashboardModule module;
  private final Provider<AnchorPointDelegateAdapter> anchorPointDelegateAdapterProvider;

  private DashboardModule_ProvideAnchorPointDelegateAdapterFactory(DashboardModule module,
      Provider<AnchorPointDelegateAdapter> anchorPointDelegateAdapterProvider) {
    // Null checks here depend on assertions being enabled at runtime.
    assert module != null;
    this.module = module;
    assert anchorPointDelegateAdapterProvider != null;
    this.anchorPointDelegateAdapterProvider = anchorPointDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    // The result is widened to DelegateAdapter, so callers see only the common adapter type.
    return Preconditions.checkNotNull(
        anchorPointDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only entry point, since the constructor is private.
   */
  public static Factory<DelegateAdapter> create(DashboardModule module,
      Provider<AnchorPointDelegateAdapter> anchorPointDelegateAdapterProvider) {
    return new DashboardModule_ProvideAnchorPointDelegateAdapterFactory(module, anchorPointDelegateAdapterProvider);
  }
}
