/*
 * Reads schedule rows from SQLite and turns them into Schedule objects for the SchedulesRepository
 * interface. The public finders turn a date into a yyyy-MM-dd string with the injected Time
 * formatter. They then either pass a WHERE clause and bound arguments to findSchedules, which
 * queries the schedules table alone, or run a raw join with the facilities table to filter by
 * facility type. Every path maps rows through cursorToSchedule, which parses the stored date back
 * with the same pattern, and every public finder returns its rows in a ResultList.
 */
package com.evtetec.wdpro.facility.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.dash.ResultList;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.database.schema.TableDefinition.Tables;
import com.evtetec.wdpro.facility.dto.FacilityDTO.DataFacilityType;
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.Schedule.Builder;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * DAO interacting with the SQLite Database for schedules.
 * 
 */
public final class ScheduleDAO implements SchedulesRepository {

    private DisneySqliteOpenHelper databaseHelper;
    /**
     * Supplies the yyyy-MM-dd formatter used both to build query dates and to parse the stored
     * date column.
     */
    private Time time;

    @Inject
    public ScheduleDAO(DisneySqliteOpenHelper databaseHelper, final Time time) {
        this.databaseHelper = databaseHelper;
        this.time = time;
    }

    /**
     * Unlike the other date finders, this one joins facilities and keeps schedules of any schedule
     * type whose facility type is theme park, water park or entertainment venue.
     */
    @Override
    public List<Schedule> findParkHours(Date date) {
        return findParkHoursSchedules(date);
    }

    /**
     * Keeps only CLOSED_FOR_PRIVATE_EVENT schedules on the given calendar day.
     */
    @Override
    public List<Schedule> findPrivateEvents(Date date) {
        return findByScheduleDateAndScheduleType(date, ScheduleType.CLOSED_FOR_PRIVATE_EVENT);
    }

    @Override
    public List<Schedule> findTodaySchedules() {
        // Today comes from the device clock via new Date(), formatted like the stored date column,
        // so a row matches only if its date was written with the same yyyy-MM-dd pattern.
        String today = time.createFormatter("yyyy-MM-dd").format(new Date());
        List<Schedule> schedules = findSchedules(Tables.SCHEDULES.COLUMN_DATE.columnName + "= ?", new String[]{today});
        Result<Schedule> results = new ResultList<>();
        results.addAll(schedules);
        return results;
    }

    /**
     * Filters on both facility id and today's date; the id is bound first, so the argument order
     * must match the placeholder order.
     */
    @Override
    public List<Schedule> findTodayScheduleByFacilityId(String facilityDiningId) {
        String today = time.createFormatter("yyyy-MM-dd").format(new Date());

        StringBuilder whereClause = new StringBuilder(25);
        whereClause.append(Tables.SCHEDULES.COLUMN_FACILITY_ID.columnName + "=? and ")
        .append(Tables.SCHEDULES.COLUMN_DATE.columnName + "=?");

        List<Schedule> schedules = findSchedules(whereClause.toString(), new String[]{facilityDiningId, today});
        Result<Schedule> results = new ResultList<>();
        results.addAll(schedules);
        return results;
    }

    /**
     * Returns today's schedules for the facility whose window contains currentTime, inclusive at
     * both ends: with start 100 and end 200, a currentTime of 100 or 200 matches but 201 does not.
     */
    @Override
    public List<Schedule> findTodaySchedulesByFacilityIdAndCurrentTime(String id,
                                                                       long currentTime) {

        String today = time.createFormatter("yyyy-MM-dd").format(new Date());
        StringBuilder whereClause = new StringBuilder(25);

        whereClause.append(Tables.SCHEDULES.COLUMN_FACILITY_ID.columnName + "=? and ")
        .append(Tables.SCHEDULES.COLUMN_DATE.columnName + "=? and ")
        .append(Tables.SCHEDULES.COLUMN_START_TIME.columnName + "<=? and ")
        .append(Tables.SCHEDULES.COLUMN_END_TIME.columnName + ">=?");

        // currentTime is bound twice, once for each end of the window, and all four values are
        // bound as strings in the same order as the placeholders.
        List<Schedule> schedules = findSchedules(whereClause.toString(), 
        						new String[]{id, today, Long.toString(currentTime), Long.toString(currentTime)});
        Result<Schedule> results = new ResultList<>();
        results.addAll(schedules);
        return results;
    }

    /**
     * Keeps only REFURBISHMENT schedules on the given day.
     */
    @Override
    public List<Schedule> findRefurbishments(Date date) {
        return findByScheduleDateAndScheduleType(date, ScheduleType.REFURBISHMENT);
    }

    /**
     * Filters by facility type through a join, so schedules whose facilityId has no matching
     * facility row are dropped.
     */
    @Override
    public List<Schedule> findTodaySchedulesByFacilityType(FacilityDataType facilityType) {
        String today = time.createFormatter("yyyy-MM-dd").format(new Date());
        return findByScheduleDateAndFacilityType(today, facilityType);
    }

