/*
 * Stand-in for Couchbase Lite 1.x (not served by any registry here): an in-memory document
 * store with only the members the app calls. It keeps documents and their revisions in memory;
 * its pull replication only runs and stops through its statuses and syncs nothing with a server.
 */
package com.couchbase.lite;

import java.util.HashMap;
import java.util.Map;

public final class UnsavedRevision {

    private final SavedRevision parent;

    private Map<String, Object> properties;

    private boolean deletion;

    UnsavedRevision(SavedRevision parent) {
        this.parent = parent;
        this.properties = new HashMap<>(parent.properties);
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = new HashMap<>(properties);
    }

    public void setIsDeletion(boolean deletion) {
        this.deletion = deletion;
    }

    /**
     * @param allowConflict false refuses to save when the parent is no longer the current revision.
     */
    public SavedRevision save(boolean allowConflict) throws CouchbaseLiteException {
        if (!allowConflict && parent != parent.document.getCurrentRevision()) {
            throw new CouchbaseLiteException("Document update conflict: " + parent.document.getId());
        }
        return parent.document.addRevision(properties, deletion);
    }
}
