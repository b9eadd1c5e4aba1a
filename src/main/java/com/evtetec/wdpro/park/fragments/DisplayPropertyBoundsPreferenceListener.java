/*
 * Copies the on/off value of a checkbox-style preference into the config's
 * displayPropertyBoundsEnabled flag and saves the config through the fragment's activity.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.preference.Preference;

import com.evtetec.wdpro.park.settings.Settings;

final class DisplayPropertyBoundsPreferenceListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;

    DisplayPropertyBoundsPreferenceListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object o) {
        // just set the enabled flag
        final Settings settings = fragment.settings;
        final Activity activity = fragment.getActivity();
        // Unboxing cast: a non-Boolean value throws ClassCastException, and null throws
        // NullPointerException.
        final boolean displayPropertyBounds = (Boolean) o;
        settings.config.displayPropertyBoundsEnabled = displayPropertyBounds;
        settings.saveConfigToPreferences(activity);
        return true;
    }

}
