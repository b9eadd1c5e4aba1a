/*
 * Dagger factory that builds a GoogleMapTileProvider from a MapConfiguration provider and a
 * MapBoxOfflineTileProvider provider, and is obtained through the static create method. Each get
 * call constructs a new tile provider and resolves both dependencies again, so whether the offline
 * provider and its open database are shared depends on how that provider is scoped.
 */
package com.evtetec.wdpro.facilityui.maps.tiles.google;

import com.evtetec.wdpro.facilityui.maps.MapConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleMapTileProvider_Factory implements Factory<GoogleMapTileProvider> {
  private final Provider<MapConfiguration> mapConfigurationProvider;

  private final Provider<MapBoxOfflineTileProvider> offlineTileProvider;

  private GoogleMapTileProvider_Factory(Provider<MapConfiguration> mapConfigurationProvider,
      Provider<MapBoxOfflineTileProvider> offlineTileProvider) {
    assert mapConfigurationProvider != null;
    this.mapConfigurationProvider = mapConfigurationProvider;
    assert offlineTileProvider != null;
    this.offlineTileProvider = offlineTileProvider;
  }

  @Override
  public GoogleMapTileProvider get() {
    return new GoogleMapTileProvider(mapConfigurationProvider.get(), offlineTileProvider.get());
  }

  public static Factory<GoogleMapTileProvider> create(Provider<MapConfiguration> mapConfigurationProvider,
      Provider<MapBoxOfflineTileProvider> offlineTileProvider) {
    return new GoogleMapTileProvider_Factory(mapConfigurationProvider, offlineTileProvider);
  }


}
