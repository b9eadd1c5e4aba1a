/*
 * Finds the meal periods of one facility on one day in the meal periods table. Only rows whose
 * schedule type is 'Operating' are returned, ordered by start time. findByFacilityIdAndDate
 * formats the Calendar as yyyy-MM-dd, builds the WHERE clause and its bound arguments, and hands
 * them to find. find queries a readable database and maps each row to a MealPeriod through its
 * builder. A day with no matching rows gives an empty list.
 */
package com.evtetec.wdpro.facility.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.facility.model.MealPeriod;
import com.evtetec.wdpro.facility.repository.MealPeriodRepository;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * An implementation of {@link MealPeriodRepository} based on SQLite processes.
 */
public final class MealPeriodDAO implements MealPeriodRepository {

    /**
     * Restricts the query to operating meal periods.
     */
    private static final String OPERATING_SELECTION = TableDefinition.Tables.MEAL_PERIODS.COLUMN_SCHEDULE_TYPE.columnName
            + "= 'Operating'";

    /**
     * A reference to {@link DisneySqliteOpenHelper}.
     */
    private DisneySqliteOpenHelper databaseHelper;

    /**
     * Used to build a new yyyy-MM-dd formatter on every lookup.
     */
    private Time time;

    /**
     * DI constructor.
     */
    @Inject
    public MealPeriodDAO( final DisneySqliteOpenHelper databaseHelper, final Time time) {
        this.databaseHelper = databaseHelper;
        this.time = time;
    }

    /**
     * Get the MealPeriods associated with a specific Facility and Date.
     *
     * @param facilityId
     * @param date
     *
     * @return a list of {@link MealPeriod}s
     */
    @Override
    public final List<MealPeriod> findByFacilityIdAndDate(String facilityId, Calendar date) {
        // With the pattern yyyy-MM-dd, a Calendar on 7 March 2015 becomes "2015-03-07". The date
        // column is compared with plain "=", so the stored text must have exactly this form.
        String formattedDate = time.createFormatter("yyyy-MM-dd").format(date.getTime());
        // The two "?" are bound in SELECTION_ARGS order: facility id first, then the formatted
        // date.
        String SELECTION = TableDefinition.Tables.MEAL_PERIODS.COLUMN_FACILITY_ID.columnName + "=? and "
                + TableDefinition.Tables.MEAL_PERIODS.COLUMN_DATE.columnName + "=?";
        String[] SELECTION_ARGS = new String[] { facilityId, formattedDate };
        String SORT_ORDER = TableDefinition.Tables.MEAL_PERIODS.COLUMN_START_TIME.columnName + " ASC";
        String OP_SELECTION = OPERATING_SELECTION;
        // SELECTION is a non-empty literal, so the combined branch applies, giving "<schedule
        // type>= 'Operating' and <facility id>=? and <date>=?". The Operating part contains no
        // "?", so the two arguments still line up.
        String selection = Strings.isNullOrEmpty(SELECTION) ? OP_SELECTION : (OP_SELECTION + " and " + SELECTION);
        return find(selection, SELECTION_ARGS, SORT_ORDER);
    }

    /**
     * Executes a Select query on MealPeriods for a given selection and gives back a List of MealPeriods.
     * @param selection
     * @param selectionArgs
     * @param sortOrder
     * @return the matching meal periods
     */
    private List<MealPeriod> find(String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        // Rows are mapped by column name, so the order of this list does not matter, but every
        // column read below must be listed here.
        String[] columns = {"_id", TableDefinition.Tables.MEAL_PERIODS.COLUMN_ID.columnName,
                TableDefinition.Tables.MEAL_PERIODS.COLUMN_EXPERIENCE.columnName,
                TableDefinition.Tables.MEAL_PERIODS.COLUMN_PRICE.columnName,
                TableDefinition.Tables.MEAL_PERIODS.COLUMN_MEAL_TYPE.columnName,
                TableDefinition.Tables.MEAL_PERIODS.COLUMN_DATE.columnName,
                TableDefinition.Tables.MEAL_PERIODS.COLUMN_START_TIME.columnName,
                TableDefinition.Tables.MEAL_PERIODS.COLUMN_END_TIME.columnName,
                TableDefinition.Tables.MEAL_PERIODS.COLUMN_FACILITY_ID.columnName,
                TableDefinition.Tables.MEAL_PERIODS.COLUMN_SCHEDULE_TYPE.columnName};
        // No GROUP BY or HAVING; sortOrder becomes the ORDER BY clause.
        Cursor cursor = database.query(
                TableDefinition.Tables.MEAL_PERIODS.name,
                columns,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
        );
        List<MealPeriod> mealPeriods = new ArrayList<>();
        // moveToFirst is false on an empty cursor, so an empty list is returned; the do-while maps
        // the first row before advancing.
        if(cursor.moveToFirst()) {
            do {
                MealPeriod mealPeriod = new MealPeriod.Builder()
                        .id(TableDefinition.Tables.MEAL_PERIODS.COLUMN_ID.getString(cursor))
                        .experience(TableDefinition.Tables.MEAL_PERIODS.COLUMN_EXPERIENCE.getString(cursor))
                        .mealType(TableDefinition.Tables.MEAL_PERIODS.COLUMN_MEAL_TYPE.getString(cursor))
                        .facilityId(TableDefinition.Tables.MEAL_PERIODS.COLUMN_FACILITY_ID.getString(cursor))
                        .price(TableDefinition.Tables.MEAL_PERIODS.COLUMN_PRICE.getString(cursor))
                        .date(TableDefinition.Tables.MEAL_PERIODS.COLUMN_DATE.getString(cursor))
                        .endTime(TableDefinition.Tables.MEAL_PERIODS.COLUMN_END_TIME.getString(cursor))
                        .scheduleType(TableDefinition.Tables.MEAL_PERIODS.COLUMN_SCHEDULE_TYPE.getString(cursor))
                        .startTime(TableDefinition.Tables.MEAL_PERIODS.COLUMN_START_TIME.getString(cursor))
                        .build();
                mealPeriods.add(mealPeriod);
            } while (cursor.moveToNext());
        }
        // The cursor is released once every row is copied into MealPeriod objects, so the returned
        // list does not depend on it.
        cursor.close();
        return mealPeriods;
    }
}
