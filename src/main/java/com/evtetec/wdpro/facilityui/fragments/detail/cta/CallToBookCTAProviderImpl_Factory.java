/*
 * Dagger Factory for CallToBookCTAProviderImpl: create captures the Context and analytics tracker
 * providers, and every get call reads both and builds a new CallToBookCTAProviderImpl, so
 * instances are not shared by this factory.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import android.content.Context;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallToBookCTAProviderImpl_Factory implements Factory<CallToBookCTAProviderImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider;

  private CallToBookCTAProviderImpl_Factory(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    // These null checks run only when Java assertions are enabled; without them a null provider is
    // stored and fails on the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public CallToBookCTAProviderImpl get() {
    return new CallToBookCTAProviderImpl(contextProvider.get(), analyticsTrackerProvider.get());
  }

  public static Factory<CallToBookCTAProviderImpl> create(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    return new CallToBookCTAProviderImpl_Factory(contextProvider, analyticsTrackerProvider);
  }
}
