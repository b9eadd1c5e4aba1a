/*
 * Turns the distinct dates of one schedule type in the Schedules table into Blockout objects. The
 * constructor builds one yyyy-MM-dd formatter from the injected Time and keeps it.
 * getBlockoutByType passes the type to the private query method. That method binds the type's
 * string, parses each grouped date row and collects one Blockout per parsable date.
 */
package com.evtetec.wdpro.facility.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.dash.ResultList;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.facility.model.Blockout;
import com.evtetec.wdpro.facility.repository.BlockoutsRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The Db implementation of the BlockoutsRepository.
 */
public final class BlockoutsDAO implements BlockoutsRepository {

    /**
     * Used to parse the Date.
     */
    private final SimpleDateFormat formatter;

    /**
     * The sqlite helper to query the db.
     */
    private final DisneySqliteOpenHelper databaseHelper;

    /**
     * The Result is returned as it is, so Result must be a List type for this to compile; no copy
     * is made.
     */
    @Override
    public final List<Blockout> getBlockoutByType(final Blockout.BlockoutType type) {
        return queryBlockoutsByType(type);
    }

    @Inject
    public BlockoutsDAO(final DisneySqliteOpenHelper databaseHelper, final Time time) {
        this.databaseHelper = databaseHelper;
        formatter = time.createFormatter("yyyy-MM-dd");
    }

    private Result<Blockout> queryBlockoutsByType(final Blockout.BlockoutType blockoutType) {
        SQLiteDatabase database = databaseHelper.getReadableDatabase();

        String theType = blockoutType.getType();
        // "group by date" folds all rows sharing a date into one row, so each date yields at most
        // one Blockout; the type is bound through "?".
        Cursor cursor = database.rawQuery("select date from Schedules where type = ? group by date",
                new String[] { theType });

        Result<Blockout> blockouts = new ResultList<>();

        while(cursor.moveToNext()) {
            try {
                // DateFormat.parse(String) needs only a leading match, so "2015-03-07 10:00" still
                // parses to 7 March 2015; text that does not start with that pattern throws and
                // the row is skipped.
                Date date = formatter.parse(TableDefinition.Tables.SCHEDULES.COLUMN_DATE.getString(cursor));
                Blockout blockout = new Blockout(date, theType);
                blockouts.add(blockout);
            } catch (final ParseException pe) {
                // Rows with an unparseable date are skipped
            }
        }
        cursor.close();

        return blockouts;
    }

}