    private Result<Schedule> findByScheduleDateAndFacilityType(String today, FacilityDataType facilityType) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Selects only schedule columns, so the rows map through the same cursorToSchedule as
        // findSchedules.
        Cursor cursor = SQLiteInstrumentation.rawQuery(db, "SELECT s.* FROM Schedules s JOIN Facilities f ON s.facilityId = f.id " +
                "WHERE f.type = ? and s.date = ?", new String[]{facilityType.getType(), today});
        Result<Schedule> schedules = new ResultList<>();
        try {
            // On a fresh cursor, moveToNext moves to the first row, so an empty result leaves the
            // list empty.
            while (cursor.moveToNext()) {
                Schedule schedule = cursorToSchedule(cursor);
                schedules.add(schedule);
            }
        } finally {
            cursor.close();
        }
        return schedules;
    }

    private Result<Schedule> findParkHoursSchedules(Date date) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String selectedDateString = time.createFormatter("yyyy-MM-dd").format(date);

        // The four arguments fill the three facility-type placeholders in order, then the date.
        Cursor cursor = SQLiteInstrumentation.rawQuery(db,
                "SELECT s.* " +
                        "FROM Schedules s " +
                        "JOIN Facilities f ON s.facilityId = f.id " +
                        "WHERE f.type in (?, ?, ?) and s.date = ?",
                new String[]{DataFacilityType.THEME_PARK.type,
                        DataFacilityType.WATER_PARK.type,
                        FacilityDataType.ENTERTAINMENT_VENUE.getType(),
                        selectedDateString});
        Result<Schedule> schedules = new ResultList<>();
        try {
            while (cursor.moveToNext()) {
                Schedule schedule = cursorToSchedule(cursor);
                schedules.add(schedule);
            }
        } finally {
            cursor.close();
        }
        return schedules;
    }

    /**
     * Shared by the private-event and refurbishment finders: the type is matched by its stored
     * string and the date by its yyyy-MM-dd form.
     */
    private Result<Schedule> findByScheduleDateAndScheduleType(Date date, Schedule.ScheduleType scheduleType) {
        String dateString = time.createFormatter("yyyy-MM-dd").format(date);
        List<Schedule> refurbishmentSchedules = findSchedules(Tables.SCHEDULES.COLUMN_TYPE.columnName+"=? and " + Tables.SCHEDULES.COLUMN_DATE.columnName + "= ?", new String[]{scheduleType.getType(), dateString});
        Result<Schedule> results = new ResultList<>();
        results.addAll(refurbishmentSchedules);
        return results;
    }

    /**
     * Runs a projected query on the schedules table and maps each row; callers supply the WHERE
     * clause and its arguments.
     */
    private List<Schedule> findSchedules(String selection, String[] selectionArgs) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String[] updatesColumns = new String[] {"_id",
                Tables.SCHEDULES.COLUMN_TYPE.columnName,
                Tables.SCHEDULES.COLUMN_DATE.columnName,
                Tables.SCHEDULES.COLUMN_START_TIME.columnName,
                Tables.SCHEDULES.COLUMN_END_TIME.columnName,
                Tables.SCHEDULES.COLUMN_FACILITY_ID.columnName};

        String tableName = Tables.SCHEDULES.name;
        Cursor cursor = SQLiteInstrumentation.query(db, tableName, updatesColumns, selection, selectionArgs, null, null, null);
        List<Schedule> schedules = new ArrayList<Schedule>();

        while (cursor.moveToNext()) {
            Schedule schedule = cursorToSchedule(cursor);
            schedules.add(schedule);
        }
        cursor.close();
        return schedules;
    }

    /**
     * Reads _id by index, the date through parseDate, the type through ScheduleType.findByType,
     * and start and end as long values taken as they are.
     */
    private Schedule cursorToSchedule(Cursor cursor) {
        int index = cursor.getColumnIndex("_id");
        Schedule schedule = new Builder()
        .id(cursor.getInt(index))
        .date(parseDate(Tables.SCHEDULES.COLUMN_DATE.getString(cursor)))
        .type(Schedule.ScheduleType.findByType(Tables.SCHEDULES.COLUMN_TYPE.getString(cursor)))
        .startDate(Tables.SCHEDULES.COLUMN_START_TIME.getLong(cursor))
        .endDate(Tables.SCHEDULES.COLUMN_END_TIME.getLong(cursor))
        .facilityId(Tables.SCHEDULES.COLUMN_FACILITY_ID.getString(cursor))
        .build();
        return schedule;
    }

    private Date parseDate(String dateString) {
        Date date = null;

        // A null or empty date string is left as a null date instead of being parsed.
        if(!TextUtils.isEmpty(dateString)) {
            try {
                // A ParseException is swallowed, so a malformed stored date also gives null
                // instead of failing the whole query.
                date = time.createFormatter("yyyy-MM-dd").parse(dateString);
            } catch (ParseException e) {
            }
        }

        return date;
    }

};
