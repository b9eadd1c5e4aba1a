package com.evtetec.wdpro.commons.sync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.evtetec.wdpro.dlog.DLog;

/**
 * Dummy content provider required by Android's sync manager. This is never used and
 * made to always return null or 0. Its only purpose is to satisfy the
 * platform API.
 */
public class DummyProvider extends ContentProvider {
	
	@Override
	public boolean onCreate() {
		// Returning false is acceptable because this provider stores no data and needs no setup.
		return false;
	}

	/**
	 * Each override logs the uri as a warning and returns null or 0, so callers never receive
	 * data.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
		String sortOrder) {
		DLog.w("DummyProvider:  query for uri='%s'.", uri);
		return null;
	}

	@Override
	public String getType(Uri uri) {
		DLog.w("DummyProvider:  getType for uri='%s'.", uri);
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		DLog.w("DummyProvider:  insert for uri='%s'.", uri);
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		DLog.w("DummyProvider:  delete for uri='%s'.", uri);
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

		DLog.w("DummyProvider:  update for uri='%s'.", uri);
		return 0;
	}

}
