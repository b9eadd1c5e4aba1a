/*
 * Click handler that always throws an unchecked exception, so clicking the preference crashes the
 * app and the method never returns.
 */
package com.evtetec.wdpro.park.fragments;

import android.preference.Preference;

final class CrashOnPurposeClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    CrashOnPurposeClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        throw new RuntimeException("Crash on purpose using the secret settings!!!!!");
    }

}
