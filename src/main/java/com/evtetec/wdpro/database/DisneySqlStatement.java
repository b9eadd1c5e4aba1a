/*
 * Abstracts a compiled SQL statement so callers can bind parameters by position or by schema
 * Column and then execute it.
 */
package com.evtetec.wdpro.database;

import com.evtetec.wdpro.database.schema.Column;

/**
 * An interface for SQL statements, allowing unit tests to mock.
 */
public interface DisneySqlStatement {

	void clearBindings();

	void bindString(int index, String value);

	void bindString(Column column, String value);

	void bindStringOrNull(Column column, String value);

	void bindLong(Column column, long value);

	void bindLong(int index, long value);

	void bindDouble(Column column, double value);

	void execute();

	int executeUpdateDelete();

	void close();

}
