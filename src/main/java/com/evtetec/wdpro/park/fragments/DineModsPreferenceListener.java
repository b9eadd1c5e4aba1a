/*
 * Stores the dine-mods feature state chosen in a settings preference. The framework's proposed
 * String value goes through Config.FeatureState.from into the fragment's Settings config, and the
 * config is then saved through the fragment's activity.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.preference.Preference;

import com.evtetec.wdpro.park.settings.Config;
import com.evtetec.wdpro.park.settings.Settings;

final class DineModsPreferenceListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;

    DineModsPreferenceListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object oldDineModsEnabledValue) {
        // A non-String value throws ClassCastException here, before anything is saved.
        final String oldDineModsEnabledValueString = (String) oldDineModsEnabledValue;
        final Settings settings = fragment.settings;
        final Activity activity = fragment.getActivity();
        final Config.FeatureState state = Config.FeatureState.from(oldDineModsEnabledValueString);
        settings.config.dineModsState = state;
        settings.saveConfigToPreferences(activity);
        return true;
    }

}
