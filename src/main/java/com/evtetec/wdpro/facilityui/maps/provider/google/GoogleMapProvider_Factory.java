/*
 * Builds GoogleMapProvider instances for Dagger dependency injection by holding one Provider per
 * constructor dependency and resolving them on demand. The constructor is private, so the static
 * create method is the only way to obtain the factory, and the graph then calls get whenever it
 * needs a GoogleMapProvider. Each get call asks all six providers for a value and passes them in a
 * fixed positional order, which must match the GoogleMapProvider constructor signature.
 */
package com.evtetec.wdpro.facilityui.maps.provider.google;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.CrashHelper;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.facilityui.maps.tiles.google.GoogleMapTileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleMapProvider_Factory implements Factory<GoogleMapProvider> {
  private final Provider<MapConfiguration> mapConfigurationProvider;

  private final Provider<GoogleMapTileProvider> tileProvider;

  private final Provider<FacilityStatusRule> facilityStatusRuleProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Context> contextProvider;

  private GoogleMapProvider_Factory(Provider<MapConfiguration> mapConfigurationProvider,
      Provider<GoogleMapTileProvider> tileProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // surfaces as a NullPointerException on the first get call.
    assert mapConfigurationProvider != null;
    this.mapConfigurationProvider = mapConfigurationProvider;
    assert tileProvider != null;
    this.tileProvider = tileProvider;
    assert facilityStatusRuleProvider != null;
    this.facilityStatusRuleProvider = facilityStatusRuleProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert crashHelperProvider != null;
    this.crashHelperProvider = crashHelperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleMapProvider get() {
    // Creates a new GoogleMapProvider on every call, since this class caches no instance. Java
    // evaluates the arguments left to right, so the providers are resolved in the order written.
    return new GoogleMapProvider(mapConfigurationProvider.get(), tileProvider.get(),
        facilityStatusRuleProvider.get(), analyticsHelperProvider.get(), crashHelperProvider.get(),
        contextProvider.get());
  }

  public static Factory<GoogleMapProvider> create(Provider<MapConfiguration> mapConfigurationProvider,
      Provider<GoogleMapTileProvider> tileProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<Context> contextProvider) {
    return new GoogleMapProvider_Factory(mapConfigurationProvider, tileProvider,
        facilityStatusRuleProvider, analyticsHelperProvider, crashHelperProvider, contextProvider);
  }


}
