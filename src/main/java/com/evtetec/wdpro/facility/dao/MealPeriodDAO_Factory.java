/*
 * Dagger factory that makes a new MealPeriodDAO on each get(), passing the database helper and
 * Time from its two providers in constructor order; it is obtained only through create.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealPeriodDAO_Factory implements Factory<MealPeriodDAO> {
  private final Provider<DisneySqliteOpenHelper> helperProvider;

  private final Provider<Time> timeProvider;

  private MealPeriodDAO_Factory(
      Provider<DisneySqliteOpenHelper> helperProvider, Provider<Time> timeProvider) {
    // These checks apply only when Java assertions are enabled.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public MealPeriodDAO get() {
    // Both providers are called again per instance, so sharing of the helper and Time follows
    // their provider scopes.
    return new MealPeriodDAO(helperProvider.get(), timeProvider.get());
  }

  public static Factory<MealPeriodDAO> create(
      Provider<DisneySqliteOpenHelper> helperProvider, Provider<Time> timeProvider) {
    return new MealPeriodDAO_Factory(helperProvider, timeProvider);
  }
}
