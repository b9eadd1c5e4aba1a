/*
 * Applies a new log level chosen in a preference. The chosen value is turned into an index, stored
 * in the config's log section (created if missing), handed to DLog and saved through the
 * fragment's activity.
 */
package com.evtetec.wdpro.park.fragments;

import android.app.Activity;
import android.preference.Preference;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.park.settings.Config;
import com.evtetec.wdpro.park.settings.Settings;
import com.google.common.collect.Lists;

final class LogLevelPreferenceListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;

    LogLevelPreferenceListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, final Object o) {
        // The level is the value's position in SettingsFragment.LOG_LEVELS: the third entry gives
        // 2, and a value not in the array gives -1.
        final int logLevel = Lists.newArrayList(SettingsFragment.LOG_LEVELS).indexOf(o);
        final Settings settings = fragment.settings;
        final Activity activity = fragment.getActivity();
        final Config config = settings.config;
        if (config.log == null) {
            // The log section is an inner class of Config, so it is created through this config
            // instance.
            config.log = config.new Log();
        }
        config.log.level = logLevel;
        // The level goes to DLog at once, as well as being saved.
        DLog.setLoggingLevel(logLevel);
        settings.saveConfigToPreferences(activity);
        return true;
    }

}
