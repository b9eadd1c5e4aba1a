/*
 * Stores the calendar's selected year, month and day plus previous month and day positions in one
 * private SharedPreferences file, through a single editor made in the constructor and reused by
 * every setter.
 */
package com.evtetec.wdpro.support.monthview_calendar.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

@Deprecated
public final class CalendarSharedPreference {

    public final SharedPreferences pref;
    public final SharedPreferences.Editor editor;

    private static final String CALENDAR_PREF = "disney_calendar";
    private static final String PREVIOUS_SELECTED_MONTH_POSITION = "previous_selected_month_position";
    private static final String PREVIOUS_SELECTED_DAY_POSITION = "previous_selected_day_position";
    private static final String CURRENT_SELECTED_YEAR = "current_selected_year";
    private static final String CURRENT_SELECTED_MONTH = "current_selected_month";
    private static final String CURRENT_SELECTED_DAY = "current_selected_day_position";

    /**
     * The lint warning about edit() without a commit is silenced because each setter commits
     * instead.
     */
    @SuppressLint("CommitPrefEdits")
    public CalendarSharedPreference(final Context context) {
        pref = context.getSharedPreferences(CALENDAR_PREF, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public final void setPreviousSelectedMonthPosition(final int previouslySelectedMonthPosition) {
        editor.putInt(PREVIOUS_SELECTED_MONTH_POSITION, previouslySelectedMonthPosition);
        // commit writes to storage synchronously before returning; its boolean result is ignored.
        editor.commit();
    }

    public final void setPreviousSelectedDayPosition(final int previouslySelectedDayPosition) {
        editor.putInt(PREVIOUS_SELECTED_DAY_POSITION, previouslySelectedDayPosition);
        editor.commit();
    }

    /**
     * All three values are put before one commit, so they are written together.
     */
    public final void saveSelectedDate(final int selectedYear, final int selectedMonth, final int selectedDay) {
        editor.putInt(CURRENT_SELECTED_YEAR, selectedYear);
        editor.putInt(CURRENT_SELECTED_MONTH, selectedMonth);
        editor.putInt(CURRENT_SELECTED_DAY, selectedDay);
        editor.commit();
    }

    /**
     * Each getter returns -1 when the value was never saved, so callers can tell no selection from
     * a real one.
     */
    public final int getCurrentSelectedDayPosition() {
        return pref.getInt(CURRENT_SELECTED_DAY, -1);
    }

    public final int getCurrentSelectedYear() {
        return pref.getInt(CURRENT_SELECTED_YEAR, -1);

    }

    public final int getCurrentSelectedMonth() {
        return pref.getInt(CURRENT_SELECTED_MONTH, -1);

    }


}
