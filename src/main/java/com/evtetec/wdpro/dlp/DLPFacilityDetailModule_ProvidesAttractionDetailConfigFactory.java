/*
 * Dagger factory that builds a new AttractionDetailConfig on every get call from a facility config
 * and a default facility details provider. Once the config is built, it sets two public display
 * flags to this app's values before returning it. Nothing is fetched from the providers until get
 * is called.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.AttractionDetailConfig;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DLPFacilityDetailModule_ProvidesAttractionDetailConfigFactory implements Factory<AttractionDetailConfig> {
  private final DLPFacilityDetailModule module;
  private final Provider<FacilityConfig> facilityConfigProvider;
  private final Provider<FacilityDetailsProvider.DefaultFacilityDetailsProvider> providerProvider;

  private DLPFacilityDetailModule_ProvidesAttractionDetailConfigFactory(DLPFacilityDetailModule module,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacilityDetailsProvider.DefaultFacilityDetailsProvider> providerProvider) {
    // The assert checks only run when the JVM has assertions enabled; with them off, a null here
    // would surface later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert facilityConfigProvider != null;
    this.facilityConfigProvider = facilityConfigProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public AttractionDetailConfig get() {
    FacilityConfig facilityConfig = facilityConfigProvider.get();
    FacilityDetailsProvider.DefaultFacilityDetailsProvider provider = providerProvider.get();
    AttractionDetailConfig config = new AttractionDetailConfig(facilityConfig, provider);
    // The flags are written after construction, so these values win over whatever the constructor
    // sets: the how-to-get flag ends false and the other pass-service flag ends true.
    config.displayHowToGetFastPass = false;
    config.displayDisneyFastPassService = true;
    // config comes from new and cannot be null here, so this check always passes.
    return Preconditions.checkNotNull(config,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttractionDetailConfig> create(DLPFacilityDetailModule module,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacilityDetailsProvider.DefaultFacilityDetailsProvider> providerProvider) {
    return new DLPFacilityDetailModule_ProvidesAttractionDetailConfigFactory(module, facilityConfigProvider, providerProvider);
  }
}
