/*
 * Starts an immediate sync when the preference is clicked. It finds the accounts of the app's
 * account type, clears the status of all sync operations, and asks ContentResolver to sync the
 * first account for the app's content authority with extras that request an immediate run.
 */
package com.evtetec.wdpro.park.fragments;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.os.Bundle;
import android.preference.Preference;

final class ForceSyncClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment fragment;

    ForceSyncClickListener(final SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        final AccountManager accountManager = AccountManager.get(fragment.getActivity().getApplicationContext());
        // Only the first matching account is synced; any others are ignored.
        final Account[] account = accountManager.getAccountsByType(fragment.appConfiguration.getAccountType());

        if (account.length > 0) {
            // Operation status is cleared before the request, so the sync starts from a reset
            // state.
            fragment.syncOperationsGroup.cleanAllOperationsStatus(fragment.getActivity());

            final Bundle syncExtras = new Bundle();
            // Manual and expedited ask the sync manager to run now, ignoring the auto-sync setting
            // and backoff; forceBackground is a custom extra handed through to the sync adapter.
            syncExtras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            syncExtras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            syncExtras.putBoolean("forceBackground", true);

            ContentResolver.requestSync(account[0], fragment.appConfiguration.getContentAuthority(), syncExtras);

        } else {
            // With no account the click throws instead of returning false, so it crashes rather
            // than silently doing nothing.
            throw new RuntimeException("No account found trying to force sync adapter.");
        }
        return true;
    }

}
