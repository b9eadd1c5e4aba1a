/*
 * Hands out the profile info row adapter for the dashboard: the static create() builds the factory
 * around a module and a ProfileInfoDelegateAdapter provider, and get() returns whatever that
 * provider yields, typed as a DelegateAdapter over ProfileInfoViewHolder and ProfileInfoItem.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.ProfileInfoDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.models.ProfileInfoItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideProfileInfoAdapterFactory implements Factory<DelegateAdapter> {
  private final DashboardModule module;
  private final Provider<ProfileInfoDelegateAdapter> profileInfoDelegateAdapterProvider;

  @Override
  @SuppressWarnings("unchecked")
  public final DelegateAdapter<ProfileInfoDelegateAdapter.ProfileInfoViewHolder, ProfileInfoItem> get() {
    // The module is not consulted here; the adapter comes straight from the provider, and a null
    // result makes checkNotNull throw instead of returning.
    return (DelegateAdapter<ProfileInfoDelegateAdapter.ProfileInfoViewHolder, ProfileInfoItem>) Preconditions.checkNotNull(
        profileInfoDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private DashboardModule_ProvideProfileInfoAdapterFactory(
      DashboardModule module,
      Provider<ProfileInfoDelegateAdapter> profileInfoDelegateAdapterProvider) {
    // Null arguments are caught here only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert profileInfoDelegateAdapterProvider != null;
    this.profileInfoDelegateAdapterProvider = profileInfoDelegateAdapterProvider;
  }

  public static Factory<DelegateAdapter> create(DashboardModule module,
      Provider<ProfileInfoDelegateAdapter> profileInfoDelegateAdapterProvider) {
    return new DashboardModule_ProvideProfileInfoAdapterFactory(module, profileInfoDelegateAdapterProvider);
  }
}
