/*
 * Runs insert, delete and select against a single table, named by its table parameters. Each
 * operation works on the database connection inherited from DatabaseAdapter. A non-null connection
 * is routed through New Relic's SQLiteInstrumentation, so calls are recorded.
 */
package com.ixrerex.persistence.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

public final class SQLiteDB extends DatabaseAdapter {

    private SQLiteTableParams tableParams;

    /**
     * dbParams go to DatabaseAdapter, while tParams supply the table name that every operation
     * uses.
     */
    public SQLiteDB(SQLiteTableParams tParams, SQLiteDatabaseParams dbParams) {
        super(dbParams);
        this.tableParams = tParams;
    }

	/**
	 * Returns the new row ID, or -1 when the insert fails, as SQLiteDatabase.insert reports.
	 */
	public final long insert(ContentValues values) {

		final SQLiteDatabase db = this.database;
		final String table = this.tableParams.table;

		if(!(db instanceof SQLiteDatabase)){
			return db.insert(table, null, values);
		}else{
			return SQLiteInstrumentation.insert((SQLiteDatabase)db, table, null, values);
		}
	}

	public final boolean delete(String where) {

		final SQLiteDatabase db = this.database;
		final String table = this.tableParams.table;

		final int result;

		if(!(db instanceof SQLiteDatabase)){
			result = db.delete(table, where, null);
		}else{
			result = SQLiteInstrumentation.delete((SQLiteDatabase)db, table, where, null);
		}
		// A null where deletes all rows. The result is true only if at least one row was removed.
		return result > 0;
	}

	public final Cursor select(String[] projection, String where, String sortOrder)
		throws SQLException {

        final SQLiteDatabase db = this.database;
        final String table = this.tableParams.table;

		final Cursor cursor;
		if(!(db instanceof SQLiteDatabase)){
			// The leading true makes the query DISTINCT. Selection arguments, grouping, having and
			// limit are all left null.
			cursor = db.query(true, table, projection, where, null, null, null, sortOrder, null);
		}else{
			cursor = SQLiteInstrumentation.query((SQLiteDatabase)db, true, table, projection, where, null, null, null, sortOrder, null);
		}
		if(cursor != null){
			// The cursor is returned already on its first row. On an empty result, moveToFirst
			// returns false and the cursor is still returned.
			cursor.moveToFirst();
		}
        return cursor;
    }
}
