/*
 * Builds ProfileInfoDelegateAdapter instances for Dagger. The create method stores one provider
 * per constructor argument. Each get call pulls a value from every provider and passes the values
 * to the adapter's constructor in the same order. No adapter is cached here, so whether repeated
 * get calls share dependencies depends on the providers handed to create.
 */
package com.evtetec.wdpro.park.dashboard.adapters.delegate;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.dashboard.utils.DashboardLinkCategoryProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInfoDelegateAdapter_Factory implements Factory<ProfileInfoDelegateAdapter> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<ProfileInfoDelegateAdapter.ProfileInfoNavigationEntry> profileInfoNavigationEntryProvider;

  private final Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider;

  private ProfileInfoDelegateAdapter_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ProfileInfoDelegateAdapter.ProfileInfoNavigationEntry> profileInfoNavigationEntryProvider,
      Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, inside get.
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
    assert profileInfoNavigationEntryProvider != null;
    this.profileInfoNavigationEntryProvider = profileInfoNavigationEntryProvider;
    assert dashboardLinkCategoryProvider != null;
    this.dashboardLinkCategoryProvider = dashboardLinkCategoryProvider;
  }

  @Override
  public ProfileInfoDelegateAdapter get() {  
    return new ProfileInfoDelegateAdapter(
        authenticationManagerProvider.get(),
        profileInfoNavigationEntryProvider.get(),
        dashboardLinkCategoryProvider.get());
  }

  /**
   * The constructor is private, so this is the way to obtain the factory; the providers are stored
   * as given.
   */
  public static Factory<ProfileInfoDelegateAdapter> create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ProfileInfoDelegateAdapter.ProfileInfoNavigationEntry> profileInfoNavigationEntryProvider,
      Provider<DashboardLinkCategoryProvider> dashboardLinkCategoryProvider) {  
    return new ProfileInfoDelegateAdapter_Factory(
        authenticationManagerProvider,
        profileInfoNavigationEntryProvider,
        dashboardLinkCategoryProvider);
  }
}
