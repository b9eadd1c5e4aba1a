/*
 * Adapts an Android SQLiteDatabase to DisneyDatabase. Transactions and statement compilation are
 * forwarded directly, while delete and rawQuery go through New Relic's SQLiteInstrumentation.
 * Query results are wrapped in DisneyAndroidCursor and compiled statements in
 * DisneyAndroidSqlStatement.
 */
package com.evtetec.wdpro.database;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.base.Preconditions;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Android implementation of our database.
 */
public final class DisneyAndroidDatabase implements DisneyDatabase {

	private SQLiteDatabase database;

	public DisneyAndroidDatabase(final SQLiteDatabase database) {
		this.database = Preconditions.checkNotNull(database);
	}

	@Override
	public final int delete(final String table, final String whereClause, final String... whereArgs) {
		// Returns the number of rows that delete removed.
		return !(this.database instanceof SQLiteDatabase) ? this.database.delete(table, whereClause, whereArgs)
				: SQLiteInstrumentation.delete((SQLiteDatabase) this.database, table, whereClause, whereArgs);
	}

	@Override
	public final DisneySqlStatement compileStatement(final String sql) {
		return new DisneyAndroidSqlStatement(this.database.compileStatement(sql));
	}

	/**
	 * Follows Android's order: beginTransaction, then setTransactionSuccessful, then
	 * endTransaction in a finally block. Without the success call, endTransaction rolls the
	 * transaction back.
	 */
	@Override
	public final void beginTransaction() {
		this.database.beginTransaction();
	}

	@Override
	public final void setTransactionSuccessful() {
		this.database.setTransactionSuccessful();
	}

	@Override
	public final void endTransaction() {
		this.database.endTransaction();
	}

	@Override
	public final DisneyCursor rawQuery(final String sql, final String... selectionArgs) {
		// The caller owns the returned cursor and must close it through DisneyCursor.close.
		return new DisneyAndroidCursor(!(this.database instanceof SQLiteDatabase) ? this.database.rawQuery(sql,
				selectionArgs) : SQLiteInstrumentation.rawQuery((SQLiteDatabase) this.database, sql, selectionArgs));
	}

	@Override
	public final boolean inTransaction() {
		return this.database.inTransaction();
	}

}
