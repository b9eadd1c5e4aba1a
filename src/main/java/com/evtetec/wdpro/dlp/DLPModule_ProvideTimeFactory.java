/*
 * Supplies the Time object returned by the argument-free DLPModule.provideTime and rejects null.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DLPModule_ProvideTimeFactory implements Factory<Time> {
  private final DLPModule module;

  private DLPModule_ProvideTimeFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * No caching: every call invokes the module method again, so each caller gets whatever it
   * returns at that moment.
   */
  @Override
  public Time get() {
    return Preconditions.checkNotNull(
        DLPModule.provideTime(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Time> create(DLPModule module) {
    return new DLPModule_ProvideTimeFactory(module);
  }
}
