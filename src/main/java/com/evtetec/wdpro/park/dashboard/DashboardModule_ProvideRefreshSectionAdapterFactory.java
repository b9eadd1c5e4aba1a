/*
 * Provides the adapter for the refresh section row: the factory is built via create() with a
 * module and a RefreshDelegateAdapter provider, and every get() pulls an adapter from that
 * provider and returns it as a DelegateAdapter keyed to RefreshViewHolder and RefreshItem.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.RefreshDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.models.RefreshItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideRefreshSectionAdapterFactory implements Factory<DelegateAdapter> {
  private final DashboardModule module;
  private final Provider<RefreshDelegateAdapter> refreshDelegateAdapterProvider;

  @Override
  @SuppressWarnings("unchecked")
  public final DelegateAdapter<RefreshDelegateAdapter.RefreshViewHolder, RefreshItem> get() {
    // The unchecked cast restates the provider's element type with its generic parameters; a null
    // provider result ends in NullPointerException.
    return (DelegateAdapter<RefreshDelegateAdapter.RefreshViewHolder, RefreshItem>) Preconditions.checkNotNull(
        refreshDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private DashboardModule_ProvideRefreshSectionAdapterFactory(
      DashboardModule module,
      Provider<RefreshDelegateAdapter> refreshDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    assert refreshDelegateAdapterProvider != null;
    this.refreshDelegateAdapterProvider = refreshDelegateAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(DashboardModule module,
      Provider<RefreshDelegateAdapter> refreshDelegateAdapterProvider) {
    // The constructor is private, so this is the only way to build the factory.
    return new DashboardModule_ProvideRefreshSectionAdapterFactory(module, refreshDelegateAdapterProvider);
  }
}
