/*
 * Builds ParkHoursHeaderClosedDelegateAdapter for Dagger: create wraps a Context provider, and
 * each get call asks that provider for a Context and constructs a new adapter, so nothing is
 * cached here.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/** This class is a factory to create instances of {@link ParkHoursHeaderClosedDelegateAdapter}. */
public final class ParkHoursHeaderClosedDelegateAdapter_Factory
    implements Factory<ParkHoursHeaderClosedDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private ParkHoursHeaderClosedDelegateAdapter_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkHoursHeaderClosedDelegateAdapter get() {
    return new ParkHoursHeaderClosedDelegateAdapter(this.contextProvider.get());
  }

  public static Factory<com.evtetec.wdpro.facilityui.adapters.parkhours.ParkHoursHeaderClosedDelegateAdapter> create(
      Provider<Context> contextProvider) {
    return new ParkHoursHeaderClosedDelegateAdapter_Factory(contextProvider);
  }
}
