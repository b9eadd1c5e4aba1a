/*
 * Yields the park hour entry list from DLPModule.provideParkHourEntries, which takes no inputs,
 * and rejects a null list with a NullPointerException.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facilityui.model.ParkHourEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class DLPModule_ProvideParkHourEntriesFactory implements Factory<List<ParkHourEntry>> {
  private final DLPModule module;

  private DLPModule_ProvideParkHourEntriesFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<ParkHourEntry> get() {
    return Preconditions.checkNotNull(
        DLPModule.provideParkHourEntries(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static Factory<List<ParkHourEntry>> create(DLPModule module) {
    return new DLPModule_ProvideParkHourEntriesFactory(module);
  }
}
