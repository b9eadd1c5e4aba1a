/*
 * Implements Dagger's Factory for DiningPlansDelegateAdapter, creating a new adapter on every
 * get() from the Context and analytics tracker providers. The constructor is private, so the
 * factory comes from create().
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningPlansDelegateAdapter_Factory implements Factory<DiningPlansDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider;

  private DiningPlansDelegateAdapter_Factory(Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    // These null checks apply only when assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DiningPlansDelegateAdapter get() {
    // Each call resolves both providers and builds a separate adapter.
    return new DiningPlansDelegateAdapter(contextProvider.get(), analyticsTrackerProvider.get());
  }

  public static Factory<DiningPlansDelegateAdapter> create(Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    return new DiningPlansDelegateAdapter_Factory(contextProvider, analyticsTrackerProvider);
  }
}
