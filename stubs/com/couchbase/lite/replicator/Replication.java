/*
 * Stand-in for Couchbase Lite 1.x (not served by any registry here): an in-memory document
 * store with only the members the app calls. It keeps documents and their revisions in memory;
 * its pull replication only runs and stops through its statuses and syncs nothing with a server.
 */
package com.couchbase.lite.replicator;

import com.couchbase.lite.Database;
import com.couchbase.lite.auth.Authenticator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A pull replication from a sync gateway into a local database. Starting it goes ACTIVE, then
 * IDLE when continuous or STOPPED when not, as after a pull that found nothing new; stopping it
 * goes STOPPED. Each change of status is reported to the change listeners.
 */
public final class Replication {

    public enum ReplicationStatus {
        REPLICATION_STOPPED, REPLICATION_OFFLINE, REPLICATION_IDLE, REPLICATION_ACTIVE
    }

    public interface ChangeListener {
        void changed(ChangeEvent event);
    }

    public static final class ChangeEvent {
        private final Replication source;

        ChangeEvent(Replication source) {
            this.source = source;
        }

        public Replication getSource() {
            return source;
        }
    }

    private final Database localDatabase;

    private final List<ChangeListener> changeListeners = new CopyOnWriteArrayList<>();

    private boolean continuous;

    private List<String> channels;

    private Authenticator authenticator;

    private ReplicationStatus status = ReplicationStatus.REPLICATION_STOPPED;

    public Replication(Database localDatabase) {
        this.localDatabase = localDatabase;
    }

    public Database getLocalDatabase() {
        return localDatabase;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public List<String> getChannels() {
        return channels;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public void setAuthenticator(Authenticator authenticator) {
        this.authenticator = authenticator;
    }

    public void addChangeListener(ChangeListener changeListener) {
        changeListeners.add(changeListener);
    }

    public ReplicationStatus getStatus() {
        return status;
    }

    /**
     * Nothing is pulled from a server, so no change is ever counted.
     */
    public int getChangesCount() {
        return 0;
    }

    public void start() {
        setStatus(ReplicationStatus.REPLICATION_ACTIVE);
        setStatus(continuous ? ReplicationStatus.REPLICATION_IDLE : ReplicationStatus.REPLICATION_STOPPED);
    }

    public void stop() {
        setStatus(ReplicationStatus.REPLICATION_STOPPED);
    }

    private void setStatus(ReplicationStatus newStatus) {
        if (status != newStatus) {
            status = newStatus;
            for (ChangeListener changeListener : changeListeners) {
                changeListener.changed(new ChangeEvent(this));
            }
        }
    }
}
