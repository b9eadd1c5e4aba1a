/*
 * Produces the title section row adapter: create() wires a module and a TitleDelegateAdapter
 * provider into the factory, and get() fetches from that provider, checks for null and returns the
 * adapter typed over TitleDelegateAdapter.ViewHolder and TitleItem.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.TitleDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.models.TitleItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideTitleSectionAdapterFactory implements Factory<DelegateAdapter> {
  private final DashboardModule module;
  private final Provider<TitleDelegateAdapter> titleDelegateAdapterProvider;

  @Override
  @SuppressWarnings("unchecked")
  public final DelegateAdapter<TitleDelegateAdapter.ViewHolder, TitleItem> get() {
    // The return type narrows the raw DelegateAdapter of Factory to its parameterized form, which
    // Java allows for an overriding method; the cast needs the unchecked suppression above.
    return (DelegateAdapter<TitleDelegateAdapter.ViewHolder, TitleItem>) Preconditions.checkNotNull(
        titleDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private DashboardModule_ProvideTitleSectionAdapterFactory(
      DashboardModule module,
      Provider<TitleDelegateAdapter> titleDelegateAdapterProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert titleDelegateAdapterProvider != null;
    this.titleDelegateAdapterProvider = titleDelegateAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(DashboardModule module,
      Provider<TitleDelegateAdapter> titleDelegateAdapterProvider) {
    return new DashboardModule_ProvideTitleSectionAdapterFactory(module, titleDelegateAdapterProvider);
  }
}
