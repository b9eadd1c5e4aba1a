/*
 * Hands out the DBManager returned by the argument-free DLPModule.providesDatabases, refusing a
 * null result with a NullPointerException.
 */
package com.evtetec.wdpro.dlp;

import com.evtetec.wdpro.park.settings.DBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DLPModule_ProvidesDatabasesFactory implements Factory<DBManager> {
  private final DLPModule module;

  private DLPModule_ProvidesDatabasesFactory(DLPModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Every call reaches the module method again; whether it returns the same DBManager each time is
   * up to that method.
   */
  @Override
  public DBManager get() {
    return Preconditions.checkNotNull(
        DLPModule.providesDatabases(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DBManager> create(DLPModule module) {
    return new DLPModule_ProvidesDatabasesFactory(module);
  }
}
