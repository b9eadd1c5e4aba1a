/*
 * Models one table as an ordered column list that subclasses build through addColumn and addIndex,
 * and turns that list into SQL text. The order in which columns are added fixes both each Column's
 * 1-based index and the order of names and placeholders in the insert statement. Values bound to
 * that statement must follow the same order.
 */
package com.evtetec.wdpro.database.schema;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

public class Table {

    public final String name;
    public final List<Column> columns = new ArrayList<>();
    public String constraints;
    final List<String> indexFields = new ArrayList<>();

    /**
     * This is only the starting capacity of the insert-statement builder; StringBuilder grows past
     * it when needed.
     */
    public static int BUILDER_SIZE = 50;

    Table(String name) {
        this.name = name;
    }

    Table(String name, String constraints) {
        this.name = name;
        this.constraints = constraints;
    }

    protected final Column addColumn(String name, String type) {
        // The index is 1-based: the first column added gets 1 and the third gets 3.
        Column baseColumn = new Column(this.name, name, type, columns.size() + 1);
        columns.add(baseColumn);
        return baseColumn;
    }

    protected final void addIndex(Column... indexColumns) {
        // Needs at least one column, or indexColumns[0] throws; columns a and b are stored as the
        // single entry "a,b".
        StringBuilder fields = new StringBuilder(indexColumns[0].columnName);
        for (int i = 1; i < indexColumns.length; i++) {
            fields.append(",").append(indexColumns[i].columnName);
        }
        indexFields.add(fields.toString());
    }

    /**
     * For a table t with columns id and name, this yields "INSERT OR REPLACE INTO t(id,name)
     * VALUES (?,?)".
     */
    public final String getInsertStatement() {
        StringBuilder builder = new StringBuilder(BUILDER_SIZE);
        builder.append("INSERT OR REPLACE INTO ");
        builder.append(name);
        builder.append("(");
        builder.append(columns == null || columns.isEmpty() ? null
                : Joiner.on(",").join(Iterables.transform(columns, new Function<Column, String>() {
                    @Override
                    public String apply(Column column) {
                        return column.columnName;
                    }
                })));
        builder.append(") VALUES (");
        builder.append(getCommaSeparatedQuestionMarks(columns));
        builder.append(")");
        return builder.toString();
    }

    /**
     * Builds "name type" pairs joined by commas, such as "id INTEGER,name TEXT"; a null or empty
     * list gives null.
     */
    public static String getColumnInsertionQuery(List<Column> columns) {
        if (columns == null || columns.isEmpty()) {
            return null;
        }

        return Joiner.on(",").join(Iterables.transform(columns, new Function<Column, String>() {
            @Override
            public String apply(Column column) {
                return column.columnName + " " + column.type;
            }
        }));
    }

    public static String getCommaSeparatedQuestionMarks(List<?> columns) {
        if (columns == null || columns.isEmpty()) {
            return null;
        }
        final int size = columns.size();
        StringBuilder questionMarkForInsertColumnsBuilder = new StringBuilder();
        // Emits one ? per element, with a comma between elements but not after the last, so size 3
        // gives "?,?,?".
        for (int i = 0; i < size; i++) {
            questionMarkForInsertColumnsBuilder.append('?');
            if (i < size - 1) {
                questionMarkForInsertColumnsBuilder.append(',');
            }
        }
        return questionMarkForInsertColumnsBuilder.toString();
    }
}
