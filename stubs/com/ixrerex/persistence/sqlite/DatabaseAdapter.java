// Stand-in for the card-scan SDK's database base class (the SDK is not served): opens and closes
// the shared database through DatabaseHelper.
package com.ixrerex.persistence.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public abstract class DatabaseAdapter {

	protected SQLiteDatabase database;

	private final DatabaseHelper helper;

	protected DatabaseAdapter(SQLiteDatabaseParams params) {
		helper = DatabaseHelper.getInstance(params);
	}

	public final void open() {
		database = helper.openHelper().getWritableDatabase();
	}

	/** Runs a statement that takes no values, such as a table's CREATE. */
	public final void execSQL(String sql) {
		database.execSQL(sql);
	}

	public final void close() {
		helper.closeHelper(database);
		database = null;
	}

	public static class SQLiteDatabaseParams {
		public Context context;
		public String databaseName;
		public int databaseVersion;
		public UpgradeCallback callback;
	}

	public interface UpgradeCallback {
		void onUpgrade(int oldVersion, int newVersion);
	}

	public static class SQLiteTableParams {
		public String table;
	}
}
