/*
 * Stand-in for Couchbase Lite 1.x (not served by any registry here): an in-memory document
 * store with only the members the app calls. It keeps documents and their revisions in memory;
 * its pull replication only runs and stops through its statuses and syncs nothing with a server.
 */
package com.couchbase.lite;

import java.util.Collections;
import java.util.Map;

public final class SavedRevision {

    final Document document;

    private final String id;

    final Map<String, Object> properties;

    final boolean deletion;

    SavedRevision(Document document, String id, Map<String, Object> properties, boolean deletion) {
        this.document = document;
        this.id = id;
        this.properties = Collections.unmodifiableMap(properties);
        this.deletion = deletion;
    }

    public String getId() {
        return id;
    }

    /**
     * A new revision whose parent is this one, starting with this one's properties.
     */
    public UnsavedRevision createRevision() {
        return new UnsavedRevision(this);
    }
}
