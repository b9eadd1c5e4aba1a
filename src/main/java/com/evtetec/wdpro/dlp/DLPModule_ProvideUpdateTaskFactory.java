/*
 * Asks the DLPModule instance passed to create for the UpdateTask, calling provideUpdateTask on
 * that object rather than through the class, and rejects a null task.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.facilityui.fragments.finders.UpdateTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DLPModule_ProvideUpdateTaskFactory implements Factory<UpdateTask> {
  private final DLPModule module;

  private DLPModule_ProvideUpdateTaskFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null task throws NullPointerException here, with the message below.
   */
  @Override
  public UpdateTask get() {
    return Preconditions.checkNotNull(
        module.provideUpdateTask(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateTask> create(DLPModule module) {
    return new DLPModule_ProvideUpdateTaskFactory(module);
  }
}
