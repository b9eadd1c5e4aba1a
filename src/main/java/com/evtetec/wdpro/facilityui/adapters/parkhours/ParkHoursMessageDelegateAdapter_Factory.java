/*
 * Produces ParkHoursMessageDelegateAdapter for Dagger in two steps: the adapter is constructed
 * with a Context from the provider, then passed through the members injector before being
 * returned.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This class is a factory to create instances of {@link ParkHoursMessageDelegateAdapter}.
 */
public final class ParkHoursMessageDelegateAdapter_Factory implements
    Factory<ParkHoursMessageDelegateAdapter> {
  /**
   * Applies field and method injection to the adapter after construction, including members it
   * inherits.
   */
  private final MembersInjector<ParkHoursMessageDelegateAdapter>
      parkHoursMessageDelegateAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  private ParkHoursMessageDelegateAdapter_Factory(
      MembersInjector<ParkHoursMessageDelegateAdapter>
          parkHoursMessageDelegateAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // Checked only when assertions are enabled.
    assert parkHoursMessageDelegateAdapterMembersInjector != null;
    this.parkHoursMessageDelegateAdapterMembersInjector =
        parkHoursMessageDelegateAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkHoursMessageDelegateAdapter get() {
    // injectMembers returns the instance it was given, so the caller receives the constructed
    // adapter with its members filled.
    return MembersInjectors.injectMembers(
        parkHoursMessageDelegateAdapterMembersInjector,
        new ParkHoursMessageDelegateAdapter(contextProvider.get()));
  }

  public static Factory<ParkHoursMessageDelegateAdapter> create(
      MembersInjector<ParkHoursMessageDelegateAdapter> parkHoursMessageDelegateAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new ParkHoursMessageDelegateAdapter_Factory(
        parkHoursMessageDelegateAdapterMembersInjector, contextProvider);
  }
}
