/*
 * Supplies the about-and-privacy adapter to Dagger as a plain DelegateAdapter. create wraps the
 * module and the adapter provider. Each get call asks that provider for an instance and throws
 * NullPointerException if it returns null.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.AboutAndPrivacyDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideAboutAndPrivacyAdapterFactory implements Factory<DelegateAdapter> {

  private final DashboardModule module;
  private final Provider<AboutAndPrivacyDelegateAdapter> aboutAndPrivacyDelegateAdapterProvider;

  private DashboardModule_ProvideAboutAndPrivacyAdapterFactory(DashboardModule module,
      Provider<AboutAndPrivacyDelegateAdapter> aboutAndPrivacyDelegateAdapterProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise null arguments
    // are stored without any check.
    assert module != null;
    this.module = module;
    assert aboutAndPrivacyDelegateAdapterProvider != null;
    this.aboutAndPrivacyDelegateAdapterProvider = aboutAndPrivacyDelegateAdapterProvider;
  }

  /**
   * Delegates on every call, so whether the same adapter instance comes back depends on the scope
   * of the wrapped provider.
   */
  @Override
  public DelegateAdapter get() {
    return Preconditions.checkNotNull(
        aboutAndPrivacyDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so this static method is the only way to obtain the factory.
   */
  public static Factory<DelegateAdapter> create(DashboardModule module,
      Provider<AboutAndPrivacyDelegateAdapter> aboutAndPrivacyDelegateAdapterProvider) {
    return new DashboardModule_ProvideAboutAndPrivacyAdapterFactory(module, aboutAndPrivacyDelegateAdapterProvider);
  }
}
