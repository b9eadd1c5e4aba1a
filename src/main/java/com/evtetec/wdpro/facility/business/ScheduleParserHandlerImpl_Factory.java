/*
 * Dagger factory that builds a ScheduleParserHandlerImpl from three providers. create wraps the
 * providers. Each get call asks every provider for a value and constructs a new handler, so no
 * instance is kept here.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO;
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleParserHandlerImpl_Factory implements Factory<ScheduleParserHandlerImpl> {
  private final Provider<ScheduleUpdateDAO> daoProvider;

  private final Provider<MealPeriodUpdateDAO> mealPeriodDAOProvider;

  private final Provider<Time> timeProvider;

  private ScheduleParserHandlerImpl_Factory(
      Provider<ScheduleUpdateDAO> daoProvider, 
      Provider<MealPeriodUpdateDAO> mealPeriodDAOProvider, 
      Provider<Time> timeProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert mealPeriodDAOProvider != null;
    this.mealPeriodDAOProvider = mealPeriodDAOProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public ScheduleParserHandlerImpl get() {  
    return new ScheduleParserHandlerImpl(daoProvider.get(), mealPeriodDAOProvider.get(), timeProvider.get());  
    }

  /**
   * The only way to obtain the factory, since the constructor is private.
   */
  public static Factory<ScheduleParserHandlerImpl> create(
      Provider<ScheduleUpdateDAO> daoProvider, 
      Provider<MealPeriodUpdateDAO> mealPeriodDAOProvider, 
      Provider<Time> timeProvider) {  
    return new ScheduleParserHandlerImpl_Factory(daoProvider, mealPeriodDAOProvider, timeProvider);
  }
}
