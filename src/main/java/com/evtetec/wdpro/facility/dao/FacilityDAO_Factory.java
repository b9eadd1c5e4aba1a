/*
 * Dagger factory that makes a new FacilityDAO on each get() from the helper its provider supplies;
 * the private constructor leaves create as the only entry point.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.database.DisneySqliteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityDAO_Factory implements Factory<FacilityDAO> {
  private final Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider;

  private FacilityDAO_Factory(
      Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {
    // Checked only when Java assertions are enabled.
    assert sqliteOpenHelperProvider != null;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
  }

  @Override
  public FacilityDAO get() {
    // A fresh DAO per call; the helper is whatever the provider returns.
    return new FacilityDAO(sqliteOpenHelperProvider.get());
  }

  public static Factory<FacilityDAO> create(
      Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {
    return new FacilityDAO_Factory(sqliteOpenHelperProvider);
  }
}
