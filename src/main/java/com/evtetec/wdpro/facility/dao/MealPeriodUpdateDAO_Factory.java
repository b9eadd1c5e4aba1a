/*
 * Supplies MealPeriodUpdateDAO instances to the Dagger graph, taking a database helper wrapper and
 * a Time from two providers each time one is requested.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealPeriodUpdateDAO_Factory implements Factory<MealPeriodUpdateDAO> {
  private final Provider<DisneySqliteOpenHelperWrapper> helperProvider;

  private final Provider<Time> timeProvider;

  /**
   * Builds a new DAO on every call and asks both providers again, so nothing is cached between
   * calls.
   */
  @Override
  public MealPeriodUpdateDAO get() {  
    MealPeriodUpdateDAO instance = new MealPeriodUpdateDAO(helperProvider.get(), timeProvider.get());
    return instance;
  }

  public static Factory<MealPeriodUpdateDAO> create(Provider<DisneySqliteOpenHelperWrapper> helperProvider, Provider<Time> timeProvider) {    
    return new MealPeriodUpdateDAO_Factory(helperProvider, timeProvider);
  }

  private MealPeriodUpdateDAO_Factory(Provider<DisneySqliteOpenHelperWrapper> helperProvider, Provider<Time> timeProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get().
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }
}
