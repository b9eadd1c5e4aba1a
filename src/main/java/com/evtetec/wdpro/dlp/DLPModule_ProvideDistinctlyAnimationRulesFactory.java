/*
 * Supplies DistinctlyDashboardAnimationRules by fetching DefaultDistinctlyDashboardAnimationRules
 * from its provider and passing them to DLPModule.provideDistinctlyAnimationRules. The get method
 * hands out the result under the DistinctlyDashboardAnimationRules type, so consumers depend on
 * that type rather than on the default class.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.park.distinctly.DefaultDistinctlyDashboardAnimationRules;
import com.evtetec.wdpro.park.distinctly.DistinctlyDashboardAnimationRules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideDistinctlyAnimationRulesFactory implements Factory<DistinctlyDashboardAnimationRules> {
  private final DLPModule module;

  /**
   * Yields the default rules that provideDistinctlyAnimationRules receives on every get.
   */
  private final Provider<DefaultDistinctlyDashboardAnimationRules> defaultDistinctlyAnimationRulesProvider;

  private DLPModule_ProvideDistinctlyAnimationRulesFactory(
      DLPModule module,
      Provider<DefaultDistinctlyDashboardAnimationRules> defaultDistinctlyAnimationRulesProvider) {
    assert module != null;
    this.module = module;
    assert defaultDistinctlyAnimationRulesProvider != null;
    this.defaultDistinctlyAnimationRulesProvider = defaultDistinctlyAnimationRulesProvider;
  }

  @Override
  public DistinctlyDashboardAnimationRules get() {
    // Nothing is cached between calls, and a null return is reported as a NullPointerException.
    return Preconditions.checkNotNull(
        DLPModule.provideDistinctlyAnimationRules(defaultDistinctlyAnimationRulesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DistinctlyDashboardAnimationRules> create(
      DLPModule module,
      Provider<DefaultDistinctlyDashboardAnimationRules> defaultDistinctlyAnimationRulesProvider) {
    return new DLPModule_ProvideDistinctlyAnimationRulesFactory(
        module, defaultDistinctlyAnimationRulesProvider);
  }
}
