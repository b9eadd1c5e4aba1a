/*
 * Supplies the welcome row adapter: the factory holds a module and a WelcomeToDelegateAdapter
 * provider, and get() returns that provider's adapter as a DelegateAdapter over
 * WelcomeToViewHolder and WelcomeToItem, throwing if it is null.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.WelcomeToDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.models.WelcomeToItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideWelcomeToAdapterFactory implements Factory<DelegateAdapter> {
  private final DashboardModule module;
  private final Provider<WelcomeToDelegateAdapter> welcomeToDelegateAdapterProvider;

  @Override
  @SuppressWarnings("unchecked")
  public final DelegateAdapter<WelcomeToDelegateAdapter.WelcomeToViewHolder, WelcomeToItem> get() {
    // The provider's result is returned as is; checkNotNull adds no wrapping, and its message is
    // what surfaces in the NullPointerException when the provider yields null.
    return (DelegateAdapter<WelcomeToDelegateAdapter.WelcomeToViewHolder, WelcomeToItem>) Preconditions.checkNotNull(
        welcomeToDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private DashboardModule_ProvideWelcomeToAdapterFactory(
      DashboardModule module,
      Provider<WelcomeToDelegateAdapter> welcomeToDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    assert welcomeToDelegateAdapterProvider != null;
    this.welcomeToDelegateAdapterProvider = welcomeToDelegateAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(DashboardModule module,
      Provider<WelcomeToDelegateAdapter> welcomeToDelegateAdapterProvider) {
    // Callers build the factory here because the constructor is private.
    return new DashboardModule_ProvideWelcomeToAdapterFactory(module, welcomeToDelegateAdapterProvider);
  }
}
