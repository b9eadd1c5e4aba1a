/*
 * Stores the dine-booking feature state chosen in a settings preference. The framework's proposed
 * value, a String, is turned into a Config.FeatureState, written into the fragment's shared
 * Settings config, and saved through the fragment's activity.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.preference.Preference;

import com.evtetec.wdpro.park.settings.Config;
import com.evtetec.wdpro.park.settings.Settings;

final class DineBookingPreferenceListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;

    DineBookingPreferenceListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object oldDineBookingEnabledValue) {
        // The cast requires a String value; any other type throws ClassCastException before the
        // config is touched.
        final String oldDineBookingEnabledValueString = (String) oldDineBookingEnabledValue;
        final Settings settings = fragment.settings;
        final Activity activity = fragment.getActivity();
        final Config.FeatureState state = Config.FeatureState.from(oldDineBookingEnabledValueString);
        settings.config.dineBookingState = state;
        settings.saveConfigToPreferences(activity);
        // Returning true lets the framework keep the new value in the preference too.
        return true;
    }

}
