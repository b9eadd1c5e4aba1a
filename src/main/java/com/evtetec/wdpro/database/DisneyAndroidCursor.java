/*
 * Adapts an Android Cursor to DisneyCursor by forwarding each call unchanged to the wrapped
 * cursor.
 */
package com.evtetec.wdpro.database;

import android.database.Cursor;

import com.google.common.base.Preconditions;

/**
 * Android implementation of our database cursor.
 */
public final class DisneyAndroidCursor implements DisneyCursor {

	private Cursor cursor;

	public DisneyAndroidCursor(final Cursor cursor) {
		// A null cursor fails here, at construction.
		this.cursor = Preconditions.checkNotNull(cursor);
	}

	@Override
	public final boolean moveToNext() {
		return this.cursor.moveToNext();
	}

	@Override
	public final String getString(final int index) {
		return this.cursor.getString(index);
	}

	@Override
	public final int getColumnIndex(final String columnName) {
		// Android returns -1 when the column name is not in the result.
		return this.cursor.getColumnIndex(columnName);
	}

	@Override
	public final void close() {
		this.cursor.close();
	}

}
