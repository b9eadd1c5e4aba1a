/*
 * Supplies the platform AccessibilityManager. Each get pulls a Context from its provider and
 * passes it to the static ParkLibModule.providesAccessibilityManager. Every call repeats this
 * lookup, because nothing is stored.
 */
package com.evtetec.wdpro.park;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvidesAccessibilityManagerFactory implements Factory<AccessibilityManager> {
  private final ParkLibModule module;
  private final Provider<Context> contextProvider;

  @Override
  public AccessibilityManager get() {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // injecting null.
    return Preconditions.checkNotNull(
        ParkLibModule.providesAccessibilityManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private ParkLibModule_ProvidesAccessibilityManagerFactory(ParkLibModule module, Provider<Context> contextProvider) {
    // These asserts only run with -ea. Otherwise a null Context provider fails inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static Factory<AccessibilityManager> create(ParkLibModule module, Provider<Context> contextProvider) {
    return new ParkLibModule_ProvidesAccessibilityManagerFactory(module, contextProvider);
  }
}
