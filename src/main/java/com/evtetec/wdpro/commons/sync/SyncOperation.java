package com.evtetec.wdpro.commons.sync;

import android.content.Context;

import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;

import java.io.IOException;

/**
 * Abstraction of a sync operation, an operation to be performed automatically at different times
 * depending on various options such as frequency or network/device settings.
 */
public abstract class SyncOperation {

	/**
	 * Persisted as JSON per subclass; times are epoch milliseconds, and -1 means never.
	 */
	public class SyncStatus {

		public long lastRun = -1;
		public long previousRun = -1;
		public long lastSuccess = -1;
		public long lastSync = -1;
		public long numberOfRetries = 0;

	}

	protected final long syncFrequency;
	protected final long retryFrequency;
	protected SyncStatus syncStatus;

	/**
	 * Retries use the same interval as normal syncs.
	 */
	public SyncOperation(final long frequency) {
		this(frequency, frequency);
	}

	/**
	 * Instantiates a new sync data.
	 * 
	 * @param frequency
	 *          how often should this sync take place (in milliseconds), -1 to always run.
	 * @param retryFrequency
	 *          how often should this sync be retried if it fails (in milliseconds), -1 to always run.
	 */
	private SyncOperation(final long frequency, final long retryFrequency) {
		this.syncFrequency = frequency;
		this.retryFrequency = retryFrequency;
		this.syncStatus = new SyncStatus();
	}

	/**
	 * A frequency of -1 makes shouldSync always true.
	 */
	public SyncOperation() {
		this(-1);
	}

	private void storeSyncStatus(Context context) {
		// The key is the runtime class name, so all instances of one subclass share a single
		// status.
		SharedPreferenceUtility.putObject(context, getClass().getName() + ".status", syncStatus,
			SyncStatus.class);
	}

	public final void cleanStatus(Context context) {
		syncStatus = new SyncStatus();
		storeSyncStatus(context);
	}

	/**
	 * Status is restored, this run is stamped, then the sync is attempted. Up to three attempts
	 * run back to back; after that, another waits until retryFrequency has passed since lastSync,
	 * e.g. lastSync 1000 and retryFrequency 500 allow it after 1500. Status is saved even if
	 * performSync throws.
	 */
	public final void startSync(final Context context) throws IOException {
		SyncStatus restoredSyncStatus;
		if ((restoredSyncStatus =
			(SyncStatus) SharedPreferenceUtility.getObject(context, getClass().getName() + ".status",
				SyncStatus.class)) != null) {
			syncStatus = restoredSyncStatus;
			syncStatus.previousRun = syncStatus.lastRun;
		}
		syncStatus.lastRun = System.currentTimeMillis();
		try {
			if (shouldSync()) {
				boolean doIt = false;
				if (syncStatus.numberOfRetries < 3) {
					syncStatus.numberOfRetries++;
					doIt = true;
				} else if (syncStatus.lastRun > (syncStatus.lastSync + retryFrequency)) {
					syncStatus.numberOfRetries = 1;
					doIt = true;
				}
				if (doIt) {
					syncStatus.lastSync = syncStatus.lastRun;
					performSync();
					// Reached only if performSync did not throw, so a failure leaves
					// numberOfRetries counting up.
					syncStatus.lastSuccess = syncStatus.lastRun;
					syncStatus.numberOfRetries = 0;
				}
			}
		} catch (IOException e) {
			throw e;
		} finally {
			storeSyncStatus(context);
		}

	}

	/**
	 * Gets called by the sync adapter for each operation defined to perform a per-operation decision
	 * of whether this operation should run or not at the moment based data such as last-run or
	 * success/failure.
	 * 
	 * @return true to allow this operation to perform its sync'ing.
	 */
	public boolean shouldSync() {

		// A lastRun before lastSuccess means the clock went back, so it syncs anyway. With
		// frequency 60000 and lastSuccess 10000, it runs once lastRun exceeds 70000.
		return syncFrequency == -1 || syncStatus.lastSuccess == -1 || syncStatus.lastRun < syncStatus.lastSuccess || syncStatus.lastRun > (syncStatus.lastSuccess + syncFrequency);

	}

	/**
	 * Gets called by the sync adapter to perform the operation at hand.
	 */
	public abstract void performSync() throws IOException;

}
