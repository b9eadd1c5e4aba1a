package com.evtetec.wdpro.database;

/**
 * Handler for our database in Android.
 */
public interface DisneySqliteOpenHelperWrapper {

	DisneyDatabase getReadableDatabase();

	DisneyDatabase getWritableDatabase();

}
