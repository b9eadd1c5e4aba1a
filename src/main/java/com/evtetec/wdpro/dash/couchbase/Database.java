/*
 * Wraps a Couchbase Lite database with a pull replication from a Sync Gateway, configured by a
 * Builder. buildReplicator reads the Builder's environment, channels, language and region to
 * create the replicator, attaches basic authentication and a ChangeListener, and may start it. The
 * ChangeListener maps each replication status to a State value. It manages the expiration date of
 * a marker document called _doc-expiration, setting it when replication goes offline and clearing
 * and rewriting it when replication becomes idle. It can also report change counts to New Relic.
 */
package com.evtetec.wdpro.dash.couchbase;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Document;
import com.couchbase.lite.SavedRevision;
import com.couchbase.lite.TransactionalTask;
import com.couchbase.lite.UnsavedRevision;
import com.couchbase.lite.auth.Authenticator;
import com.couchbase.lite.auth.AuthenticatorFactory;
import com.couchbase.lite.replicator.Replication;
import com.newrelic.agent.android.NewRelic;

import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Database {

	/**
	 * Numeric replication states that ChangeListener.changed picks from the replicator status.
	 */
	public static final class State {
		public static final int OFFLINE = 1, READY = 2, SYNCYING = 3, STOPPED = 4;
	}

	/**
	 * Settings read by buildReplicator. The Database keeps a reference to the Builder rather than
	 * a copy, so field changes affect later builds. environment and channels must be non-null, and
	 * language and region must be non-null whenever any channel is multi-language.
	 */
	public static final class Builder {
		String dbName;
		List<? extends CouchBaseChannel> channels;
		CouchBaseEnvironment environment;
		String language;
		String region;
		boolean continuousReplication;
		boolean startReplicationImmediately;
		boolean metrics;
		/**
		 * A value of zero or less turns off marker-document expiration handling. As an int, it
		 * caps at 2147483647 ms, which is about 24.8 days.
		 */
		int expirationInMillis;
	}

	/**
	 * Each field is fixed at construction. listeners is the same list instance that the enclosing
	 * Database owns.
	 */
	private static final class ChangeListener implements com.couchbase.lite.replicator.Replication.ChangeListener {
		private String databaseName;
		private boolean withMetrics;
		private int expirationInMillis;
		private List<Object> listeners;

		private ChangeListener(String databaseName, boolean withMetrics, int expirationInMillis,
				List<Object> listeners) {
			this.databaseName = databaseName;
			this.withMetrics = withMetrics;
			this.expirationInMillis = expirationInMillis;
			this.listeners = listeners;
		}

		@Override
		public final void changed(com.couchbase.lite.replicator.Replication.ChangeEvent event) {
			Replication source = event.getSource();
			int state = 0;

			// Statuses are checked one by one. Any status not listed leaves state at 0.
			if (Replication.ReplicationStatus.REPLICATION_OFFLINE.equals(source.getStatus())) {
				state = State.OFFLINE;

				Document doc = source.getLocalDatabase().getDocument("_doc-expiration");
				// The deadline is set only while none exists, so later OFFLINE events keep the
				// first one. For example, 3600000 gives an expiry one hour after the first offline
				// event.
				if (expirationInMillis > 0 && doc.getExpirationDate() == null) {
					doc.setExpirationDate(new Date(System.currentTimeMillis() + expirationInMillis));
				}
			} else if (Replication.ReplicationStatus.REPLICATION_IDLE.equals(source.getStatus())) {
				state = State.READY;

				// On IDLE, the marker's expiration is removed and its body is rewritten as {id:
				// _doc-expiration}.
				if (expirationInMillis > 0) {
					com.couchbase.lite.Database localDatabase = source.getLocalDatabase();
					final Document document = localDatabase.getDocument("_doc-expiration");
					document.setExpirationDate(null);

					final Map<String, Object> map = new HashMap<>();
					map.put("id", "_doc-expiration");

					try {
						final List<SavedRevision> conflictingRevisions = document.getConflictingRevisions();
						// With more than one conflicting revision, the transaction gives the
						// current revision the new body and marks every other revision deleted.
						// The first failed save stops the loop and returns false, so the
						// transaction is not committed.
						if (conflictingRevisions.size() > 1) {
							localDatabase.runInTransaction(new TransactionalTask() {
								@Override
								public boolean run() {

									boolean commited = true;
									SavedRevision current = document.getCurrentRevision();
									for (SavedRevision rev : conflictingRevisions) {
										UnsavedRevision newRev = rev.createRevision();
										if (rev.getId().equals(current.getId())) {
											newRev.setProperties(map);
										} else {
											newRev.setIsDeletion(true);
										}
										try {
											newRev.save(true);
										} catch (CouchbaseLiteException e) {
											commited = false;
											break;
										}
									}
									return commited;
								}
							});

						} else {
							document.putProperties(map);
						}
					} catch (CouchbaseLiteException e) {
						// A failure is only logged; metrics and listener notification still run
						// afterwards.
						Log.e("Database", "Could not update marker document in " + databaseName, e);
					}
				}

				if (withMetrics) {
					// Records the replicator's change count under the database name, which is
					// dbName plus the gateway suffix.
					NewRelic.recordMetric(databaseName, "Replication", source.getChangesCount());
				}
			} else if (Replication.ReplicationStatus.REPLICATION_ACTIVE.equals(source.getStatus())) {
				state = State.SYNCYING;
			} else if (Replication.ReplicationStatus.REPLICATION_STOPPED.equals(source.getStatus())) {
				state = State.STOPPED;
			}
			// Runs after every event, including statuses that none of the branches above matched.
			notifyListeners();
		}

		private void notifyListeners() {
			if (listeners != null) {
				for (Object observer : listeners) {

				}
			}
		}
	}

	private Builder builder;

	public Replication pullReplicator;

	public com.couchbase.lite.Database database;

	/**
	 * Starts as false when the Database is constructed.
	 */
	public AtomicBoolean isRunning;

	private List<Object> listeners;

	/**
	 * @param database the opened local database the pull replicator writes into.
	 */
	public Database(Builder builder, com.couchbase.lite.Database database) {
		this.builder = builder;
		this.database = database;
		this.isRunning = new AtomicBoolean(false);
		this.listeners = new ArrayList<>();
	}

	/**
	 * Creates and configures a new pull replication on each call and returns it to the caller.
	 */
	public final Replication buildReplicator() {
		Replication pullReplication = null;
		try {
			// This name is only used for the listener's logging and metrics; the URL comes from
			// the environment alone.
			String databaseName = builder.dbName + builder.environment.getSyncGatewayDBSuffix();
			URL syncUrl = new URL(builder.environment.getSyncGatewayUrl());
			pullReplication = database.createPullReplication(syncUrl);

			pullReplication.setContinuous(builder.continuousReplication);
			List<String> channels = new ArrayList<>();
			for (CouchBaseChannel channel : builder.channels) {
				// For a multi-language channel named parks, with language EN and region us, this
				// yields parks.en-US.
				channels.add(channel.isMultiLanguage() ? channel.getCompleteName() + "." + builder.language.toLowerCase()
						+ "-" + builder.region.toUpperCase() : channel.getCompleteName());
			}

			pullReplication.setChannels(channels);
			Authenticator auth = AuthenticatorFactory.createBasicAuthenticator(builder.environment.getSyncGatewayUser(),
					builder.environment.getSyncGatewayPass());
			pullReplication.setAuthenticator(auth);

			ChangeListener changeListener = new ChangeListener(databaseName, builder.metrics, builder.expirationInMillis,
					listeners);
			pullReplication.addChangeListener(changeListener);

			// Without this flag, the caller must call start on the returned replication.
			if (builder.startReplicationImmediately) {
				pullReplication.start();
			}

		} catch (MalformedURLException e) {
			// do nothing
		}
		// Returns null if the gateway URL is malformed, because that exception is caught above.
		return pullReplication;
	}

}
