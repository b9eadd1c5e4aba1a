/*
 * Holds a schema: its tables in registration order, extra index strings and a fixed version of
 * 170.
 */
package com.evtetec.wdpro.database.schema;

import java.util.ArrayList;
import java.util.List;

public class Database {

    final List<Table> tables = new ArrayList<>();
    public final int version;
    public final List<String> indexes = new ArrayList<>();

    public Database() {
        version = 170;
    }

    /**
     * Returns the table it was given, so a subclass can register a table and keep a typed field in
     * one expression.
     */
    protected final <T extends Table> T addTable(T table) {
        tables.add(table);

        return table;
    }
}
