/*
 * Manages the per-locale facilities SQLite file, whose name embeds the locale and the schema
 * version. init copies a prepackaged database into place and deletes other facilities files.
 * getInstance keeps one shared helper and replaces it when the locale changes. onCreate builds
 * every table in TableDefinition and then its indexes. Each database open switches on write-ahead
 * logging.
 */
package com.evtetec.wdpro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evtetec.wdpro.database.schema.Table;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.io.Closeables;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Manages our SQLite database version and sqlite schema creation and updates.
 */
public final class DisneySqliteOpenHelper extends SQLiteOpenHelper {

	private static final DisneyLocale DEFAULT_LOCALE = new DisneyLocale("en", "us");

	/**
	 * The shared helper. getInstance and the constructor both assign it.
	 */
	private static DisneySqliteOpenHelper mInstance;

	/**
	 * If the locale prints as en_us and the version is 5, this yields facilities_en_us_5.db.
	 */
	private static String getDatabaseName(final DisneyLocale locale) {
		return String.format(Locale.US, "facilities_%s_%s.db", locale, TableDefinition.DATABASE.version);
	}

	/**
	 * Copies input into the database file when that file is missing, then deletes the other
	 * facilities files. It returns false if the file cannot be created, written or copied, and a
	 * partly written file is deleted. When the file already exists, input is left open for the
	 * caller to close.
	 */
	public static boolean init(final Context context, final InputStream input, final DisneyLocale locale) {
		String newDatabaseName = DisneySqliteOpenHelper.getDatabaseName(locale);
		File dbPath = context.getDatabasePath(newDatabaseName);
		try {
			if (!dbPath.exists()) {
				String path = dbPath.getParent();
				if (path != null) {
					File dirs = new File(path);
					// A failure from mkdirs is ignored; createNewFile then fails or throws
					// IOException, and init returns false.
					dirs.mkdirs();
				}
				// createNewFile returns false if the file appeared in the meantime, and init
				// treats that as a failure.
				if (dbPath.createNewFile()) {
					Object[] arrayOfObject = new Object[1];
					arrayOfObject[0] = dbPath.getName();
					if (!writeAssetToFile(input, dbPath)) {
						dbPath.delete();
						return false;
					}
				} else {
					return false;
				}
			} else {
				Object[] arrayOfObject = new Object[1];
				arrayOfObject[0] = dbPath.getName();
			}
		} catch (IOException e) {
			return false;
		}

		// With current file facilities_en_us_5.db, files such as facilities_fr_fr_5.db and
		// facilities_en_us_4.db-wal are deleted. facilities_en_us_5.db-wal is kept because its
		// name contains the current name.
		for (File f : dbPath.getParentFile().listFiles()) {
			Object[] arrayOfObject = new Object[1];
			arrayOfObject[0] = f.getName();

			if (f.getName().matches("facilities" + ".*\\.db" + "(-.*)?") && !f.getName().contains(newDatabaseName)) {
				f.delete();
				Object[] deleteThisString = new Object[1];
				deleteThisString[0] = f.getName();
			}
		}
		return true;
	}

	/**
	 * Synchronized so that concurrent callers share one helper. When a different locale is
	 * requested, the old helper is closed, which closes its open database, and a new helper
	 * replaces it.
	 */
	public static synchronized DisneySqliteOpenHelper getInstance(final Context context, final DisneyLocale locale) {
		if (mInstance == null) {
			mInstance = new DisneySqliteOpenHelper(context, locale);
		} else if (!mInstance.locale.equals(locale)) {
			mInstance.close();
			mInstance = new DisneySqliteOpenHelper(context, locale);
		}
		return mInstance;
	}

	private DisneyLocale locale;

	private DisneySqliteOpenHelper(final Context context, final DisneyLocale locale) {
		// The version is also part of the file name, so a new version opens a new file instead of
		// the old one.
		super(context, getDatabaseName(locale), null, TableDefinition.DATABASE.version);
		mInstance = this;
		this.locale = locale;
	}

	@Override
	public final void onCreate(final SQLiteDatabase db) {
		for (final Table table : TableDefinition.Tables.values()) {
			// For a table parks with constraints UNIQUE(x), this builds CREATE TABLE IF NOT EXISTS
			// parks(_id INTEGER PRIMARY KEY AUTOINCREMENT,<columns>,UNIQUE(x)).
			StringBuilder query = new StringBuilder(Table.BUILDER_SIZE);
			query.append("CREATE TABLE IF NOT EXISTS ").append(table.name)
					.append("(_id INTEGER PRIMARY KEY AUTOINCREMENT,");
			query.append(Table.getColumnInsertionQuery(table.columns));

			// Constraints and their leading comma are appended only when constraints are
			// non-empty.
			if (!Strings.isNullOrEmpty(table.constraints)) {
				query.append(",");
				query.append(table.constraints);
			}
			query.append(")");

			String sql = query.toString();
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(sql);
			} else {
				SQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
			}
		}

		// Indexes run after all tables are created so they can refer to them. Guava's copyOf fails
		// if any index statement is null.
		for (String statement : ImmutableList.copyOf(TableDefinition.DATABASE.indexes)) {
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(statement);
			} else {
				SQLiteInstrumentation.execSQL((SQLiteDatabase) db, statement);
			}
		}
	}

	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		String message = new StringBuilder().append("upgrading from version ").append(oldVersion).append(" to ")
				.append(newVersion).toString();

	}

	@Override
	public final SQLiteDatabase getReadableDatabase() {
		// Each open turns on write-ahead logging, which lets reads run alongside a write. Android
		// does not allow this call while a transaction is in progress.
		SQLiteDatabase database = super.getReadableDatabase();
		database.enableWriteAheadLogging();
		return database;
	}

	@Override
	public final SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase database = super.getWritableDatabase();
		database.enableWriteAheadLogging();
		return database;
	}

	/**
	 * Returns false for a null file before touching the stream. Otherwise the stream is closed in
	 * the finally block, and copy errors turn into false.
	 */
	private static boolean writeAssetToFile(final InputStream inputStream, final File file) throws IOException {
		boolean result = false;
		if (file == null) {
			return false;
		}

		try {
			result = writeToFile(inputStream, file);
		} catch (IOException e) {
		} finally {
			inputStream.close();
		}
		return result;
	}

	/**
	 * Copies in 1024-byte chunks, so a 2500-byte asset is written as 1024, 1024 and 452 bytes. A
	 * read of 0 or -1 ends the copy, and errors leave the result false.
	 */
	private static boolean writeToFile(final InputStream inputStream, final File file) throws IOException {
		boolean successful = false;
		OutputStream output = null;
		try {
			output = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			int len;
			while ((len = inputStream.read(buf)) > 0) {
				output.write(buf, 0, len);
			}
			successful = true;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} finally {
			// Passing true makes Guava swallow any IOException from closing the output.
			Closeables.close(output, true);
		}

		return successful;
	}

}
