/*
 * Creates ParkHoursEarlyAdmissionDelegateAdapter instances for Dagger from three providers: a
 * context, a facility config and an early admission navigation provider. Every get call reads each
 * provider once, in that order, and constructs a new adapter. That adapter then copies the park
 * hours config out of the facility config.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.model.parkhours.EarlyAdmissionNavigationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkHoursEarlyAdmissionDelegateAdapter_Factory implements Factory<ParkHoursEarlyAdmissionDelegateAdapter> {
  private final Provider<Context> contextProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;
  private final Provider<EarlyAdmissionNavigationProvider> navigationProvider;

  private ParkHoursEarlyAdmissionDelegateAdapter_Factory(Provider<Context> contextProvider, Provider<FacilityConfig> facilityConfigProvider, Provider<EarlyAdmissionNavigationProvider> navigationProvider) {
    // These null checks apply only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public ParkHoursEarlyAdmissionDelegateAdapter get() {
    // Argument order must match the adapter constructor: context, facility config, navigation
    // provider.
    return new ParkHoursEarlyAdmissionDelegateAdapter(contextProvider.get(), facilityConfigProvider.get(), navigationProvider.get());
  }

  public static Factory<ParkHoursEarlyAdmissionDelegateAdapter> create(Provider<Context> contextProvider, Provider<FacilityConfig> facilityConfigProvider, Provider<EarlyAdmissionNavigationProvider> navigationProvider) {
    return new ParkHoursEarlyAdmissionDelegateAdapter_Factory(contextProvider, facilityConfigProvider, navigationProvider);
  }
}
