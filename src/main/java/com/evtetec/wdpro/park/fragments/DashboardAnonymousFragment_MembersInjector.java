/*
 * Fills the injected fields of DashboardAnonymousFragment for Dagger. The class holds one Provider
 * for each field. create builds an instance from those providers, and injectMembers assigns each
 * field from its provider. The fragment's onCreate triggers this through the component's inject
 * call.
 */
package com.evtetec.wdpro.park.fragments;

import com.evtetec.wdpro.park.dashboard.DashboardConfig;
import com.evtetec.wdpro.park.dashboard.adapters.DashboardAdapter;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;
import com.evtetec.wdpro.park.distinctly.DistinctlyDashboardAnimationRules;
import com.evtetec.wdpro.park.sync.Vendomatic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardAnonymousFragment_MembersInjector
implements MembersInjector<DashboardAnonymousFragment> {
  private final Provider<DashboardConfig> dashboardConfigProvider;
  private final Provider<DashboardAdapter> dashboardAdapterProvider;
  private final Provider<DashboardLinkCategoryProvider> linkCategoryProvider;
  private final Provider<Vendomatic> vendomaticProvider;
  private final Provider<DistinctlyDashboardAnimationRules>
    distinctlyDashboardAnimationRulesProvider;

  /**
   * The null checks are plain asserts, so they run only when assertions are enabled.
   */
  private DashboardAnonymousFragment_MembersInjector(
      Provider<DashboardConfig> dashboardConfigProvider,
      Provider<DashboardAdapter> dashboardAdapterProvider,
      Provider<DashboardLinkCategoryProvider> linkCategoryProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<DistinctlyDashboardAnimationRules> distinctlyDashboardAnimationRulesProvider) {
    assert dashboardConfigProvider != null;
    this.dashboardConfigProvider = dashboardConfigProvider;
    assert dashboardAdapterProvider != null;
    this.dashboardAdapterProvider = dashboardAdapterProvider;
    assert linkCategoryProvider != null;
    this.linkCategoryProvider = linkCategoryProvider;
    assert vendomaticProvider != null;
    this.vendomaticProvider = vendomaticProvider;
    assert distinctlyDashboardAnimationRulesProvider != null;
    this.distinctlyDashboardAnimationRulesProvider = distinctlyDashboardAnimationRulesProvider;
  }

  /**
   * This factory is the only way to build the injector, since the constructor is private.
   */
  public static MembersInjector<DashboardAnonymousFragment> create(
      Provider<DashboardConfig> dashboardConfigProvider,
      Provider<DashboardAdapter> dashboardAdapterProvider,
      Provider<DashboardLinkCategoryProvider> linkCategoryProvider,
      Provider<Vendomatic> vendomaticProvider,
      Provider<DistinctlyDashboardAnimationRules> distinctlyDashboardAnimationRulesProvider) {    return new DashboardAnonymousFragment_MembersInjector(
        dashboardConfigProvider,
        dashboardAdapterProvider,
        linkCategoryProvider,
        vendomaticProvider,
        distinctlyDashboardAnimationRulesProvider);
  }


  @Override

  public void injectMembers(DashboardAnonymousFragment instance) {
    // A null target fails at once with a message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so whether the fragments share an instance depends on
    // each provider's scope.
    instance.dashboardConfig = dashboardConfigProvider.get();
    instance.dashboardAdapter = dashboardAdapterProvider.get();
    instance.linkCategoryProvider = linkCategoryProvider.get();
    instance.vendomatic = vendomaticProvider.get();
    instance.distinctlyDashboardAnimationRules = distinctlyDashboardAnimationRulesProvider.get();
  }
}
