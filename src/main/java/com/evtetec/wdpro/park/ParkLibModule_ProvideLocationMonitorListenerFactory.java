/*
 * Supplies a LocationMonitor.LocationMonitorListener built from a LocationMonitorEventListener. On
 * each get, the event listener is pulled from its provider and passed to the static
 * ParkLibModule.provideLocationMonitorListener. The module reference is checked and kept, but get
 * does not call through it, because the module method is static.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.LocationMonitorEventListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideLocationMonitorListenerFactory implements Factory<LocationMonitor.LocationMonitorListener> {
  private final ParkLibModule module;
  private final Provider<LocationMonitorEventListener> locationMonitorEventListenerProvider;

  @Override
  public LocationMonitor.LocationMonitorListener get() {
    // The provider is asked on every call. Whether the same listener comes back depends on how
    // that provider is scoped, because nothing is held here. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        ParkLibModule.provideLocationMonitorListener(locationMonitorEventListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvideLocationMonitorListenerFactory(ParkLibModule module, Provider<LocationMonitorEventListener> locationMonitorEventListenerProvider) {
    // The asserts run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert locationMonitorEventListenerProvider != null;
    this.locationMonitorEventListenerProvider = locationMonitorEventListenerProvider;
  }

  /**
   * Instances can be made only here, because the constructor is private.
   */
  public static Factory<LocationMonitor.LocationMonitorListener> create(ParkLibModule module, Provider<LocationMonitorEventListener> locationMonitorEventListenerProvider) {
    return new ParkLibModule_ProvideLocationMonitorListenerFactory(module, locationMonitorEventListenerProvider);
  }
}
