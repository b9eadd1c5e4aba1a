/*
 * A Dagger Factory that builds FacilityTypeContainer from a provider of the FacilityType list.
 * Each get() reads the provider and constructs a new container, so any sharing of one container
 * must come from the surrounding component.
 */
package com.evtetec.wdpro.facilityui.manager;

import com.evtetec.wdpro.facilityui.model.FacilityType;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FacilityTypeContainer_Factory implements Factory<FacilityTypeContainer> {
  private final Provider<List<FacilityType>> facilityTypesProvider;

  @Override
  public FacilityTypeContainer get() {
    FacilityTypeContainer instance = new FacilityTypeContainer(facilityTypesProvider.get());
    return instance;
  }

  private FacilityTypeContainer_Factory(Provider<List<FacilityType>> facilityTypesProvider) { 
    assert facilityTypesProvider != null;
    this.facilityTypesProvider = facilityTypesProvider;
  }

  public static Factory<FacilityTypeContainer> create(Provider<List<FacilityType>> facilityTypesProvider) { 
    return new FacilityTypeContainer_Factory(facilityTypesProvider);
  }
}
