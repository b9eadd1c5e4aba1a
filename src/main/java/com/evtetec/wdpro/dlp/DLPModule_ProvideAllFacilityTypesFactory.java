/*
 * Dagger factory whose get returns DLPModule.provideAllFacilityTypes() on every call and rejects a
 * null result.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facilityui.model.FacilityType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DLPModule_ProvideAllFacilityTypesFactory implements Factory<List<FacilityType>> {
  private final DLPModule module;

  private DLPModule_ProvideAllFacilityTypesFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<FacilityType> get() {
    // A null list fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        DLPModule.provideAllFacilityTypes(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<FacilityType>> create(DLPModule module) {
    return new DLPModule_ProvideAllFacilityTypesFactory(module);
  }
}
