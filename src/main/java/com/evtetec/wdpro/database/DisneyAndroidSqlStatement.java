/*
 * Adapts an Android SQLiteStatement to DisneySqlStatement. It binds parameters either by raw index
 * or by a schema Column's index, then executes the compiled statement. The Column overloads only
 * read column.index, so that index must match the placeholder's 1-based position in the SQL.
 */
package com.evtetec.wdpro.database;

import android.database.sqlite.SQLiteStatement;

import com.evtetec.wdpro.database.schema.Column;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * Android implementation of our statement.
 */
public final class DisneyAndroidSqlStatement implements DisneySqlStatement {

	private SQLiteStatement statement;

	public DisneyAndroidSqlStatement(final SQLiteStatement statement) {
		this.statement = Preconditions.checkNotNull(statement);
	}

	@Override
	public final void clearBindings() {
		// Resets every parameter so the statement can be bound again and reused.
		this.statement.clearBindings();
	}

	@Override
	public final void bindString(final int index, final String value) {
		// Android's bindString rejects null, so use bindStringOrNull for values that may be
		// absent.
		this.statement.bindString(index, value);
	}

	@Override
	public final void bindString(final Column column, final String value) {
		bindString(column.index, value);
	}

	@Override
	public final void bindStringOrNull(final Column column, final String value) {
		// Both null and empty strings bind SQL NULL, so an empty value is stored as NULL rather
		// than ''.
		if (Strings.isNullOrEmpty(value)) {
			this.statement.bindNull(column.index);
		} else {
			bindString(column, value);
		}
	}

	@Override
	public final void bindLong(final Column column, final long value) {
		this.statement.bindLong(column.index, value);
	}

	@Override
	public final void bindLong(final int index, final long value) {
		this.statement.bindLong(index, value);
	}

	@Override
	public final void bindDouble(final Column column, final double value) {
		this.statement.bindDouble(column.index, value);
	}

	@Override
	public final void execute() {
		this.statement.execute();
	}

	@Override
	public final int executeUpdateDelete() {
		// Returns the number of rows changed by an UPDATE or DELETE.
		return this.statement.executeUpdateDelete();
	}

	@Override
	public final void close() {
		this.statement.close();
	}

}
