/*
 * Fills the four @Inject fields of a ParkHoursFragment from Dagger providers. create hands the
 * providers to the private constructor, which keeps them. Each injectMembers call then asks every
 * provider for a value and writes it into the fragment's protected fields.
 */
package com.evtetec.wdpro.facilityui.fragments.parkhours;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.parkhours.adapters.ParkHoursAdapter;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkHoursFragment_MembersInjector implements MembersInjector<ParkHoursFragment> {
  private final Provider<Time> timeProvider;

  private final Provider<FacilityUIManager> facilityManagerProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<ParkHoursAdapter> parkHoursAdapterProvider;

  private ParkHoursFragment_MembersInjector(
      Provider<Time> timeProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<ParkHoursAdapter> parkHoursAdapterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and throws only when get() is called on it.
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert facilityManagerProvider != null;
    this.facilityManagerProvider = facilityManagerProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
    assert parkHoursAdapterProvider != null;
    this.parkHoursAdapterProvider = parkHoursAdapterProvider;
  }

  @Override
  public void injectMembers(ParkHoursFragment instance) {
    // A null fragment is rejected up front with a NullPointerException, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are requested in field declaration order; whether get() returns a new or a shared
    // instance depends on how the provider is bound.
    instance.time = timeProvider.get();
    instance.facilityManager = facilityManagerProvider.get();
    instance.facilityConfig = facilityConfigProvider.get();
    instance.parkHoursAdapter = parkHoursAdapterProvider.get();
  }

  /**
   * This static factory stands in for the private constructor; arguments go in the order time,
   * facility manager, facility config, adapter.
   */
  public static MembersInjector<ParkHoursFragment> create(
      Provider<Time> timeProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<ParkHoursAdapter> parkHoursAdapterProvider) {
    return new ParkHoursFragment_MembersInjector(
        timeProvider, facilityManagerProvider, facilityConfigProvider, parkHoursAdapterProvider);
  }
}
