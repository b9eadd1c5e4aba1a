/*
 * Stand-in for Couchbase Lite 1.x (not served by any registry here): an in-memory document
 * store with only the members the app calls. It keeps documents and their revisions in memory;
 * its pull replication only runs and stops through its statuses and syncs nothing with a server.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A document with a single line of revisions, the last being the current one.
 */
public final class Document {

    private final String id;

    final List<SavedRevision> revisions = new ArrayList<>();

    private Date expirationDate;

    Document(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    boolean isExpired() {
        return expirationDate != null && !expirationDate.after(new Date());
    }

    public SavedRevision getCurrentRevision() {
        return revisions.isEmpty() ? null : revisions.get(revisions.size() - 1);
    }

    /**
     * With one line of revisions there is no conflict: the current revision alone, if any.
     */
    public List<SavedRevision> getConflictingRevisions() throws CouchbaseLiteException {
        SavedRevision current = getCurrentRevision();
        return current == null ? Collections.<SavedRevision>emptyList() : Collections.singletonList(current);
    }

    /**
     * Saves a new revision. Once the document has one, the properties must name it under "_rev".
     */
    public SavedRevision putProperties(Map<String, Object> properties) throws CouchbaseLiteException {
        SavedRevision current = getCurrentRevision();
        if (current != null && !current.getId().equals(properties.get("_rev"))) {
            throw new CouchbaseLiteException("Document update conflict: " + id);
        }
        return addRevision(properties, false);
    }

    SavedRevision addRevision(Map<String, Object> properties, boolean deletion) {
        Map<String, Object> saved = new HashMap<>(properties);
        saved.remove("_rev");
        SavedRevision revision = new SavedRevision(this, (revisions.size() + 1) + "-" + Long.toHexString(System.nanoTime()),
                saved, deletion);
        revisions.add(revision);
        return revision;
    }
}
