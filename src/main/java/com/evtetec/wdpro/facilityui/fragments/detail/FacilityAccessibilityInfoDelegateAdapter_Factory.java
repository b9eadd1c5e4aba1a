/*
 * Dagger factory for FacilityAccessibilityInfoDelegateAdapter, obtained through the static create
 * method. Each get() call reads the current Context and analytics tracker from their providers and
 * returns a newly constructed adapter. No members injection step is involved.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityAccessibilityInfoDelegateAdapter_Factory
    implements Factory<FacilityAccessibilityInfoDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider;

  @Override
  public FacilityAccessibilityInfoDelegateAdapter get() {
    // A new adapter is built on every call; instances are never cached here.
    return new FacilityAccessibilityInfoDelegateAdapter(
        contextProvider.get(), analyticsTrackerProvider.get());
  }

  public static Factory<FacilityAccessibilityInfoDelegateAdapter> create(
      Provider<Context> contextProvider, Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    return new FacilityAccessibilityInfoDelegateAdapter_Factory(
        contextProvider, analyticsTrackerProvider);
  }

  private FacilityAccessibilityInfoDelegateAdapter_Factory(
      Provider<Context> contextProvider, Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    // These null checks only run when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }
}
