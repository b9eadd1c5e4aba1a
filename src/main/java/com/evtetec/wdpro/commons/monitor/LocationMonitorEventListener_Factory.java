/*
 * Dagger factory that builds a LocationMonitorEventListener from the bus provider on each get().
 * The listener then posts to whichever bus that provider returned.
 */
package com.evtetec.wdpro.commons.monitor;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationMonitorEventListener_Factory
    implements Factory<LocationMonitorEventListener> {
  private final Provider<Bus> busProvider;

  private LocationMonitorEventListener_Factory(Provider<Bus> busProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails in get().
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public LocationMonitorEventListener get() {
    return new LocationMonitorEventListener(busProvider.get());
  }

  public static Factory<LocationMonitorEventListener> create(Provider<Bus> busProvider) {
    return new LocationMonitorEventListener_Factory(busProvider);
  }
}
