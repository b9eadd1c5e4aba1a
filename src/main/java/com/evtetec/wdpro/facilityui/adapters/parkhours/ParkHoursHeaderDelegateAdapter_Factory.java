/*
 * Supplies ParkHoursHeaderDelegateAdapter instances to Dagger: create stores four providers, and
 * every get call pulls one value from each and passes them to the adapter constructor in the order
 * analytics helper, context, park hours manager, time.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.manager.ParkHoursManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/** This class is a factory to create instances of {@link ParkHoursHeaderDelegateAdapter}. */
public final class ParkHoursHeaderDelegateAdapter_Factory
    implements Factory<ParkHoursHeaderDelegateAdapter> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ParkHoursManager> parkHoursManagerProvider;
  private final Provider<Time> timeProvider;

  private ParkHoursHeaderDelegateAdapter_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> contextProvider, Provider<ParkHoursManager> parkHoursManagerProvider,
      Provider<Time> timeProvider) {
    // These asserts run only with assertions enabled; in normal runs a null provider is stored and
    // fails with a NullPointerException at the first get.
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert parkHoursManagerProvider != null;
    this.parkHoursManagerProvider = parkHoursManagerProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public ParkHoursHeaderDelegateAdapter get() {
    // Each call builds a new adapter, so its calendar state is never shared between instances;
    // whether the dependencies themselves are shared depends on the providers.
    return new ParkHoursHeaderDelegateAdapter(
        analyticsHelperProvider.get(),
        contextProvider.get(),
        parkHoursManagerProvider.get(),
        timeProvider.get());
  }

  public static Factory<com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderDelegateAdapter> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Context> contextProvider,
      Provider<ParkHoursManager> parkHoursManagerProvider,
      Provider<Time> timeProvider) {
    return new ParkHoursHeaderDelegateAdapter_Factory(
        analyticsHelperProvider, contextProvider, parkHoursManagerProvider, timeProvider);
  }
}
