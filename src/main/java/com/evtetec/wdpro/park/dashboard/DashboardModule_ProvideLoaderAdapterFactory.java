/*
 * Supplies the loader adapter to Dagger as a DelegateAdapter. create stores the module and a
 * provider of the concrete loader adapter. Each get forwards to that provider and throws
 * NullPointerException if it yields null.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.LoaderDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideLoaderAdapterFactory implements Factory<DelegateAdapter> {

  private final DashboardModule module;
  private final Provider<LoaderDelegateAdapter> loaderDelegateAdapterProvider;

  private DashboardModule_ProvideLoaderAdapterFactory(DashboardModule module,
      Provider<LoaderDelegateAdapter> loaderDelegateAdapterProvider) {
    // These checks are skipped entirely unless the JVM runs with assertions on.
    assert module != null;
    this.module = module;
    assert loaderDelegateAdapterProvider != null;
    this.loaderDelegateAdapterProvider = loaderDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    // Only the provider is consulted here; the returned instance is exposed as a DelegateAdapter.
    return Preconditions.checkNotNull(
        loaderDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; the private constructor rules out direct construction.
   */
  public static Factory<DelegateAdapter> create(DashboardModule module,
      Provider<LoaderDelegateAdapter> loaderDelegateAdapterProvider) {
    return new DashboardModule_ProvideLoaderAdapterFactory(module, loaderDelegateAdapterProvider);
  }
}
