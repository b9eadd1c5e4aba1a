/*
 * Supplies ScheduleDAO instances to the Dagger graph, taking a database helper and a Time from its
 * providers for each one.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleDAO_Factory implements Factory<ScheduleDAO> {
  private final Provider<DisneySqliteOpenHelper> helperProvider;

  private final Provider<Time> timeProvider;

  /**
   * Returns a new ScheduleDAO on each call, so every caller gets its own instance.
   */
  @Override
  public ScheduleDAO get() {  
    ScheduleDAO instance = new ScheduleDAO(helperProvider.get(), timeProvider.get());
    return instance;
  }

  public static Factory<ScheduleDAO> create(Provider<DisneySqliteOpenHelper> helperProvider, Provider<Time> timeProvider) {    
    return new ScheduleDAO_Factory(helperProvider, timeProvider);
  }

  private ScheduleDAO_Factory(Provider<DisneySqliteOpenHelper> helperProvider, Provider<Time> timeProvider) {  
    // Checked only when assertions are enabled.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }
}
