/*
 * Hands the list of ParkHoursHeader filters returned by DLPModule.provideBlockoutFilters to the
 * dependency graph, and takes no other inputs.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facilityui.views.ParkHoursHeader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DLPModule_ProvideBlockoutFiltersFactory implements Factory<List<ParkHoursHeader.Filter>> {
  private final DLPModule module;

  private DLPModule_ProvideBlockoutFiltersFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<ParkHoursHeader.Filter> get() {
    // The list is returned just as the module method produced it. Only a null result is stopped,
    // with a NullPointerException; an empty list passes through.
    return Preconditions.checkNotNull(
        DLPModule.provideBlockoutFilters(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<ParkHoursHeader.Filter>> create(DLPModule module) {
    return new DLPModule_ProvideBlockoutFiltersFactory(module);
  }
}
