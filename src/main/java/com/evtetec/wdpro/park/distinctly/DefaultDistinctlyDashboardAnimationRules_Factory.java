/*
 * Dagger factory that builds a DefaultDistinctlyDashboardAnimationRules from a Time, a Bus and a
 * DistinctlyPreferences, each fetched from its provider when get() is called. The constructor is
 * private, so create is the only way to obtain the factory.
 */
package com.evtetec.wdpro.park.distinctly;

import com.evtetec.wdpro.commons.Time;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDistinctlyDashboardAnimationRules_Factory implements Factory<DefaultDistinctlyDashboardAnimationRules> {
  private final Provider<Time> timeProvider;
  private final Provider<Bus> busProvider;
  private final Provider<DistinctlyPreferences> distinctlyPreferencesProvider;

  private DefaultDistinctlyDashboardAnimationRules_Factory(Provider<Time> timeProvider, Provider<Bus> busProvider, Provider<DistinctlyPreferences> distinctlyPreferencesProvider) {
    // Null providers are rejected here only when Java assertions are enabled. Otherwise the
    // failure shows up on get().
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert distinctlyPreferencesProvider != null;
    this.distinctlyPreferencesProvider = distinctlyPreferencesProvider;
  }

  @Override
  public DefaultDistinctlyDashboardAnimationRules get() {
    // Each call yields a new rules object built from fresh provider lookups.
    return new DefaultDistinctlyDashboardAnimationRules(timeProvider.get(), busProvider.get(), distinctlyPreferencesProvider.get());
  }

  public static Factory<DefaultDistinctlyDashboardAnimationRules> create(Provider<Time> timeProvider, Provider<Bus> busProvider, Provider<DistinctlyPreferences> distinctlyPreferencesProvider) {
    return new DefaultDistinctlyDashboardAnimationRules_Factory(timeProvider, busProvider, distinctlyPreferencesProvider);
  }
}
