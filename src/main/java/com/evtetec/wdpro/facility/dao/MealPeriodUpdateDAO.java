/*
 * Holds the database helper wrapper and the Time instance for meal period updates, both passed in
 * through its injectable constructor.
 */
package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;

import javax.inject.Inject;

/**
 * UpdateDAO for Meal Period entities in the SQLite Database.
 * 
 */
public final class MealPeriodUpdateDAO {
	public DisneySqliteOpenHelperWrapper databaseHelper;
	public Time time;

	@Inject
	public MealPeriodUpdateDAO(DisneySqliteOpenHelperWrapper databaseHelper, Time time) {
		this.databaseHelper = databaseHelper;
		this.time = time;
	}
}
