/*
 * Dagger Factory for FindOnMapProviderImpl: create captures the tracker and Bus providers, and
 * every get call reads both and constructs a new FindOnMapProviderImpl from them.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindOnMapProviderImpl_Factory implements Factory<FindOnMapProviderImpl> {
  private final Provider<FacilityUIAnalyticsTracker> actionLocationTrackerProvider;
  private final Provider<Bus> busProvider;

  private FindOnMapProviderImpl_Factory(
      Provider<FacilityUIAnalyticsTracker> actionLocationTrackerProvider,
      Provider<Bus> busProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // kept and fails only when get calls it.
    assert actionLocationTrackerProvider != null;
    this.actionLocationTrackerProvider = actionLocationTrackerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public FindOnMapProviderImpl get() {
    return new FindOnMapProviderImpl(actionLocationTrackerProvider.get(), busProvider.get());
  }

  public static Factory<FindOnMapProviderImpl> create(
      Provider<FacilityUIAnalyticsTracker> actionLocationTrackerProvider,
      Provider<Bus> busProvider) {
    return new FindOnMapProviderImpl_Factory(actionLocationTrackerProvider, busProvider);
  }
}
