package com.evtetec.wdpro.support.calendar.model;

import java.util.Calendar;

/**
 * Model for showing a Date range in the Calendar. Basically
 * is to be used pass along model to hold the start and end of the
 * range
 */
public final class DateRange {

	/**
     * Creates instance of DateRange
     */
	public DateRange(Calendar start, Calendar end) {
		// The Calendar instances are kept without copying, so later changes made by the caller
		// show up in this range.
		this.start = start;
		this.end = end;
	}

	/**
     * Range start date
     */
	public final Calendar start;
	/**
     * Range end date
     */
	public final Calendar end;

	public Calendar getStart() {
		return start;
	}

}
