/*
 * Switches the selected environment: the chosen name is checked against the fragment's available
 * environments, stored in the config and saved through the fragment's activity.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.preference.Preference;

import com.evtetec.wdpro.park.settings.Settings;

final class EnvironmentPreferenceListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;

    EnvironmentPreferenceListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object o) {
        final String selectedEnvironment = (String) o;
        final Settings settings = fragment.settings;
        final Activity activity = fragment.getActivity();
        // An unknown name is rejected by throwing rather than by returning false, so the config
        // never points at an environment missing from availableEnvironments.
        if (!settings.availableEnvironments.containsKey(selectedEnvironment)) {
            throw new IllegalArgumentException("Selected environment does not exist");
        }
        settings.config.selectedEnvironment = selectedEnvironment;
        settings.saveConfigToPreferences(activity);
        return true;
    }

}
