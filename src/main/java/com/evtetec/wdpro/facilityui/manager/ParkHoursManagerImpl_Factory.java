/*
 * Supplies ParkHoursManagerImpl instances to dependency injection, keeping one Provider for each
 * constructor argument and building the manager from them on demand.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.dao.FacilityDAO;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

/**
 * Pulled values are not cached here, so each get() may build a manager with fresh dependencies
 * depending on what each provider returns.
 */
public final class ParkHoursManagerImpl_Factory implements Factory<ParkHoursManagerImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<FacilityDAO> facilityDAOProvider;
  private final Provider<SchedulesRepository> schedulesRepositoryProvider;
  private final Provider<Time> timeProvider;
  private final Provider<List<ParkHourEntry>> themeParksProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;

  private ParkHoursManagerImpl_Factory(
      Provider<Context> contextProvider,
      Provider<FacilityDAO> facilityDAOProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<Time> timeProvider,
      Provider<List<ParkHourEntry>> themeParksProvider,
      Provider<FacilityConfig> facilityConfigProvider) {  
    // These checks run only when Java assertions are enabled; otherwise null providers are stored
    // silently and fail later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert facilityDAOProvider != null;
    this.facilityDAOProvider = facilityDAOProvider;
    assert schedulesRepositoryProvider != null;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert themeParksProvider != null;
    this.themeParksProvider = themeParksProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
  }

  @Override
  public ParkHoursManagerImpl get() {  
    // Providers are read in constructor argument order; the park hours config is pulled from
    // FacilityConfig inside the constructor, not here.
    return new ParkHoursManagerImpl(contextProvider.get(), facilityDAOProvider.get(), schedulesRepositoryProvider.get(), timeProvider.get(), themeParksProvider.get(), facilityConfigProvider.get());  }

  /**
   * The only way to obtain the factory, since the constructor is private.
   */
  public static Factory<ParkHoursManagerImpl> create(
      Provider<Context> contextProvider,
      Provider<FacilityDAO> facilityDAOProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<Time> timeProvider,
      Provider<List<ParkHourEntry>> themeParksProvider,
      Provider<FacilityConfig> facilityConfigProvider) {  
    return new ParkHoursManagerImpl_Factory(contextProvider, facilityDAOProvider, schedulesRepositoryProvider, timeProvider, themeParksProvider, facilityConfigProvider);
  }
}
