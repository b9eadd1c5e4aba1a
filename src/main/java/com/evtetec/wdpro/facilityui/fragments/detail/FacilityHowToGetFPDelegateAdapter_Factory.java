/*
 * Builds FacilityHowToGetFPDelegateAdapter instances for dependency injection. create stores a
 * Context provider and an analytics tracker provider. Each get call asks both providers for a
 * value and constructs a new adapter from them.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityHowToGetFPDelegateAdapter_Factory
    implements Factory<FacilityHowToGetFPDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider;

  /**
   * Private, so instances come only through create.
   */
  private FacilityHowToGetFPDelegateAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails later, inside get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public FacilityHowToGetFPDelegateAdapter get() {
    // Each call pulls fresh values from both providers and returns a new adapter, so the factory
    // itself caches nothing.
    return new FacilityHowToGetFPDelegateAdapter(
        contextProvider.get(), analyticsTrackerProvider.get());
  }

  public static Factory<FacilityHowToGetFPDelegateAdapter> create(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    return new FacilityHowToGetFPDelegateAdapter_Factory(contextProvider, analyticsTrackerProvider);
  }
}
