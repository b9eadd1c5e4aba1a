/*
 * Dagger factory that builds a DisneyAndroidSqliteOpenHelper from the DisneySqliteOpenHelper
 * supplied by a provider. Instances of the factory are made only through create.
 */
package com.evtetec.wdpro.database;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory creating {@link DisneyAndroidSqliteOpenHelper} instances.
 */
public final class DisneyAndroidSqliteOpenHelper_Factory implements Factory<DisneyAndroidSqliteOpenHelper> {

	private final Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider;

	@Override
	public final DisneyAndroidSqliteOpenHelper get() {
		// Nothing is cached here: each get builds a new wrapper around whatever helper the
		// provider returns.
		return new DisneyAndroidSqliteOpenHelper(this.sqliteOpenHelperProvider.get());
	}

	private DisneyAndroidSqliteOpenHelper_Factory(final Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {
		// This null check runs only when Java assertions are enabled.
		assert sqliteOpenHelperProvider != null;
		this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
	}

	public static Factory<DisneyAndroidSqliteOpenHelper> create(final Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider) {
		return new DisneyAndroidSqliteOpenHelper_Factory(sqliteOpenHelperProvider);
	}

}
