/*
 * Dagger factory that makes a new FacilityLocationDAO on each get() from the provider's helper; it
 * is obtained only through create.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.database.DisneySqliteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityLocationDAO_Factory implements Factory<FacilityLocationDAO> {
  private final Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider;

  private FacilityLocationDAO_Factory(
      Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {
    // Null is rejected here only when Java assertions are enabled.
    assert sqliteOpenHelperProvider != null;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
  }

  @Override
  public FacilityLocationDAO get() {
    // Each call builds a separate DAO, and the provider is asked again for the helper.
    return new FacilityLocationDAO(sqliteOpenHelperProvider.get());
  }

  public static Factory<FacilityLocationDAO> create(
      Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {
    return new FacilityLocationDAO_Factory(sqliteOpenHelperProvider);
  }
}
