/*
 * Supplies a set of BaseActivity subclasses by calling the static
 * ParkLibModule.providesExcludedClasses on every get. It has no inputs and holds no cached set.
 */
package com.evtetec.wdpro.park;

import com.evtetec.wdpro.commons.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class ParkLibModule_ProvidesExcludedClassesFactory implements Factory<Set<Class<? extends BaseActivity>>> {
  private final ParkLibModule module;

  @Override
  public Set<Class<? extends BaseActivity>> get() {
    // A null set from the module becomes a NullPointerException. An empty set passes the check
    // unchanged.
    return Preconditions.checkNotNull(
        ParkLibModule.providesExcludedClasses(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvidesExcludedClassesFactory(ParkLibModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Set<Class<? extends BaseActivity>>> create(ParkLibModule module) {
    return new ParkLibModule_ProvidesExcludedClassesFactory(module);
  }
}
