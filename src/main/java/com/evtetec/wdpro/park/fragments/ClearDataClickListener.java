/*
 * Clicking this preference wipes locally cached data: it clears the "default" shared preferences,
 * deletes the fragment's SQLite database file, and opens the helper again so a new empty database
 * is created.
 */
package com.evtetec.wdpro.park.fragments;

import android.content.Context;
import android.preference.Preference;

final class ClearDataClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    ClearDataClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // clear all cached data.
        fragment.getActivity().getSharedPreferences("default", Context.MODE_PRIVATE).edit().clear().commit();
        // The helper is closed before its file is deleted, and getReadableDatabase afterwards
        // makes SQLiteOpenHelper create the database again.
        fragment.disneySqlite.close();
        fragment.getActivity().deleteDatabase(fragment.disneySqlite.getDatabaseName());
        fragment.disneySqlite.getReadableDatabase();
        return true;
    }

}
