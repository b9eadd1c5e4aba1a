/*
 * Dagger factory that creates a ParkInfoTodayAdapter from six providers and then runs member
 * injection on the new instance. The static create method stores the providers through a private
 * constructor, and get() asks each provider for a value in the order the adapter constructor
 * declares them, on every call. The factory keeps no adapter itself, so each get() yields a
 * separate adapter with its own empty item list, and whether the injected dependencies are shared
 * depends on how the providers are scoped.
 */
package com.evtetec.wdpro.facilityui.fragments.parkhours.adapters;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class ParkInfoTodayAdapter_Factory implements Factory<ParkInfoTodayAdapter> {
  /**
   * Runs after construction, so any injected members are set only once the constructor has
   * finished.
   */
  private final MembersInjector<ParkInfoTodayAdapter> parkInfoTodayAdapterMembersInjector;
  private final Provider<Map<Integer, DelegateAdapter>> adaptersProvider;
  private final Provider<Context> contextProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;
  private final Provider<List<ParkHourEntry>> parkHoursProvider;
  private final Provider<SchedulesRepository> schedulesRepositoryProvider;
  private final Provider<Time> timeProvider;

  @Override
  public ParkInfoTodayAdapter get() {
    // The provider calls are made in argument order: delegate map, context, facility config, park
    // hours list, schedules repository, time.
    return MembersInjectors.injectMembers(
        parkInfoTodayAdapterMembersInjector,
        new ParkInfoTodayAdapter(
            adaptersProvider.get(),
            contextProvider.get(),
            facilityConfigProvider.get(),
            parkHoursProvider.get(),
            schedulesRepositoryProvider.get(),
            timeProvider.get()));
  }

  /**
   * The parameters follow the constructor order, so the component must pass the providers in
   * exactly this sequence.
   */
  public static Factory<ParkInfoTodayAdapter> create(
      MembersInjector<ParkInfoTodayAdapter> parkInfoTodayAdapterMembersInjector,
      Provider<Map<Integer, DelegateAdapter>> adaptersProvider,
      Provider<Context> contextProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<List<ParkHourEntry>> parkHoursProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<Time> timeProvider) {
    return new ParkInfoTodayAdapter_Factory(
        parkInfoTodayAdapterMembersInjector,
        adaptersProvider,
        contextProvider,
        facilityConfigProvider,
        parkHoursProvider,
        schedulesRepositoryProvider,
        timeProvider);
  }

  /**
   * Private, so instances come only from create; each field below is final and set once here.
   */
  private ParkInfoTodayAdapter_Factory(
      MembersInjector<ParkInfoTodayAdapter> parkInfoTodayAdapterMembersInjector,
      Provider<Map<Integer, DelegateAdapter>> adaptersProvider,
      Provider<Context> contextProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<List<ParkHourEntry>> parkHoursProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<Time> timeProvider) {
    // These checks are active only when the JVM runs with assertions enabled; otherwise a null
    // provider passes here and fails when get() calls it.
    assert parkInfoTodayAdapterMembersInjector != null;
    this.parkInfoTodayAdapterMembersInjector = parkInfoTodayAdapterMembersInjector;
    assert adaptersProvider != null;
    this.adaptersProvider = adaptersProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
    assert parkHoursProvider != null;
    this.parkHoursProvider = parkHoursProvider;
    assert schedulesRepositoryProvider != null;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }
}
