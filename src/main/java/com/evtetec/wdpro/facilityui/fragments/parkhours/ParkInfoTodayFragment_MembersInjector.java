/*
 * Fills the six @Inject fields of a ParkInfoTodayFragment from Dagger providers, including its
 * ParkHoursManager, SchedulesRepository and ParkInfoTodayAdapter. create passes the providers to
 * the private constructor, which stores them. Each injectMembers call asks every provider for a
 * value and assigns it to the fragment. The fragment requests injection in its onCreate, so these
 * fields are set before onCreateView and onResume use them.
 */
package com.evtetec.wdpro.facilityui.fragments.parkhours;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkInfoTodayAdapter;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkInfoTodayFragment_MembersInjector implements MembersInjector<ParkInfoTodayFragment> {
  private final Provider<Time> timeProvider;

  private final Provider<FacilityUIManager> facilityManagerProvider;

  private final Provider<ParkHoursManager> parkHoursManagerProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<SchedulesRepository> schedulesRepositoryProvider;

  private final Provider<ParkInfoTodayAdapter> todayAdapterProvider;

  private ParkInfoTodayFragment_MembersInjector(
      Provider<Time> timeProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<ParkHoursManager> parkHoursManagerProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<ParkInfoTodayAdapter> todayAdapterProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider is kept and
    // throws only when get() is called on it during injection.
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert facilityManagerProvider != null;
    this.facilityManagerProvider = facilityManagerProvider;
    assert parkHoursManagerProvider != null;
    this.parkHoursManagerProvider = parkHoursManagerProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
    assert schedulesRepositoryProvider != null;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    assert todayAdapterProvider != null;
    this.todayAdapterProvider = todayAdapterProvider;
  }

  @Override
  public void injectMembers(ParkInfoTodayFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All six fields are written here; onCreateView needs todayAdapter, and onResume and
    // applyFilter need parkHoursManager.
    instance.time = timeProvider.get();
    instance.facilityManager = facilityManagerProvider.get();
    instance.parkHoursManager = parkHoursManagerProvider.get();
    instance.facilityConfig = facilityConfigProvider.get();
    instance.schedulesRepository = schedulesRepositoryProvider.get();
    instance.todayAdapter = todayAdapterProvider.get();
  }

  /**
   * This static factory stands in for the private constructor; its six arguments must follow the
   * same order the constructor stores them in.
   */
  public static MembersInjector<ParkInfoTodayFragment> create(
      Provider<Time> timeProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<ParkHoursManager> parkHoursManagerProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<ParkInfoTodayAdapter> todayAdapterProvider) {
    return new ParkInfoTodayFragment_MembersInjector(
        timeProvider,
        facilityManagerProvider,
        parkHoursManagerProvider,
        facilityConfigProvider,
        schedulesRepositoryProvider,
        todayAdapterProvider);
  }
}
