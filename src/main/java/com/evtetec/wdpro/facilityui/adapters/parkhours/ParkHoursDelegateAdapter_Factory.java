/*
 * Supplies a new ParkHoursDelegateAdapter on each get call, built from whatever context the
 * wrapped provider returns at that moment; create is the only public entry point.
 */
package com.evtetec.wdpro.facilityui.adapters.parkhours;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkHoursDelegateAdapter_Factory implements Factory<ParkHoursDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private ParkHoursDelegateAdapter_Factory(Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ParkHoursDelegateAdapter get() {
    return new ParkHoursDelegateAdapter(contextProvider.get());
  }

  public static Factory<ParkHoursDelegateAdapter> create(Provider<Context> contextProvider) {
    return new ParkHoursDelegateAdapter_Factory(contextProvider);
  }
}
