/*
 * Supplies ScheduleUpdateDAO instances to the Dagger graph from a single database helper wrapper
 * provider.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleUpdateDAO_Factory implements Factory<ScheduleUpdateDAO> {
  private final Provider<DisneySqliteOpenHelperWrapper> helperProvider;

  /**
   * Builds a new DAO on each call; no Time provider is needed because deleteBlockOutDates takes a
   * Time as an argument.
   */
  @Override
  public ScheduleUpdateDAO get() {  
    ScheduleUpdateDAO instance = new ScheduleUpdateDAO(helperProvider.get());
    return instance;
  }

  public static Factory<ScheduleUpdateDAO> create(Provider<DisneySqliteOpenHelperWrapper> helperProvider) {    
    return new ScheduleUpdateDAO_Factory(helperProvider);
  }

  private ScheduleUpdateDAO_Factory(Provider<DisneySqliteOpenHelperWrapper> helperProvider) {  
    // Checked only when assertions are enabled.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }
}
