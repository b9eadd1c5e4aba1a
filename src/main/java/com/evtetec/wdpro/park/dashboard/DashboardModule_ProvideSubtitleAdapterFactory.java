/*
 * Gives the dashboard its subtitle row adapter: the factory stores a module and a
 * SubtitleDelegateAdapter provider at creation, and get() returns the provider's adapter, cast to
 * a DelegateAdapter over SubtitleDelegateAdapter.ViewHolder and SubtitleItem.
 */
package com.evtetec.wdpro.park.dashboard;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.park.dashboard.adapters.delegate.SubtitleDelegateAdapter;
import com.evtetec.wdpro.park.dashboard.models.SubtitleItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideSubtitleAdapterFactory implements Factory<DelegateAdapter> {
  private final DashboardModule module;
  private final Provider<SubtitleDelegateAdapter> subtitleDelegateAdapterProvider;

  @Override
  @SuppressWarnings("unchecked")
  public final DelegateAdapter<SubtitleDelegateAdapter.ViewHolder, SubtitleItem> get() {
    // Each call asks the provider anew, so whether the same instance comes back depends on how
    // that provider is bound; null is refused with NullPointerException.
    return (DelegateAdapter<SubtitleDelegateAdapter.ViewHolder, SubtitleItem>) Preconditions.checkNotNull(
        subtitleDelegateAdapterProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private DashboardModule_ProvideSubtitleAdapterFactory(
      DashboardModule module,
      Provider<SubtitleDelegateAdapter> subtitleDelegateAdapterProvider) {
    assert module != null;
    this.module = module;
    assert subtitleDelegateAdapterProvider != null;
    this.subtitleDelegateAdapterProvider = subtitleDelegateAdapterProvider;
  }

  /**
   * Both arguments go straight into the private constructor.
   */
  public static Factory<DelegateAdapter> create(DashboardModule module,
      Provider<SubtitleDelegateAdapter> subtitleDelegateAdapterProvider) {
    return new DashboardModule_ProvideSubtitleAdapterFactory(module, subtitleDelegateAdapterProvider);
  }
}
