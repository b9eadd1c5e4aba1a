/*
 * Makes AboutAndPrivacyDelegateAdapter instances for Dagger, asking the wrapped Provider for a
 * link category provider on every get() call. Each call therefore returns a new adapter.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutAndPrivacyDelegateAdapter_Factory implements Factory<AboutAndPrivacyDelegateAdapter> {
  private final Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider;

  private AboutAndPrivacyDelegateAdapter_Factory(
      Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert dashboardLinkCategoryProvider != null;
    this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
  }

  @Override
  public AboutAndPrivacyDelegateAdapter get() {  
    return new AboutAndPrivacyDelegateAdapter(
        dashboardLinkCategoryProvider.get());
  }

  public static Factory<AboutAndPrivacyDelegateAdapter> create(
      Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider) {  
    return new AboutAndPrivacyDelegateAdapter_Factory(dashboardLinkCategoryProvider);
  }
}
