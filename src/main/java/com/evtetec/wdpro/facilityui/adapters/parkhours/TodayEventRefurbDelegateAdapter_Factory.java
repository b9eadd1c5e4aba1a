/*
 * Creates TodayEventRefurbDelegateAdapter for Dagger: each get asks the context, facility manager
 * and analytics helper providers for a value, builds a new adapter with them, and then runs the
 * members injector on it so field and method injection happens on the finished object.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** This class is a factory to create instances of {@link TodayEventRefurbDelegateAdapter}. */
public final class TodayEventRefurbDelegateAdapter_Factory
    implements Factory<TodayEventRefurbDelegateAdapter> {
  /**
   * Runs after the constructor, so members it sets are not yet available anywhere in the
   * constructor chain.
   */
  private final MembersInjector<TodayEventRefurbDelegateAdapter>
      todayEventRefurbDelegateAdapterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<FacilityUIManager> facilityManagerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private TodayEventRefurbDelegateAdapter_Factory(
      MembersInjector<TodayEventRefurbDelegateAdapter> todayEventRefurbDelegateAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Assertion checks only; with assertions off, a null argument surfaces later as a
    // NullPointerException in get.
    assert todayEventRefurbDelegateAdapterMembersInjector != null;
    this.todayEventRefurbDelegateAdapterMembersInjector =
        todayEventRefurbDelegateAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert facilityManagerProvider != null;
    this.facilityManagerProvider = facilityManagerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public TodayEventRefurbDelegateAdapter get() {
    return MembersInjectors.injectMembers(
        todayEventRefurbDelegateAdapterMembersInjector,
        new TodayEventRefurbDelegateAdapter(
            contextProvider.get(), facilityManagerProvider.get(), analyticsHelperProvider.get()));
  }

  /**
   * Static entry point used in place of the private constructor.
   */
  public static Factory<TodayEventRefurbDelegateAdapter> create(
      MembersInjector<TodayEventRefurbDelegateAdapter> todayEventRefurbDelegateAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new TodayEventRefurbDelegateAdapter_Factory(
        todayEventRefurbDelegateAdapterMembersInjector,
        contextProvider,
        facilityManagerProvider,
        analyticsHelperProvider);
  }
}
