/*
 * Builds FacilityScheduleDelegateAdapter instances for dependency injection. create stores a
 * members injector plus Context and Time providers. Each get call constructs a new adapter from
 * fresh provider values, then hands it to MembersInjectors.injectMembers, which applies the
 * members injector and returns that same instance. Field or method injection therefore runs only
 * after the constructor.
 */
package com.evtetec.wdpro.facilityui.fragments.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FacilityScheduleDelegateAdapter_Factory
    implements Factory<FacilityScheduleDelegateAdapter> {
  private final MembersInjector<FacilityScheduleDelegateAdapter>
      facilityScheduleDelegateAdapterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<Time> timeProvider;

  private FacilityScheduleDelegateAdapter_Factory(
      MembersInjector<FacilityScheduleDelegateAdapter> facilityScheduleDelegateAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    // Each assert is checked only when Java assertions are enabled; otherwise a null argument
    // fails later, inside get.
    assert facilityScheduleDelegateAdapterMembersInjector != null;
    this.facilityScheduleDelegateAdapterMembersInjector =
        facilityScheduleDelegateAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public FacilityScheduleDelegateAdapter get() {
    // Construction must come before member injection, since the injector works on an existing
    // instance; the result is the injected adapter.
    return MembersInjectors.injectMembers(
        facilityScheduleDelegateAdapterMembersInjector,
        new FacilityScheduleDelegateAdapter(contextProvider.get(), timeProvider.get()));
  }

  public static Factory<FacilityScheduleDelegateAdapter> create(
      MembersInjector<FacilityScheduleDelegateAdapter> facilityScheduleDelegateAdapterMembersInjector,
      Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    return new FacilityScheduleDelegateAdapter_Factory(
        facilityScheduleDelegateAdapterMembersInjector, contextProvider, timeProvider);
  }
}
