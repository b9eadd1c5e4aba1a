/*
 * Copies the on/off value of a checkbox-style preference into the config's softLaunchEnabled flag
 * and saves the config through the fragment's activity.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.preference.Preference;

import com.evtetec.wdpro.park.settings.Settings;

final class SoftLaunchPreferenceListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;

    SoftLaunchPreferenceListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object o) {
        // just set the enabled flag
        final Settings settings = fragment.settings;
        final Activity activity = fragment.getActivity();
        // Unboxing cast: a non-Boolean value throws ClassCastException, and null throws
        // NullPointerException.
        final boolean enableSoftLaunch = (Boolean) o;
        settings.config.softLaunchEnabled = enableSoftLaunch;
        settings.saveConfigToPreferences(activity);
        return true;
    }

}
