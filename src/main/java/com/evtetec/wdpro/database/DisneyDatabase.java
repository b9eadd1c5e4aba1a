package com.evtetec.wdpro.database;

/**
 * An interface for an Android database, allowing unit tests to mock.
 */
public interface DisneyDatabase {

	int delete(String table, String whereClause, String... whereArgs);

	DisneySqlStatement compileStatement(String sql);

	/**
	 * Pair with endTransaction in a finally block. Changes commit only if setTransactionSuccessful
	 * was called.
	 */
	void beginTransaction();

	void setTransactionSuccessful();

	void endTransaction();

	DisneyCursor rawQuery(String sql, String... selectionArgs);

	boolean inTransaction();

}
