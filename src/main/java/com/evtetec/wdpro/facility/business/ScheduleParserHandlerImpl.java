/*
 * Keeps a schedule table in step with a streamed schedule feed. onPreParsing copies the live rows
 * into the temp table and prunes old rows and the requested date range. onSchedule inserts each
 * parsed entry through the schedule DAO's insert statement and refreshes the meal-period rows of
 * child schedules. onComplete copies the temp table back over the live one. onStartParsing opens
 * the transaction that onSchedule commits and reopens every 100 entries and that applyChanges
 * finally commits, so onSchedule calls belong between those two.
 */
package com.evtetec.wdpro.facility.business;

import android.database.DatabaseUtils;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneyCursor;
import com.evtetec.wdpro.database.DisneyDatabase;
import com.evtetec.wdpro.database.DisneySqlStatement;
import com.evtetec.wdpro.database.schema.TableDefinition;
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO;
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO;
import com.evtetec.wdpro.facility.dto.ScheduleDTO;
import com.evtetec.wdpro.facility.dto.ScheduleEntryDTO;
import com.evtetec.wdpro.facility.model.MealPeriod;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Parser implementation that uses the Schedule DAO to save schedules. Schedules are written to a temp table
 * while parsing and moved to the live table on completion.
 */
public final class ScheduleParserHandlerImpl implements ScheduleApiStreamClientImpl.ScheduleParserHandler {

  private final ScheduleUpdateDAO dao;
  private final MealPeriodUpdateDAO mealPeriodDAO;
  private final Time time;
  /**
   * Running total of entries inserted by onSchedule; it is never reset, so the every-100 commit
   * counts across calls and across parses on this instance.
   */
  private int count;

  @Inject
  public ScheduleParserHandlerImpl(ScheduleUpdateDAO dao, MealPeriodUpdateDAO mealPeriodDAO, Time time) {
    this.dao = dao;
    this.time = time;
    this.mealPeriodDAO = mealPeriodDAO;
  }


  @Override
  public void onPreParsing(String startDate, String endDate, String retrieveBlockOutDates, boolean deleteFutureDate) {
    String todayISO;

    // Copy the live schedules into the temp table
    DisneyDatabase writableDatabase = dao.databaseHelper.getWritableDatabase();
    dao.startTransaction();
    // Emptying the temp table first keeps the copy from adding to rows left by an earlier run.
    writableDatabase.delete(TableDefinition.Tables.TEMP_SCHEDULES.name, null, new String[0]);
    DisneySqlStatement copyStatement = writableDatabase.compileStatement(String.format("INSERT INTO %s SELECT * FROM %s",
        TableDefinition.Tables.TEMP_SCHEDULES.name, TableDefinition.Tables.SCHEDULES.name));
    copyStatement.execute();
    copyStatement.close();
    dao.commit();

    dao.startTransaction();

    // Delete all old schedules. Anything before two days ago is purged.
    Calendar twoDaysAgo = Calendar.getInstance();
    twoDaysAgo.add(Calendar.DATE, -2);
    // startTime holds epoch milliseconds, as bound in onSchedule, so the cutoff is compared as a
    // long: any row starting before this moment two days back is removed.
    dao.databaseHelper.getWritableDatabase().delete(TableDefinition.Tables.TEMP_SCHEDULES.name,
        "startTime < ?", new String[] {Long.toString(twoDaysAgo.getTimeInMillis())});

    if (retrieveBlockOutDates != null) {
      dao.deleteBlockOutDates(startDate, retrieveBlockOutDates, time);
    }

    // todayISO holds the end date only when deleteFutureDate is false; when true it is null, and
    // the open-ended delete below runs instead.
    todayISO = deleteFutureDate ? null : endDate;

    // Without an end date every schedule from the start date on is removed
    DisneyDatabase database = dao.databaseHelper.getWritableDatabase();
    if (todayISO != null) {
      database.delete(TableDefinition.Tables.TEMP_SCHEDULES.name, "date >= ? and date <= ?",
          new String[] {startDate, todayISO});
    } else {
      database.delete(TableDefinition.Tables.TEMP_SCHEDULES.name, "date >= ?", new String[] {startDate});
    }
    dao.commit();
  }


