/*
 * Dagger factory that builds a new BlockoutsDAO on each get(), from one database helper and one
 * Time taken from its two providers.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockoutsDAO_Factory implements Factory<BlockoutsDAO> {
  private final Provider<DisneySqliteOpenHelper> helperProvider;

  private final Provider<Time> timeProvider;

  private BlockoutsDAO_Factory(
      Provider<DisneySqliteOpenHelper> helperProvider, Provider<Time> timeProvider) {
    // These null checks run only when Java assertions are enabled.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public BlockoutsDAO get() {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // each provider is scoped.
    return new BlockoutsDAO(helperProvider.get(), timeProvider.get());
  }

  public static Factory<BlockoutsDAO> create(
      Provider<DisneySqliteOpenHelper> helperProvider, Provider<Time> timeProvider) {
    return new BlockoutsDAO_Factory(helperProvider, timeProvider);
  }
}
