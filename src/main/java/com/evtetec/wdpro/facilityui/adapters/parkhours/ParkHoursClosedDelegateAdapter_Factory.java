/*
 * Assembles ParkHoursClosedDelegateAdapter for Dagger in two steps. get pulls a context, a
 * facility manager and an analytics helper from their providers and constructs a new adapter. It
 * then hands that adapter to the members injector, so any injected fields are set after the
 * constructor has run. create is the only way to obtain the factory, since the constructor is
 * private.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ParkHoursClosedDelegateAdapter_Factory implements Factory<ParkHoursClosedDelegateAdapter> {
  /**
   * Applied to each new instance after construction; MembersInjectors.injectMembers returns the
   * same instance it was given.
   */
  private final MembersInjector<ParkHoursClosedDelegateAdapter> parkHoursClosedDelegateAdapterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<FacilityUIManager> facilityManagerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private ParkHoursClosedDelegateAdapter_Factory(MembersInjector<ParkHoursClosedDelegateAdapter> parkHoursClosedDelegateAdapterMembersInjector, Provider<Context> contextProvider, Provider<FacilityUIManager> facilityManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These checks fire only with Java assertions enabled; otherwise a null provider fails later,
    // when get dereferences it.
    assert parkHoursClosedDelegateAdapterMembersInjector != null;
    this.parkHoursClosedDelegateAdapterMembersInjector = parkHoursClosedDelegateAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert facilityManagerProvider != null;
    this.facilityManagerProvider = facilityManagerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  /**
   * Each call yields a new adapter; the providers decide whether the dependencies themselves are
   * shared.
   */
  @Override
  public ParkHoursClosedDelegateAdapter get() {
    return MembersInjectors.injectMembers(parkHoursClosedDelegateAdapterMembersInjector, new ParkHoursClosedDelegateAdapter(contextProvider.get(), facilityManagerProvider.get(), analyticsHelperProvider.get()));
  }

  public static Factory<ParkHoursClosedDelegateAdapter> create(MembersInjector<ParkHoursClosedDelegateAdapter> parkHoursClosedDelegateAdapterMembersInjector, Provider<Context> contextProvider, Provider<FacilityUIManager> facilityManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ParkHoursClosedDelegateAdapter_Factory(parkHoursClosedDelegateAdapterMembersInjector, contextProvider, facilityManagerProvider, analyticsHelperProvider);
  }
}
