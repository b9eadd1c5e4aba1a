/*
 * Builds a FacilityDetailScreenConfigsWrapper from two providers, fetching both maps from them
 * each time get is called; instances of this factory are made only through create.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DetailScreenConfig;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FacilityDetailScreenConfigsWrapper_Factory implements Factory<FacilityDetailScreenConfigsWrapper> {
  private final Provider<Map<String, DelegateAdapter>> sectionsProvider;
  private final Provider<Map<FacilityType.FacilityTypes, DetailScreenConfig>> defaultsProvider;

  /**
   * Calls both providers and constructs a new wrapper on every invocation; this factory keeps no
   * instance of its own.
   */
  @Override
  public FacilityDetailScreenConfigsWrapper get() {
    return new FacilityDetailScreenConfigsWrapper(sectionsProvider.get(), defaultsProvider.get());
  }

  private FacilityDetailScreenConfigsWrapper_Factory(Provider<Map<String, DelegateAdapter>> sectionsProvider,
      Provider<Map<FacilityType.FacilityTypes, DetailScreenConfig>> defaultsProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside get.
    assert sectionsProvider != null;
    this.sectionsProvider = sectionsProvider;
    assert defaultsProvider != null;
    this.defaultsProvider = defaultsProvider;
  }

  /**
   * Static entry point, since the constructor is private.
   */
  public static Factory<FacilityDetailScreenConfigsWrapper> create(Provider<Map<String, DelegateAdapter>> sectionsProvider,
      Provider<Map<FacilityType.FacilityTypes, DetailScreenConfig>> defaultsProvider) {
    return new FacilityDetailScreenConfigsWrapper_Factory(sectionsProvider, defaultsProvider);
  }
}
