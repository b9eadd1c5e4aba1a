/*
 * Exposes a LocationMonitor to the graph by taking a LocationServicesMonitor from its provider and
 * passing it to DLPModule.provideLocationMonitor. Consumers that ask for a LocationMonitor receive
 * whatever the module builds from that services monitor, and it is fetched again on each get.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.monitor.LocationServicesMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPModule_ProvideLocationMonitorFactory   implements Factory<LocationMonitor> {
  private final DLPModule module;

  private final Provider<LocationServicesMonitor> locationServicesMonitorProvider;

  private DLPModule_ProvideLocationMonitorFactory(
      DLPModule module, Provider<LocationServicesMonitor> locationServicesMonitorProvider) {
    assert module != null;
    this.module = module;
    assert locationServicesMonitorProvider != null;
    this.locationServicesMonitorProvider = locationServicesMonitorProvider;
  }

  @Override
  public LocationMonitor get() {
    // A null monitor from the module is reported as a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        DLPModule.provideLocationMonitor(locationServicesMonitorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationMonitor> create(
      DLPModule module, Provider<LocationServicesMonitor> locationServicesMonitorProvider) {
    return new DLPModule_ProvideLocationMonitorFactory(module, locationServicesMonitorProvider);
  }
}
