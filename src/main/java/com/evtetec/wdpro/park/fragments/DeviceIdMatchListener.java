/*
 * Change validator that accepts a value only when its string form equals the device id given at
 * construction; when it returns false, the Preference framework drops the change.
 */
package com.evtetec.wdpro.park.fragments;

import android.preference.Preference;

final class DeviceIdMatchListener implements Preference.OnPreferenceChangeListener {

    final SettingsFragment fragment;
    final String deviceId;

    DeviceIdMatchListener(final SettingsFragment fragment, final String deviceId) {
        this.fragment = fragment;
        this.deviceId = deviceId;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return newValue.toString().equals(deviceId);
    }

}
