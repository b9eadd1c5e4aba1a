/*
 * Dagger-style factory that creates a new DLPCallToBookProviderImpl on each get(), taking all four
 * dependencies from the Providers given to create().
 */
package com.evtetec.wdpro.dlp.cta;

import android.content.Context;

import com.evtetec.wdpro.dlp.helper.MarketsHelper;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CallToBookCTAProviderImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DLPCallToBookProviderImpl_Factory implements Factory<DLPCallToBookProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CallToBookCTAProviderImpl> bookCTAProvider;

  private final Provider<MarketsHelper> marketsHelperProvider;

  /**
   * Each provider is asserted non-null only when assertions are enabled; a null provider would
   * otherwise throw in get().
   */
  private DLPCallToBookProviderImpl_Factory(Provider<Context> contextProvider, Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider, Provider<CallToBookCTAProviderImpl> bookCTAProvider, Provider<MarketsHelper> marketsHelperProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert bookCTAProvider != null;
    this.bookCTAProvider = bookCTAProvider;
    assert marketsHelperProvider != null;
    this.marketsHelperProvider = marketsHelperProvider;
  }

  @Override
  public DLPCallToBookProviderImpl get() {  
    // The arguments are pulled in constructor order, and each provider is asked on every call, so
    // the dependencies may be new or shared depending on their scope.
    return new DLPCallToBookProviderImpl(contextProvider.get(), analyticsTrackerProvider.get(), bookCTAProvider.get(), marketsHelperProvider.get());
  }

  /**
   * The public entry point; the private constructor means instances come only from here.
   */
  public static Factory<DLPCallToBookProviderImpl> create(Provider<Context> contextProvider, Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider, Provider<CallToBookCTAProviderImpl> bookCTAProvider, Provider<MarketsHelper> marketsHelperProvider) {  
    return new DLPCallToBookProviderImpl_Factory(contextProvider, analyticsTrackerProvider, bookCTAProvider, marketsHelperProvider);
  }
}
