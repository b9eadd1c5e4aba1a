/*
 * Adapts DisneySqliteOpenHelper to DisneySqliteOpenHelperWrapper. Each getter call wraps the
 * SQLiteDatabase returned by the helper in a new DisneyAndroidDatabase.
 */
package com.evtetec.wdpro.database;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Android implementation of our SqliteOpenHelper.
 */
public final class DisneyAndroidSqliteOpenHelper implements DisneySqliteOpenHelperWrapper {

	private DisneySqliteOpenHelper sqliteOpenHelper;

	@Inject
	public DisneyAndroidSqliteOpenHelper(final DisneySqliteOpenHelper sqliteOpenHelper) {
		// The constructor rejects a null helper immediately, so the getters can rely on it being
		// present.
		this.sqliteOpenHelper = Preconditions.checkNotNull(sqliteOpenHelper);
	}

	@Override
	public final DisneyDatabase getReadableDatabase() {
		return new DisneyAndroidDatabase(this.sqliteOpenHelper.getReadableDatabase());
	}

	@Override
	public final DisneyDatabase getWritableDatabase() {
		return new DisneyAndroidDatabase(this.sqliteOpenHelper.getWritableDatabase());
	}

}
