/*
 * Describes one table column (owning table, name, SQL type and position) and reads that column's
 * value from the current row of an Android Cursor.
 */
package com.evtetec.wdpro.database.schema;

import android.database.Cursor;

public final class Column {

    public String tableName;
    public int index;
    public String columnName;
    String type;

    Column(String table, String name, String type, int index) {
        this.tableName = table;
        this.columnName = name;
        this.index = index;
        this.type = type;
    }

    public final String getString(Cursor cursor) {
        // The cursor position is looked up by name on every call, not taken from the index field,
        // so this works whatever order the query selected its columns in.
        int columnIndex = cursor.getColumnIndex(columnName);
        return cursor.getString(columnIndex);
    }

    public final Double getDouble(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex(columnName);
        return cursor.getDouble(columnIndex);
    }

    public final Long getLong(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex(columnName);
        return cursor.getLong(columnIndex);
    }
}
