// Stand-in for the card-scan SDK's persistence (the SDK is not served): keeps one serialized
// object per class in the SDK's SQLite database, in a table named by @PersistWith (or the class).
package com.ixrerex.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ixrerex.commons.PersistWith;
import com.ixrerex.persistence.sqlite.CreateOpenHelper;
import com.ixrerex.persistence.sqlite.DatabaseAdapter;
import com.ixrerex.persistence.sqlite.SQLiteDB;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class DataAccess {

	private DataAccess() {
	}

	public static <T extends Serializable> void update(Context context, Class<T> type, T object) {
		SQLiteDB db = open(context, type);
		try {
			db.delete(null);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(object);
			}
			ContentValues values = new ContentValues();
			values.put("data", bytes.toByteArray());
			db.insert(values);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} finally {
			db.close();
		}
	}

	public static void delete(Context context, Class<?> type) {
		SQLiteDB db = open(context, type);
		try {
			db.delete(null);
		} finally {
			db.close();
		}
	}

	/** The object kept for the class, or null. */
	public static <T> T read(Context context, Class<T> type) {
		SQLiteDB db = open(context, type);
		try (Cursor cursor = db.select(new String[] {"data"}, null, null)) {
			if (cursor == null || cursor.getCount() == 0) {
				return null;
			}
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(0)))) {
				return type.cast(in.readObject());
			}
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		} finally {
			db.close();
		}
	}

	private static SQLiteDB open(Context context, Class<?> type) {
		CreateOpenHelper.CreateOpenHelperParams params = new CreateOpenHelper.CreateOpenHelperParams();
		params.context = context.getApplicationContext();
		params.databaseName = "ixrerex.db";
		params.databaseVersion = 1;
		params.create = new String[0];
		DatabaseAdapter.SQLiteTableParams table = new DatabaseAdapter.SQLiteTableParams();
		PersistWith persistWith = type.getAnnotation(PersistWith.class);
		table.table = persistWith != null ? persistWith.value() : type.getSimpleName();
		SQLiteDB db = new SQLiteDB(table, params);
		db.open();
		db.execSQL("CREATE TABLE IF NOT EXISTS " + table.table + " (data BLOB)");
		return db;
	}
}
