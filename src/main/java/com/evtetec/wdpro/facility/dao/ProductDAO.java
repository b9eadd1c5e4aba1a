/*
 * Loads Product rows from the products table, filtered by a WHERE clause and arguments from the
 * caller, and maps each row to a Product through its Builder. The read goes through
 * SQLiteInstrumentation.query on the readable database. The cursor is closed in a finally block,
 * so it is released even if mapping a row throws.
 */
package com.evtetec.wdpro.facility.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.schema.TableDefinition.Tables;
import com.evtetec.wdpro.facility.model.Product;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ProductDAO {

    private DisneySqliteOpenHelper databaseHelper;
    private Time time;

    @Inject
    public ProductDAO(DisneySqliteOpenHelper databaseHelper, final Time time) {
        this.databaseHelper = databaseHelper;
        this.time = time;
    }

    /**
     * selection is a SQL WHERE fragment whose ? placeholders are filled in order from
     * selectionArgs, and a null selection returns every row; an empty table or no matches gives an
     * empty list, never null.
     */
    public final List<Product> findProducts(String selection, String[] selectionArgs) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String[] updatesColumns = new String[] {"_id",
                Tables.PRODUCTS.COLUMN_ID.columnName,
                Tables.PRODUCTS.COLUMN_MAX_PARTY_SIZE.columnName,
                Tables.PRODUCTS.COLUMN_MIN_PARTY_SIZE.columnName,
                Tables.PRODUCTS.COLUMN_PRODUCT_TYPE.columnName,
                Tables.PRODUCTS.COLUMN_DATE.columnName,
                Tables.PRODUCTS.COLUMN_START_TIME.columnName,
                Tables.PRODUCTS.COLUMN_PREPAID.columnName,
                Tables.PRODUCTS.COLUMN_END_TIME.columnName,
                Tables.PRODUCTS.COLUMN_FACILITY_ID.columnName,
                Tables.PRODUCTS.COLUMN_SCHEDULE_TYPE.columnName};

        String tableName = Tables.PRODUCTS.name;
        // The three trailing nulls leave out GROUP BY, HAVING and ORDER BY, so rows come back in
        // whatever order SQLite returns them.
        Cursor cursor = SQLiteInstrumentation.query(db, tableName, updatesColumns, selection, selectionArgs, null, null, null);
        List<Product> result = new ArrayList<>();
        try {

        // moveToFirst returns false on an empty cursor, which skips the do-while, so it never
        // reads from a row that does not exist.
        if (cursor.moveToFirst()) {
            do {
              // The prepaid column is stored as an integer and only 1 maps to true, so 0 or any
              // other value gives false; party sizes are read as long and narrowed to int.
              Product product = new Product.Builder()
                      .id(Tables.PRODUCTS.COLUMN_ID.getString(cursor))
                      .maxPartySize(Tables.PRODUCTS.COLUMN_MAX_PARTY_SIZE.getLong(cursor).intValue())
                      .minPartySize(Tables.PRODUCTS.COLUMN_MIN_PARTY_SIZE.getLong(cursor).intValue())
                      .type(Tables.PRODUCTS.COLUMN_PRODUCT_TYPE.getString(cursor))
                      .facilityId(Tables.PRODUCTS.COLUMN_FACILITY_ID.getString(cursor))
                      .prePaid( (Tables.PRODUCTS.COLUMN_PREPAID.getLong(cursor) == 1) )
                      .endTime( Tables.PRODUCTS.COLUMN_END_TIME.getString(cursor) )
                      .scheduleType ( Tables.PRODUCTS.COLUMN_SCHEDULE_TYPE.getString(cursor) )
                      .startTime( Tables.PRODUCTS.COLUMN_START_TIME.getString(cursor) )
                      .build();

                result.add(product);
            } while (cursor.moveToNext());
        }
        } finally {
        cursor.close();
        }

        return result;
    }
}
