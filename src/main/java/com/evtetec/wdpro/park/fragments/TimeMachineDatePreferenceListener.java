/*
 * Handles a new date picked in the time-machine date preference. The chosen Calendar is stored as
 * the config's ticket-sales sellable-on date and saved through the fragment's activity. The
 * preference's summary is then rewritten to show the date, formatted by a formatter made from the
 * injected Time.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.preference.Preference;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.park.views.preference.DatePickerPreference;

import java.util.Calendar;

final class TimeMachineDatePreferenceListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;
    /**
     * The preference whose summary is refreshed. It is passed in separately from the Preference
     * argument, and the code does not check that the two are the same object.
     */
    final DatePickerPreference timeMachineDatePickerPreference;
    /**
     * Source of the date formatter used for the summary.
     */
    final Time time;

    TimeMachineDatePreferenceListener(final SettingsFragment fragment,
                                      final DatePickerPreference timeMachineDatePickerPreference,
                                      final Time time) {
        this.fragment = fragment;
        this.timeMachineDatePickerPreference = timeMachineDatePickerPreference;
        this.time = time;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object sellOnDate) {
        // The framework value must be a Calendar; any other type throws ClassCastException before
        // anything is saved.
        final Calendar selectedSellableDate = (Calendar) sellOnDate;
        final Settings settings = fragment.settings;
        final Activity activity = fragment.getActivity();
        // The config keeps the caller's Calendar reference, so later changes to that object also
        // change the stored date.
        settings.config.ticketSalesSellableOnDate = selectedSellableDate;
        settings.saveConfigToPreferences(activity);
        // update the summary here
        timeMachineDatePickerPreference.setSummary(fragment.getString(R.string.ticket_sales_sellable_on_date,
            time.createFormatter("EEE, d MMM yyyy z").format(selectedSellableDate.getTime())));
        // The summary uses the pattern "EEE, d MMM yyyy z": short weekday, day of month, short
        // month, four-digit year and time-zone name. Returning true lets the preference keep the
        // new date as well.
        return true;
    }

}
