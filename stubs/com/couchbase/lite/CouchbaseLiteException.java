/*
 * Stand-in for Couchbase Lite 1.x (not served by any registry here): an in-memory document
 * store with only the members the app calls. It keeps documents and their revisions in memory;
 * its pull replication only runs and stops through its statuses and syncs nothing with a server.
 */
package com.couchbase.lite;

public class CouchbaseLiteException extends Exception {

    public CouchbaseLiteException(String message) {
        super(message);
    }
}
