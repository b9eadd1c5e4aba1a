/*
 * Supplies the dashboard's login row adapter to the dependency graph: create() captures the module
 * and a provider of LoginDelegateAdapter, and each get() asks that provider for an instance,
 * rejects null and hands it back typed as a DelegateAdapter over login view holders and LoginItem
 * rows.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.LoginDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.models.LoginItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideLoginAdapterFactory implements Factory<DelegateAdapter> {
  private final DashboardModule module;
  private final Provider<LoginDelegateAdapter> loginDelegateAdapterProvider;

  @Override
  @SuppressWarnings("unchecked")
  public final DelegateAdapter<LoginDelegateAdapter.LoginViewHolder, LoginItem> get() {
    // checkNotNull returns its argument unchanged, so the cast only narrows the generic type; a
    // null from the provider throws NullPointerException carrying the message below.
    return (DelegateAdapter<LoginDelegateAdapter.LoginViewHolder, LoginItem>) Preconditions.checkNotNull(
        loginDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private DashboardModule_ProvideLoginAdapterFactory(
      DashboardModule module,
      Provider<LoginDelegateAdapter> loginDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    assert loginDelegateAdapterProvider != null;
    this.loginDelegateAdapterProvider = loginDelegateAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(DashboardModule module,
      Provider<LoginDelegateAdapter> loginDelegateAdapterProvider) {
    return new DashboardModule_ProvideLoginAdapterFactory(module, loginDelegateAdapterProvider);
  }
}
