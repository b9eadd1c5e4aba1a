/*
 * Dagger factory that makes a new CharacterDAO on each get(), using the helper from its single
 * provider; instances come only from create.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.database.DisneySqliteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharacterDAO_Factory implements Factory<CharacterDAO> {
  private final Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider;

  private CharacterDAO_Factory(
      Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {
    // The check runs only when Java assertions are enabled.
    assert sqliteOpenHelperProvider != null;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
  }

  @Override
  public CharacterDAO get() {
    // The provider is called on every get(), so sharing of the helper depends on its scope.
    return new CharacterDAO(sqliteOpenHelperProvider.get());
  }

  public static Factory<CharacterDAO> create(
      Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {
    return new CharacterDAO_Factory(sqliteOpenHelperProvider);
  }
}
