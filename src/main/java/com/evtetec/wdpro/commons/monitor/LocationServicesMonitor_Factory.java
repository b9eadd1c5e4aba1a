/*
 * Builds LocationServicesMonitor instances for dependency injection: create stores the context and
 * listener providers, and get pulls one value from each and passes them to the monitor's
 * constructor.
 */
package com.evtetec.wdpro.commons.monitor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationServicesMonitor_Factory implements Factory<LocationServicesMonitor> {
  private final Provider<Context> contextProvider;
  private final Provider<LocationMonitor.LocationMonitorListener> listenerProvider;

  @Override
public LocationServicesMonitor get() {
    // Each call builds a new monitor, and that constructor immediately starts connecting its
    // Google API client.
    return new LocationServicesMonitor(contextProvider.get(), listenerProvider.get());
  }

  private LocationServicesMonitor_Factory(Provider<Context> contextProvider, Provider<LocationMonitor.LocationMonitorListener> listenerProvider) {
    // These checks run only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  public static Factory<LocationServicesMonitor> create(Provider<Context> contextProvider, Provider<LocationMonitor.LocationMonitorListener> listenerProvider) {  
    return new LocationServicesMonitor_Factory(contextProvider, listenerProvider);
  }
}
