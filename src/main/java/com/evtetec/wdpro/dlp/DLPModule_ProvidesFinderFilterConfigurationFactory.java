/*
 * Returns the FinderFilterConfiguration from the argument-free
 * DLPModule.providesFinderFilterConfiguration, throwing NullPointerException if it returns null.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facilityui.fragments.finders.FinderFilterConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DLPModule_ProvidesFinderFilterConfigurationFactory implements Factory<FinderFilterConfiguration> {
  private final DLPModule module;

  private DLPModule_ProvidesFinderFilterConfigurationFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Not cached: each call invokes the module method again.
   */
  @Override
  public FinderFilterConfiguration get() {
    return Preconditions.checkNotNull(
        DLPModule.providesFinderFilterConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only way to build the factory, given the private constructor.
   */
  public static Factory<FinderFilterConfiguration> create(DLPModule module) {
    return new DLPModule_ProvidesFinderFilterConfigurationFactory(module);
  }
}
