/*
 * Dagger factory that creates a ParkHoursAdapter from a map of delegate adapters and a
 * FacilityConfig supplied by providers, then runs member injection on it. create is the only way
 * to build the factory, because the constructor is private.
 */
package com.evtetec.wdpro.facilityui.fragments.parkhours.adapters;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.Map;

import javax.inject.Provider;

public final class ParkHoursAdapter_Factory implements Factory<ParkHoursAdapter> {
  private final MembersInjector<ParkHoursAdapter> parkHoursAdapterMembersInjector;
  private final Provider<Map<Integer, DelegateAdapter>> adaptersProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;

  @Override
  public ParkHoursAdapter get() {
    // Each call asks both providers for fresh values, builds a new adapter and returns the
    // instance after the members injector has run on it.
    return MembersInjectors.injectMembers(
        parkHoursAdapterMembersInjector,
        new ParkHoursAdapter(adaptersProvider.get(), facilityConfigProvider.get()));
  }

  /**
   * Static entry point for the component; it passes its arguments straight to the private
   * constructor.
   */
  public static Factory<ParkHoursAdapter> create(
      MembersInjector<ParkHoursAdapter> parkHoursAdapterMembersInjector,
      Provider<Map<Integer, DelegateAdapter>> adaptersProvider,
      Provider<FacilityConfig> facilityConfigProvider) {
    return new ParkHoursAdapter_Factory(
        parkHoursAdapterMembersInjector, adaptersProvider, facilityConfigProvider);
  }

  private ParkHoursAdapter_Factory(
      MembersInjector<ParkHoursAdapter> parkHoursAdapterMembersInjector,
      Provider<Map<Integer, DelegateAdapter>> adaptersProvider,
      Provider<FacilityConfig> facilityConfigProvider) {
    // These assertions run only when the JVM enables assertions; otherwise a null provider fails
    // later, inside get().
    assert parkHoursAdapterMembersInjector != null;
    this.parkHoursAdapterMembersInjector = parkHoursAdapterMembersInjector;
    assert adaptersProvider != null;
    this.adaptersProvider = adaptersProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
  }
}
