/*
 * Supplies FacilityDiscountsDelegateAdapter instances to dependency injection through Dagger's
 * Factory interface, holding providers for the Context and the analytics tracker.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityDiscountsDelegateAdapter_Factory implements Factory<FacilityDiscountsDelegateAdapter>
{
  private final Provider<Context> contextProvider;
  private final Provider<FacilityUIAnalyticsTracker> facilityUIAnalyticsTrackerProvider;

  /**
   * Builds a new adapter on every call, asking each provider for its value at that moment, so no
   * instance is cached here.
   */
  @Override
  public final FacilityDiscountsDelegateAdapter get()
  {
    return new FacilityDiscountsDelegateAdapter(
        contextProvider.get(), 
        facilityUIAnalyticsTrackerProvider.get());
  }

  private FacilityDiscountsDelegateAdapter_Factory(Provider<Context> contextProvider, Provider<FacilityUIAnalyticsTracker> facilityUIAnalyticsTrackerProvider)
  {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and get throws NullPointerException when it calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert facilityUIAnalyticsTrackerProvider != null;
    this.facilityUIAnalyticsTrackerProvider = facilityUIAnalyticsTrackerProvider;
  }

  public static Factory<FacilityDiscountsDelegateAdapter> create(Provider<Context> contextProvider, Provider<FacilityUIAnalyticsTracker> facilityUIAnalyticsTrackerProvider)
  {
    return new FacilityDiscountsDelegateAdapter_Factory(contextProvider, facilityUIAnalyticsTrackerProvider);
  }
}
