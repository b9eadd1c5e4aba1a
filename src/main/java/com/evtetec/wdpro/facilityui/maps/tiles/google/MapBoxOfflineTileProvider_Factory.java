/*
 * Dagger factory that builds MapBoxOfflineTileProvider from providers for the Android Context,
 * MapConfiguration and ReachabilityMonitor, and is obtained only through the static create method.
 * Every get call constructs a new instance. Because that constructor may copy the asset file and
 * always tries to open the SQLite database, each call repeats that disk work and yields a separate
 * database handle.
 */
package com.evtetec.wdpro.facilityui.maps.tiles.google;

import android.content.Context;

import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapBoxOfflineTileProvider_Factory implements Factory<MapBoxOfflineTileProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<MapConfiguration> mapConfigurationProvider;

  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  private MapBoxOfflineTileProvider_Factory(Provider<Context> contextProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mapConfigurationProvider != null;
    this.mapConfigurationProvider = mapConfigurationProvider;
    assert reachabilityMonitorProvider != null;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
  }

  @Override
  public MapBoxOfflineTileProvider get() {
    // The three values are passed positionally in the constructor's order: context, configuration,
    // then reachability monitor.
    return new MapBoxOfflineTileProvider(contextProvider.get(), mapConfigurationProvider.get(),
        reachabilityMonitorProvider.get());
  }

  public static Factory<MapBoxOfflineTileProvider> create(Provider<Context> contextProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    return new MapBoxOfflineTileProvider_Factory(contextProvider, mapConfigurationProvider,
        reachabilityMonitorProvider);
  }


}
