package com.evtetec.wdpro.commons.sync;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * helper data structure to collect application specific sync operations.
 */
public class SyncOperationsGroup {

	/**
	 * Package-private so SyncAdapter reads these directly; it copies them before each run.
	 */
	final List<SyncOperation> backgroundSyncOperations = new ArrayList<SyncOperation>();
	final List<SyncOperation> foregroundSyncOperations = new ArrayList<SyncOperation>();

	/**
	 * Adds an operation to be executed when application goes in the background.
	 * 
	 * @param syncOperation
	 *          operation to add.
	 */
	public final void addBackgroundOperation(SyncOperation syncOperation) {
		// Duplicates are not filtered, so an operation added twice runs twice per sync.
		backgroundSyncOperations.add(syncOperation);
	}

	/**
	 * Adds an operation to be executed when application returns from the background.
	 * 
	 * @param syncOperation
	 *          operation to add.
	 */
	public final void addForegroundOperation(SyncOperation syncOperation) {
		foregroundSyncOperations.add(syncOperation);
	}

	/**
	 * Clears all previous recorded sync state, resetting to clean.
	 * 
	 * @param context
	 *          the current activity context.
	 */
	public final void cleanAllOperationsStatus(Context context) {
		// Each cleanStatus writes a fresh status to preferences, so the reset is persisted at
		// once.
		cleanOperationsStatus(backgroundSyncOperations, context);
		cleanOperationsStatus(foregroundSyncOperations, context);
	}

	private static void cleanOperationsStatus(List<SyncOperation> syncOperations, Context context) {
		for (SyncOperation operation : syncOperations) {
			operation.cleanStatus(context);
		}
	}

}
