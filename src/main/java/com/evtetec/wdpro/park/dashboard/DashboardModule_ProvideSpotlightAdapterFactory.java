/*
 * Builds the spotlight section adapter by combining three dependencies through the module: each
 * get() pulls a Context, a FacilityCardDelegateAdapter and a DashboardLinkCategoryProvider from
 * their providers, passes them to provideSpotlightAdapter, and returns the result after a null
 * check. Here the module itself constructs the adapter, so its method decides what is returned.
 * create() is the sole entry point, since the constructor is private.
 */
package com.evtetec.wdpro.park.dashboard;

import android.content.Context;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.FacilityCardDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideSpotlightAdapterFactory implements Factory<DelegateAdapter> {
  /**
   * Kept because get() delegates construction to it.
   */
  private final DashboardModule module;
  private final Provider<Context> contextProvider;
  private final Provider<FacilityCardDelegateAdapter> facilityCardDelegateAdapterProvider;
  private final Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider;

  @Override
  public final DelegateAdapter get() {
    // The module wraps the facility card adapter in a ClickableDelegateDecorator
    return (DelegateAdapter) Preconditions.checkNotNull(
        module.provideSpotlightAdapter(
            contextProvider.get(),
            facilityCardDelegateAdapterProvider.get(),
            dashboardLinkCategoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private DashboardModule_ProvideSpotlightAdapterFactory(
      DashboardModule module,
      Provider<Context> contextProvider,
      Provider<FacilityCardDelegateAdapter> facilityCardDelegateAdapterProvider,
      Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert facilityCardDelegateAdapterProvider != null;
    this.facilityCardDelegateAdapterProvider = facilityCardDelegateAdapterProvider;
    assert dashboardLinkCategoryProvider != null;
    this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
  }

  public static Factory<DelegateAdapter> create(DashboardModule module,
      Provider<Context> contextProvider,
      Provider<FacilityCardDelegateAdapter> facilityCardDelegateAdapterProvider,
      Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider) {
    return new DashboardModule_ProvideSpotlightAdapterFactory(module, contextProvider, facilityCardDelegateAdapterProvider, dashboardLinkCategoryProvider);
  }
}
