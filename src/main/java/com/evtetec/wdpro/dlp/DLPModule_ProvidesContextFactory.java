/*
 * Returns the Android Context obtained from the DLPModule instance's providesContext method, and
 * rejects a null Context.
 */
package com.evtetec.wdpro.dlp;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DLPModule_ProvidesContextFactory implements Factory<Context> {
  private final DLPModule module;

  private DLPModule_ProvidesContextFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * This depends on the module passed to create, since providesContext is called on that instance.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.providesContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(DLPModule module) {
    return new DLPModule_ProvidesContextFactory(module);
  }
}
