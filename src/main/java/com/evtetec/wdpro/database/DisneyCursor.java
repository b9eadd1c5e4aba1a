package com.evtetec.wdpro.database;

/**
 * Makes our cursors unit testable.
 */
public interface DisneyCursor {

	boolean moveToNext();

	String getString(int index);

	/**
	 * Returns the index to pass to getString for the named column.
	 */
	int getColumnIndex(String value);

	void close();

}
