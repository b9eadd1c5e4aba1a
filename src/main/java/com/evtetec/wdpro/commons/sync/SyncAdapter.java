/*
 * Runs the app's registered sync operations when the platform sync manager calls onPerformSync.
 * The flags in the extras bundle pick which list of the shared SyncOperationsGroup runs: the
 * foreground list, the background list, or both, with foreground first. Each list is run as a
 * snapshot. Failures are tallied in the SyncResult stats rather than thrown. After every sync, a
 * completion timestamp is written to shared preferences.
 */
package com.evtetec.wdpro.commons.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlog.DLog;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SyncAdapter extends AbstractThreadedSyncAdapter {

	private final SyncOperationsGroup operationsGroup;

	/**
	 * Instantiates a new sync adapter.
	 * 
	 * @param context
	 *          The context this is running on.
	 * @param operationsGroup
	 *          the operations group to execute at time of sync.
	 */
	@Inject
	public SyncAdapter(final Context context, final SyncOperationsGroup operationsGroup) {
		// The second argument turns on the platform's autoInitialize behaviour for this adapter.
		super(context, true);
		this.operationsGroup = operationsGroup;
	}

	@Override
	public final void onPerformSync(final Account account, final Bundle extras, final String authority,
		final ContentProviderClient provider, final SyncResult syncResult) {
		DLog.v("SyncAdapter started with bundle: %s", extras);
		// Both flags must be set. For example, a manual sync that is not expedited counts as a
		// background sync and runs only the background list.
		final boolean isForegroundSync = extras.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL)
			&& extras.getBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED);
		if (isForegroundSync) {
			// Copying the list means operations added to the group while this sync is running are
			// not iterated until the next sync.
			runOperations(ImmutableList.copyOf(operationsGroup.foregroundSyncOperations), syncResult);
		}

		// The forceBackground extra makes a foreground sync run the background list after the
		// foreground one.
		if (!isForegroundSync || extras.getBoolean("forceBackground")) {
			runOperations(ImmutableList.copyOf(operationsGroup.backgroundSyncOperations), syncResult);
		}
		DLog.i("Sync ended reporting status:  %s", syncResult);
		if (DLog.isDebugEnabled()) {
			DLog.d(syncResult.toDebugString());
		}
		// The timestamp is stored as Date.toString text, not milliseconds. It is written even when
		// operations failed.
		SharedPreferenceUtility.putString(getContext(), "syncKey", new Date().toString());
	}

	/**
	 * An IOException is counted and the remaining operations still run; any other exception
	 * is logged and counted, and stops the rest of this list.
	 */
	private void runOperations(final List<SyncOperation> operations, final SyncResult syncResult) {
		try {
			for (SyncOperation operation : operations) {
				try {
					operation.startSync(getContext());
				} catch (IOException e) {
					DLog.e("Failure performing sync operation %s", e, operation.getClass().getSimpleName());
					syncResult.stats.numIoExceptions++;
				}
			}
		} catch (Exception e) {
			DLog.e("Sync operations aborted by unexpected failure", e);
			// Any non-IO exception is counted as a parse exception, whatever its actual type.
			syncResult.stats.numParseExceptions++;
		}
	}

}
