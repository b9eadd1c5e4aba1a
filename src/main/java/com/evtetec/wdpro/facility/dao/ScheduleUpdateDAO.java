/*
 * Writes to the temporary schedules table. deleteBlockOutDates goes month by month and removes
 * every row whose type is not in a fixed list of kept types. startTransaction and commit wrap such
 * work in one database transaction, and commit does nothing when no transaction is open.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneyDatabase;
import com.evtetec.wdpro.database.DisneySqlStatement;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;
import com.evtetec.wdpro.database.schema.TableDefinition.Tables;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * UpdateDAO for Schedule entities in the SQLite Database.
 * 
 */
public final class ScheduleUpdateDAO {

	/**
	 * Schedule types that deleteBlockOutDates keeps; a row of any other type in the month range
	 * counts as a block-out and is deleted.
	 */
	private static final ScheduleType[] NON_BLOCK_OUT_TYPES = { 
		ScheduleType.OPERATING,
		ScheduleType.SPECIAL_TICKETING_EVENT,
		ScheduleType.EXTRA_MAGIC_HOURS,
		ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING,
		ScheduleType.ALL_DAY_EVENT,
		ScheduleType.REFURBISHMENT,
		ScheduleType.CLOSED,
		ScheduleType.CLOSED_FOR_PRIVATE_EVENT,
		ScheduleType.NON_EVENT_DAY,
		ScheduleType.PERFORMANCE_TIME
	};
	
	/**
	 * Inserts a temp schedule row, replacing any row that clashes on a unique constraint; the five
	 * placeholders bind type, date, startTime, endTime and facilityId in that order.
	 */
	public static final String UPDATE_SCHED_DML = "insert or replace into " + 
			Tables.TEMP_SCHEDULES.name + "(type, date, startTime, endTime, facilityId) "
			+ "values (?,?,?,?,?)";
	
	public DisneySqliteOpenHelperWrapper databaseHelper;
	
	public DisneySqlStatement insertScheduleStatement;

	@Inject
	public ScheduleUpdateDAO(DisneySqliteOpenHelperWrapper databaseHelper) {
		this.databaseHelper = databaseHelper;
	}
	
	/**
	 * Both date strings must be yyyy-MM-dd; the result is the total number of rows deleted across
	 * all months, or 0 if either date fails to parse. Whole months are cleared, so days before the
	 * earliest date or after the latest date in their months are deleted too.
	 */
	public final int deleteBlockOutDates(String earliestBlockOutDateString, String latestBlockOutDateString, Time time) {
		int numRowsDeleted = 0;
		
		SimpleDateFormat formatter = time.createFormatter("yyyy-MM-dd");
		SimpleDateFormat monthFormatter = time.createFormatter("yyyy-MM");

		try {
			String nonBlockOutScheduleTypesFilter = 
							Joiner.on(",").join(Iterables.transform(
								Arrays.asList(NON_BLOCK_OUT_TYPES), 
									new Function<ScheduleType, String>() {
										@Override
										public String apply(ScheduleType input) {
											return "'" + input.getType() + "'";
										}
									}));

			Date earliestBlockoutDate = formatter.parse(earliestBlockOutDateString);
			Date latestBlockoutDate = formatter.parse(latestBlockOutDateString);

			// delete block-out schedules month by month
			Calendar currentBlockoutMonth = Calendar.getInstance();
			currentBlockoutMonth.setTime(earliestBlockoutDate);
			// As a do-while, the loop always processes the earliest month once, even when the
			// latest date falls in an earlier month.
			do {
				String currentYearMonth = monthFormatter.format(currentBlockoutMonth.getTime());

				// The % wildcard is in the argument, not the format string, so String.format
				// leaves it alone and the LIKE pattern matches every day of that yyyy-MM month.
				numRowsDeleted += databaseHelper.getWritableDatabase().delete(Tables.TEMP_SCHEDULES.name, 
						String.format("date LIKE '%s' and type NOT IN(%s)", currentYearMonth + "-%", 
								nonBlockOutScheduleTypesFilter), new String[0]);

			    // Adding a month can clamp the day (the 31st becomes the 30th or less), but only
			    // year and month are compared, as zero-padded yyyy-MM strings, so no month is
			    // skipped before the loop passes the latest date's month.
			    currentBlockoutMonth.add(Calendar.MONTH, 1);   
			} while (monthFormatter.format(currentBlockoutMonth.getTime()).compareTo(monthFormatter.format(latestBlockoutDate)) <= 0);

		} catch (ParseException e) {
			// Unparseable dates: nothing is deleted
		}
		return numRowsDeleted;
	}

	public final void startTransaction() {
		DisneyDatabase database = databaseHelper.getWritableDatabase();
		database.beginTransaction();
	}

	/**
	 * Marks the open transaction successful and ends it, so the changes are kept.
	 */
	public final void commit() {
		DisneyDatabase database = databaseHelper.getWritableDatabase();
		if(database.inTransaction()) {
			database.setTransactionSuccessful();
			database.endTransaction();
		}
	}

}
