/*
 * Stand-in for Couchbase Lite 1.x (not served by any registry here): an in-memory document
 * store with only the members the app calls. It keeps documents and their revisions in memory;
 * its pull replication only runs and stops through its statuses and syncs nothing with a server.
 */
package com.couchbase.lite;

import com.couchbase.lite.replicator.Replication;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class Database {

    /**
     * The name the database is known by; only kept here.
     */
    private final String name;

    private final Map<String, Document> documents = new HashMap<>();

    public Database(String name) {
        this.name = name;
    }

    /**
     * Returns the document with the given id, creating an empty one when there is none. A document
     * whose expiration date has passed is purged first.
     */
    public synchronized Document getDocument(String documentId) {
        Document document = documents.get(documentId);
        if (document == null || document.isExpired()) {
            document = new Document(documentId);
            documents.put(documentId, document);
        }
        return document;
    }

    /**
     * Runs the task; when it returns false or throws, every revision saved meanwhile is dropped.
     */
    public synchronized boolean runInTransaction(TransactionalTask task) {
        Map<Document, Integer> revisionCounts = new HashMap<>();
        for (Document document : documents.values()) {
            revisionCounts.put(document, document.revisions.size());
        }
        boolean committed = false;
        try {
            committed = task.run();
        } finally {
            if (!committed) {
                for (Document document : documents.values()) {
                    Integer count = revisionCounts.get(document);
                    document.revisions.subList(count != null ? count : 0, document.revisions.size()).clear();
                }
            }
        }
        return committed;
    }

    public Replication createPullReplication(URL remote) {
        return new Replication(this);
    }
}