  @Override
  public void onStartParsing() {
    dao.startTransaction();
  }


  @Override
  public void onSchedule(ScheduleDTO scheduledDTO) {
    ScheduleDTO.Schedule schedule = scheduledDTO.schedule;

    if (schedule != null) {
      for (ScheduleEntryDTO entry : schedule.schedules) {
        count++;
        // The statement is compiled once and cached on the DAO, so later entries and later calls
        // reuse it; clearBindings drops the previous entry's values before rebinding.
        if (dao.insertScheduleStatement == null) {
          dao.insertScheduleStatement = dao.databaseHelper.getWritableDatabase()
              .compileStatement(ScheduleUpdateDAO.UPDATE_SCHED_DML);
        }
        DisneySqlStatement insertStatement = dao.insertScheduleStatement;
        insertStatement.clearBindings();
        insertStatement.bindString(1, entry.type);
        insertStatement.bindString(2, entry.date);
        // Parameter 3 is the start as epoch milliseconds in the schedule's time zone, the value
        // the two-day purge compares against. For the end time, start and end are compared as
        // strings, so start "22:00" and end "01:00" give a positive result and the next-day flag
        // is passed.
        insertStatement.bindLong(3,
            ScheduleEntryDTO.getCalendar(entry.date, entry.startTime, false, schedule.timeZone).getTimeInMillis());
        // An end time before the start time falls on the following day
        insertStatement.bindLong(4,
            ScheduleEntryDTO.getCalendar(entry.date, entry.endTime,
                entry.startTime.compareTo(entry.endTime) > 0, schedule.timeZone).getTimeInMillis());
        insertStatement.bindString(5, scheduledDTO.id);
        insertStatement.execute();
        // Every 100th entry overall commits and reopens the transaction, which bounds its size.
        // With 250 entries, commits happen at 100 and 200, and the last 50 wait for applyChanges.
        if (count % 100 == 0) {
          dao.commit();
          dao.startTransaction();
        }
      }
    }

    if (scheduledDTO.childSchedules != null) {

      for (ScheduleDTO child : scheduledDTO.childSchedules) {
        // Only children whose id ends with the meal-period marker are handled; children with a
        // null or other id are skipped.
        if (child.id != null && child.id.endsWith(";entityType=MealPeriod")) {
          if ((child.schedule != null)) {
            List<ScheduleEntryDTO> childEntries = child.schedule.schedules;
            DisneySqlStatement statement = mealPeriodDAO.databaseHelper.getWritableDatabase()
                .compileStatement(TableDefinition.Tables.MEAL_PERIODS.getInsertStatement());
            // The part before the first semicolon is the meal-period key, e.g.
            // "123;entityType=MealPeriod" gives "123".
            String mealPeriodId = child.id.split(";")[0];
            // The stored meal-period row supplies the id, facility, meal type, price and
            // experience copied onto every new entry; only the first matching row is read.
            DisneyCursor cursor = mealPeriodDAO.databaseHelper.getReadableDatabase()
                .rawQuery("select * from " + TableDefinition.Tables.MEAL_PERIODS.name + " AS MP where MP."
                    + TableDefinition.Tables.MEAL_PERIODS.COLUMN_ID.columnName + "="
                    + DatabaseUtils.sqlEscapeString(mealPeriodId));
            MealPeriod period = null;
            if (cursor.moveToNext()) {
              period = new MealPeriod.Builder()
                  .id(cursor.getString(cursor.getColumnIndex(TableDefinition.Tables.MEAL_PERIODS.COLUMN_ID.columnName)))
                  .experience(cursor.getString(cursor.getColumnIndex(TableDefinition.Tables.MEAL_PERIODS.COLUMN_EXPERIENCE.columnName)))
                  .mealType(cursor.getString(cursor.getColumnIndex(TableDefinition.Tables.MEAL_PERIODS.COLUMN_MEAL_TYPE.columnName)))
                  .facilityId(cursor.getString(cursor.getColumnIndex(TableDefinition.Tables.MEAL_PERIODS.COLUMN_FACILITY_ID.columnName)))
                  .price(cursor.getString(cursor.getColumnIndex(TableDefinition.Tables.MEAL_PERIODS.COLUMN_PRICE.columnName)))
                  .build();
            }
            cursor.close();

            // Without a stored meal period nothing is deleted or inserted for this child, yet the
            // compiled statement is still closed below.
            if (period != null) {
              // Purge this meal period's entries dated two days ago or earlier
              Calendar twoDaysAgo = Calendar.getInstance();
              twoDaysAgo.add(Calendar.DATE, -2);
              // The cutoff is a yyyy-MM-dd string, so the <= test on the date column is textual
              // and follows calendar order only for dates stored in that form.
              String cutoffDate = mealPeriodDAO.time.createFormatter("yyyy-MM-dd").format(twoDaysAgo.getTime());
              mealPeriodDAO.databaseHelper.getWritableDatabase().delete(TableDefinition.Tables.MEAL_PERIODS.name,
                  TableDefinition.Tables.MEAL_PERIODS.COLUMN_ID.columnName + "=? and "
                      + TableDefinition.Tables.MEAL_PERIODS.COLUMN_DATE.columnName + "<=?",
                  new String[] {mealPeriodId, cutoffDate});

              // Existing entries of a date are removed once, before the first new entry of that date
              Set<String> replacedDates = new HashSet<>();
              for (ScheduleEntryDTO entry : childEntries) {
                String date = entry.date;
                // The set makes the per-date delete run once, so several entries on one date
                // replace the old rows together instead of each deleting the row inserted just
                // before it.
                if (!replacedDates.contains(date)) {
                  replacedDates.add(date);
                  mealPeriodDAO.databaseHelper.getWritableDatabase().delete(TableDefinition.Tables.MEAL_PERIODS.name,
                      TableDefinition.Tables.MEAL_PERIODS.COLUMN_ID.columnName + "=? and "
                          + TableDefinition.Tables.MEAL_PERIODS.COLUMN_DATE.columnName + "=?",
                      new String[] {mealPeriodId, date});
                }
                statement.clearBindings();
                statement.bindString(1, period.getId());
                statement.bindString(2, period.getFacilityId());
                statement.bindString(3, period.getMealType());
                statement.bindString(4, period.getPrice());
                statement.bindString(5, period.getExperience());
                statement.bindString(6, entry.type);
                statement.bindString(7, entry.date);
                statement.bindString(8, entry.startTime);
                statement.bindString(9, entry.endTime);
                statement.execute();
              }
            }
            // Closed per child because a new statement is compiled for each meal-period child.
            statement.close();
          }
        }
      }
    }


  }


  @Override
  public void applyChanges() {
    // Commits the transaction left open by onStartParsing or by the last every-100 restart in
    // onSchedule; entries inserted after the last batch commit depend on this call.
    dao.commit();
  }


  @Override
  public void onComplete() {
    // Replace the live schedules with the temp table's content and clear the temp table
    DisneyDatabase writableDatabase = dao.databaseHelper.getWritableDatabase();
    dao.startTransaction();
    // The delete and the copy run between one startTransaction and commit pair, so the live table
    // is not left empty between them.
    writableDatabase.delete(TableDefinition.Tables.SCHEDULES.name, null, new String[0]);
    DisneySqlStatement copyStatement = writableDatabase.compileStatement(String.format("INSERT INTO %s SELECT * FROM %s",
        TableDefinition.Tables.SCHEDULES.name, TableDefinition.Tables.TEMP_SCHEDULES.name));
    copyStatement.execute();
    copyStatement.close();
    // Clearing the temp table afterwards leaves it empty until the next onPreParsing fills it
    // again.
    writableDatabase.delete(TableDefinition.Tables.TEMP_SCHEDULES.name, null, new String[0]);
    dao.commit();
  }


}
