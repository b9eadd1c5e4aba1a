/*
 * Holds the injected section adapters and per-type detail screen configs, and resolves the config
 * for a facility type, falling back to the guest services one.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DetailScreenConfig;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Wrapper for map injections.
 */
@Singleton
public final class FacilityDetailScreenConfigsWrapper {

  public final Map<String, DelegateAdapter> sections;
  private final Map<FacilityType.FacilityTypes, DetailScreenConfig> defaults;

  @Inject
  public FacilityDetailScreenConfigsWrapper(Map<String, DelegateAdapter> sections,
                                            Map<FacilityType.FacilityTypes, DetailScreenConfig> defaults) {
    this.sections = sections;
    this.defaults = defaults;
  }

  public final DetailScreenConfig getDetailScreenConfig(FacilityType.FacilityTypes facilityType) {

    DetailScreenConfig detailScreenConfig = defaults.get(facilityType);

    // Unmapped types use the GUEST_SERVICES config; the result is still null if that entry is
    // absent too.
    if (detailScreenConfig == null) {
      detailScreenConfig = defaults.get(FacilityType.FacilityTypes.GUEST_SERVICES);
    }

    return detailScreenConfig;
  }
}
